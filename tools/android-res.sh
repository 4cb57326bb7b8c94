#!/usr/bin/env bash
# Android resources without the Android SDK: aapt (v1, Debian) links the app's res/ with the
# res/ of every unpacked AAR into one resource APK, generates R.java for the app package and
# for every AAR package (library classes read e.g. androidx.core.R$id at run time), and writes
# Robolectric's com/android/tools/test_config.properties so its default (binary) resource mode
# loads that APK.
#
# usage: android-res.sh <module dir> <module target dir> <unpacked-aars dir>...
set -euo pipefail
MOD=$1; TGT=$2; shift 2
FRAMEWORK=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
if ! command -v aapt >/dev/null || [ ! -f "$FRAMEWORK" ]; then
  echo "android-res.sh: needs Debian packages 'aapt' and 'android-framework-res' (apt-get install -y aapt android-framework-res)" >&2
  exit 1
fi

OUT=$TGT/android
GEN=$TGT/generated-sources/android-r
rm -rf "$OUT" "$GEN"; mkdir -p "$OUT/libres" "$OUT/assets" "$GEN"

res_args=(); pkgs=(); rtxts=(); n=0
# one directory per AAR: target/aars/<group path>/<artifact>/<version>/<artifact>-<version>/
for manifest in $(find "$@" -name AndroidManifest.xml -not -path "*/res/*" 2>/dev/null | sort); do
  d=$(dirname "$manifest")
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$manifest" | head -1)
  if [ -s "$d/R.txt" ] && [ -n "$pkg" ]; then pkgs+=("$pkg"); rtxts+=("$d/R.txt"); fi
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    n=$((n+1)); copy="$OUT/libres/$n-$pkg"
    cp -r "$d/res" "$copy"
    # aapt v1 only knows the API 29 framework: drop references to newer framework attrs
    # (android:lStar, API 31, is the one AndroidX core uses in a <declare-styleable>)
    { grep -rlE 'android:lStar' "$copy" || true; } | xargs -r sed -i -E '/<attr name="android:lStar"\/>/d; s/ android:lStar="[^"]*"//g'
    # aapt2-only shorthand <id name="x"/> -> <item type="id" name="x"/>
    { grep -rl '<id name=' "$copy" || true; } | xargs -r sed -i -E 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g'
    # aapt v1 rejects a format on a framework attr inside <declare-styleable> (constraintlayout)
    { grep -rlE '<attr format="[^"]*" name="android:' "$copy" || true; } | xargs -r sed -i -E 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g'
    # aapt v1 needs @+id for an id a layout defines further down (aapt2 takes @id)
    { grep -rl '"@id/' "$copy" --include='*.xml' | grep /layout/ || true; } | xargs -r sed -i 's#"@id/#"@+id/#g'
    # API 31+ variants name framework resources the API 29 framework lacks: the base variants stay
    find "$copy" -maxdepth 1 -type d -regex '.*-v3[0-9].*' -exec rm -rf {} +
    # aapt v1 takes a percentage dimen only as a fraction item
    { grep -rlE '<dimen name="[^"]*">[0-9.]+%</dimen>' "$copy" || true; } | xargs -r sed -i -E 's#<dimen name="([^"]*)">([0-9.]+%)</dimen>#<item name="\1" type="dimen" format="fraction">\2</item>#g'
    res_args+=(-S "$copy")
  fi
done
# aapt2-only <macro> (material): put each macro's value in place of its @macro/ references
python3 - "$OUT/libres" <<'PY'
import os, re, sys
files = [os.path.join(r, f) for r, _, fs in os.walk(sys.argv[1]) for f in fs if f.endswith('.xml')]
macro = re.compile(r'\s*<macro name="([^"]+)">([^<]*)</macro>')
defs = {}
for p in files:
    defs.update(macro.findall(open(p, encoding='utf-8').read()))
for p in files:
    s = open(p, encoding='utf-8').read()
    t = re.sub(r'@macro/([\w.]+)', lambda m: defs[m.group(1)], macro.sub('', s))
    if t != s:
        open(p, 'w', encoding='utf-8').write(t)
PY

# -S order: on a name clash the FIRST -S wins (checked: app value beat androidx.core's), so the
# app's res/ goes first; the AAR dirs follow, --auto-add-overlay adds what only they define.
# <public> ids (res/values/public.xml) are honoured.
# No manifest merger: the <application> children of src/test/AndroidManifest.xml (if any) are
# injected into the main manifest. In binary resource mode Robolectric takes the components
# (activities...) from the BINARY manifest inside the resource APK, so aapt gets the merged one.
MERGED=$OUT/AndroidManifest.xml
if [ -f "$MOD/src/test/AndroidManifest.xml" ]; then
  awk -v f="$MOD/src/test/AndroidManifest.xml" '
    BEGIN { while ((getline l < f) > 0) { if (l ~ /^[ \t]*<\/application>/) ins = 0; if (ins) buf = buf l "\n"; if (l ~ /^[ \t]*<application[ \t>]/) ins = 1 } }
    /^[ \t]*<\/application>/ { printf "%s", buf }
    { print }' "$MOD/src/main/AndroidManifest.xml" > "$MERGED"
else
  cp "$MOD/src/main/AndroidManifest.xml" "$MERGED"
fi
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay --no-crunch \
  -M "$MERGED" \
  -S "$MOD/src/main/res" "${res_args[@]}" \
  -I "$FRAMEWORK" \
  --min-sdk-version 24 --target-sdk-version 35 \
  --extra-packages "$extra" \
  --output-text-symbols "$OUT" \
  -J "$GEN" -F "$OUT/resources.ap_"

# Library symbols the linked table lacks (R.txt of an AAR vs. the final R.txt). Only
# <Styleable>_android_lStar is expected (patched out above); give it the index of its
# non-framework twin <Styleable>_lStar so library code reading it gets no NoSuchFieldError.
awk '$1=="int"{print $2" "$3}' "$OUT/R.txt" | sort -u > "$OUT/final.syms"
for i in "${!pkgs[@]}"; do
  rjava="$GEN/${pkgs[$i]//.//}/R.java"
  awk '$1=="int"{print $2" "$3}' "${rtxts[$i]}" | sort -u | comm -13 "$OUT/final.syms" - | while read -r type name; do
    twin=${name/_android_/_}
    val=$(awk -v n="$twin" '$2=="styleable" && $3==n {print $4}' "$OUT/R.txt")
    if [ "$type" = styleable ] && [ "$twin" != "$name" ] && [ -n "$val" ]; then
      sed -i "/public static final class styleable {/a\        public static final int $name = $val;" "$rjava"
    else
      echo "android-res.sh: warning: ${pkgs[$i]}.R.$type.$name is in the AAR's R.txt but not in the linked resources" >&2
    fi
  done
done

app_pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$MOD/src/main/AndroidManifest.xml" | head -1)
mkdir -p "$TGT/test-classes/com/android/tools"
cat > "$TGT/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$MERGED
android_resource_apk=$OUT/resources.ap_
android_merged_assets=$OUT/assets
android_custom_package=$app_pkg
EOF
echo "android-res.sh: $n AAR res dirs, R for ${#pkgs[@]} library packages + $app_pkg"
