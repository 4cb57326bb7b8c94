// Not a library: the minifier's name o for Kotlin's text functions (StringsKt); b is
// String.trim(), the text without leading and trailing whitespace.
package kotlin.text;

public final class o {
    private o() {
    }

    /** trim().toString() */
    public static String b(CharSequence text) {
        return StringsKt.trim(text).toString();
    }
}
