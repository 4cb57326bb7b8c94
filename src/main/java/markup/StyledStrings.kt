/*
 * Turns a string resource's markup into Compose styling without parsing HTML. It reads the
 * resource as a CharSequence and copies its plain text into a builder. It then lays the one given
 * SpanStyle over the range of every span it finds, whatever the span's type. The composer is
 * passed in directly, which needs the internal Compose API opted in above.
 */
@file:OptIn(InternalComposeApi::class)

package markup

import android.text.Spanned
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle

/** String resources whose marked-up parts (<b>, <i>, <annotation>...) take a given look. */
object StyledStrings {
    /**
     * The string resource [id] as an AnnotatedString: its text, with [style] over every part the
     * resource marks up; a resource without markup comes back as plain text. Read with the composer
     * in hand, as ChatResources.stringResource reads, so a configuration change recomposes it.
     */
    @JvmStatic
    fun styledStringResource(id: Int, style: SpanStyle, composer: Composer, changed: Int): AnnotatedString {
        // Consumed only to make the result depend on the configuration, so a locale change rereads
        // the text.
        composer.consume(LocalConfiguration)
        val text = composer.consume(LocalContext).resources.getText(id)
        val builder = AnnotatedString.Builder(text.toString())
        if (text is Spanned) {
            for (span in text.getSpans(0, text.length, Any::class.java)) {
                val start = text.getSpanStart(span)
                val end = text.getSpanEnd(span)
                // Skips empty or unattached ranges; for example, a span at 5..5 or one whose start
                // is -1 is dropped.
                if (start in 0 until end) builder.addStyle(style, start, end)
            }
        }
        return builder.toAnnotatedString()
    }
}
