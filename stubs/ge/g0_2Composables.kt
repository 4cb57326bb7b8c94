// Not a library: Java-callable hand-on of compose-richtext's RichTextScope.Text(String, ...) (JVM name
// Text-BpD7jsM, mangled by the TextOverflow value class), for ge.g0_2.b, whose callers leave every
// parameter after the text at its default. Scope and text keep their places (params 0 and 1), so the
// caller's changed mask keeps its meaning.
@file:JvmName("g0_2Composables")
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package ge

import androidx.compose.runtime.Composable
import com.halilibo.richtext.ui.RichTextScope
import com.halilibo.richtext.ui.Text

/** RichTextScope.Text(text) */
@Composable
@JvmName("text")
fun text(scope: RichTextScope, text: String) {
    with(scope) { Text(text) }
}
