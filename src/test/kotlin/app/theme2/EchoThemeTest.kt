/*
 * Checks that EchoTheme's colour scheme and typography reach MessageTextField: the placeholder's
 * text style is read back through the GetTextLayoutResult semantics action and compared with the
 * light scheme, the 16 sp size, and then the dark scheme.
 */
package app.theme2

import ai.echo.MainActivity
import ai.echo.core.ui.component.MessageTextField
import ai.echo.testing.StandIn
import ai.echo.testing.showInActivity
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.unit.sp
import app.theme.EchoColorSchemeDefaults
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The app theme reaches a component through its colour and typography locals. */
@RunWith(RobolectricTestRunner::class)
class EchoThemeTest {
    companion object {
        @JvmStatic @BeforeClass fun server() { StandIn.start() }
    }

    @get:Rule val rule = createAndroidComposeRule<MainActivity>()

    /**
     * GetTextLayoutResult fills the list with the node's layout results; single() requires exactly
     * one, and the style comes from its layout input.
     */
    private fun placeholderStyle() = mutableListOf<TextLayoutResult>().also {
        rule.onNodeWithText("Ask").fetchSemanticsNode().config[SemanticsActions.GetTextLayoutResult].action!!(it)
    }.single().layoutInput.style

    @Test
    fun theLightOrDarkSchemeAndTheTypographyReachTheMessageInput() {
        // dark is Compose state, so setting it recomposes the theme in place without a second
        // setContent; waitForIdle lets that recomposition finish before the style is read again.
        var dark by mutableStateOf(false)
        rule.showInActivity {
            EchoTheme(darkTheme = dark) {
                MessageTextField(null, "Ask", {}, androidx.compose.ui.Modifier, maxLines = 1)
            }
        }
        val light = EchoColorSchemeDefaults.createDefaultColorScheme()
        assertEquals(light.onSurfaceAt(0.52), placeholderStyle().color)
        assertEquals(16.sp, placeholderStyle().fontSize)

        dark = true
        rule.waitForIdle()
        assertEquals(Theme().darkColorScheme.onSurfaceAt(0.52), placeholderStyle().color)
    }
}
