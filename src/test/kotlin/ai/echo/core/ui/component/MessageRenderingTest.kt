/*
 * Renders RichTextContent inside BasicRichText under the app theme and checks what the markdown
 * becomes on screen. The first test feeds one document that covers emphasis, inline code, HTML
 * entities and an inline tag, a fenced block, both list kinds, a table and a link. It reads the
 * styled spans of the first paragraph and taps the link through a UriHandler provided locally. The
 * second test shows that the second argument decides whether the text is parsed: 1 parses it, and
 * 2 shows it as typed.
 */
package ai.echo.core.ui.component

import ai.echo.MainActivity
import ai.echo.testing.StandIn
import ai.echo.testing.showInActivity
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.platform.UriHandler
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.click
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import app.theme2.EchoTheme
import com.halilibo.richtext.ui.BasicRichText
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** An assistant message's markdown, rendered by the app's rich text content in the app theme. */
@RunWith(RobolectricTestRunner::class)
class MessageRenderingTest {
    companion object {
        @JvmStatic @BeforeClass fun server() { StandIn.start() }
    }

    @get:Rule val rule = createAndroidComposeRule<MainActivity>()

    @Test
    fun markdownRendersStyledAndItsLinkOpensThroughTheUriHandler() {
        val opened = mutableListOf<String>()
        // The first paragraph mixes markers, entities and an inline tag. The node text checked
        // below shows each of them resolved.
        val markdown = "**bold** and *em* and `code` &amp; &#x41; <b>x</b>\n\n```\nfenced block\n```\n\n" +
            "- one\n- two\n\n1. first\n\n| h1 | h2 |\n|----|----|\n| c1 | c2 |\n\n[link](https://echo.example/a)\n"
        rule.showInActivity {
            EchoTheme {
                // This handler only records the URIs it is given, so the tap can be checked
                // without opening anything.
                CompositionLocalProvider(LocalUriHandler provides object : UriHandler {
                    override fun openUri(uri: String) { opened += uri }
                }) {
                    BasicRichText { RichTextContent(markdown, 0).invoke(this, currentComposer, 0) }
                }
            }
        }

        // Markers are gone, entities decoded, the inline HTML tag not shown as text.
        val paragraph = rule.onNodeWithText("bold and em and code & A x").fetchSemanticsNode()
            .config[SemanticsProperties.Text].single()
        // Maps each styled substring to its style, so that the lookups below can go by the visible
        // words "bold" and "em".
        val styles = paragraph.spanStyles.associate { paragraph.text.substring(it.start, it.end) to it.item }
        assertEquals(FontWeight.Bold, styles["bold"]?.fontWeight)
        assertEquals(FontStyle.Italic, styles["em"]?.fontStyle)
        // A text may show up in more than one node, so the first match is enough. "•" and "1." are
        // the list markers.
        for (shown in listOf("fenced block", "•", "one", "two", "1.", "first", "h1", "h2", "c1", "c2")) {
            rule.onAllNodesWithText(shown).onFirst().assertExists()
        }

        // Robolectric lays text out one pixel a character; the tap goes on the first one.
        rule.onNodeWithText("link").performTouchInput { click(centerLeft + Offset(1f, 0f)) }
        // runOnIdle waits for the tap to be processed before the recorded URIs are checked.
        rule.runOnIdle { assertEquals(listOf("https://echo.example/a"), opened) }
    }

    @Test
    fun onlyTheMarkdownIdsParseMarkdown() {
        rule.showInActivity {
            EchoTheme {
                BasicRichText {
                    // Both calls sit in one BasicRichText, so the only difference between them is
                    // the id argument.
                    RichTextContent("**kept** as typed", 2).invoke(this, currentComposer, 0)
                    RichTextContent("**parsed**", 1).invoke(this, currentComposer, 0)
                }
            }
        }
        // With id 2, the asterisks stay in the shown text.
        rule.onNodeWithText("**kept** as typed").assertExists()
        rule.onNodeWithText("parsed").assertExists()
    }
}
