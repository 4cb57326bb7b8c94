// Not a library: the minifier's name o0_2 for material3's TextKt. The decompiled code calls its
// composables with the composer and the $changed/$default masks written out; each member passes
// them on to the real composable (through o0_2Composables where the real JVM name is mangled).
package androidx.compose.material3;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.FontStyle;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.text.style.TextAlign;
import androidx.compose.ui.text.style.TextDecoration;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Holds only ProvideTextStyle and two Text overloads, each handing its arguments, composer and
 * masks on unchanged; the Text calls go through o0_2Composables, whose parameter order and
 * defaults follow Text's, so the masks pick the same defaults.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class o0_2 {
    private o0_2() {
    }

    /** ProvideTextStyle */
    public static void a(TextStyle value, Function2<? super Composer, ? super Integer, ?> content, Composer composer, int changed) {
        TextKt.ProvideTextStyle(value, (Function2<? super Composer, ? super Integer, Unit>) content, composer, changed);
    }

    /** Text(String, ...): Text--4IGK_g */
    public static void b(String text, Modifier modifier, long color, long fontSize, FontStyle fontStyle, FontWeight fontWeight,
            FontFamily fontFamily, long letterSpacing, TextDecoration textDecoration, TextAlign textAlign, long lineHeight,
            int overflow, boolean softWrap, int maxLines, int minLines, Function1 onTextLayout, TextStyle style,
            Composer composer, int changed, int changed1, int defaults) {
        o0_2Composables.text(text, modifier, color, fontSize, fontStyle, fontWeight, fontFamily, letterSpacing, textDecoration,
                textAlign, lineHeight, overflow, softWrap, maxLines, minLines, onTextLayout, style, composer, changed, changed1,
                defaults);
    }

    /** Text(AnnotatedString, ..., minLines, inlineContent, ...): Text-IbK3jfQ */
    public static void c(AnnotatedString text, Modifier modifier, long color, long fontSize, FontStyle fontStyle,
            FontWeight fontWeight, FontFamily fontFamily, long letterSpacing, TextDecoration textDecoration, TextAlign textAlign,
            long lineHeight, int overflow, boolean softWrap, int maxLines, int minLines, java.util.Map inlineContent,
            Function1 onTextLayout, TextStyle style, Composer composer, int changed, int changed1, int defaults) {
        o0_2Composables.textAnnotated(text, modifier, color, fontSize, fontStyle, fontWeight, fontFamily, letterSpacing,
                textDecoration, textAlign, lineHeight, overflow, softWrap, maxLines, minLines, inlineContent, onTextLayout, style,
                composer, changed, changed1, defaults);
    }
}
