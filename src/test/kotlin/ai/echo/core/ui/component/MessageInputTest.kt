/*
 * Renders MessageInputLayout in MainActivity under the app theme. Its callbacks record their names
 * in calls and update input and speech the way the chat screen would, so each recomposition shows
 * the next button. Tests tap the end button by position, type into the text field, and read the
 * log with takeCalls(), which also clears it so each step checks only its own calls. The cases
 * cover tapping and holding the microphone, blank versus real text, text dropped while recording,
 * cursor placement for text the app sets, and the attachment menu opening the photo picker.
 */
package ai.echo.core.ui.component

import ai.echo.MainActivity
import ai.echo.testing.StandIn
import ai.echo.testing.showInActivity
import android.content.Intent
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.assert
import androidx.compose.ui.test.TouchInjectionScope
import androidx.compose.ui.test.click
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.longClick
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextInputSelection
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.unit.dp
import app.theme2.EchoTheme
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The chat's message input in the app theme, driven as the chat screen drives it. */
@RunWith(RobolectricTestRunner::class)
class MessageInputTest {
    companion object {
        @JvmStatic @BeforeClass fun server() { StandIn.start() }
    }

    @get:Rule val rule = createAndroidComposeRule<MainActivity>()

    /**
     * Holds the callback names in the order they fire.
     */
    private val calls = mutableListOf<String>()
    /**
     * Both fields are Compose state, so assigning them from a callback or from the test recomposes
     * the layout shown by show(). Speech starts out idle.
     */
    private var input by mutableStateOf<MessageInputState?>(null)
    private var speech by mutableStateOf(SpeechRecognitionState(true, false, false, false))

    private fun show() = rule.showInActivity {
        EchoTheme {
            // The fifth argument is recomputed from input on every composition and is true only
            // for non-blank text. The microphone and hold callbacks switch speech between
            // listening and idle, just as the real recognizer would.
            MessageInputLayout(
                input, speech, "Ask", { calls += "text:$it"; input = MessageInput(it, MessageInput.UpdatedBy.USER) },
                !input?.value.isNullOrBlank(), { calls += "send" }, false, true, false, {},
                { calls += "micStart"; speech = SpeechRecognitionState(true, true, true, false) },
                { calls += "micStop"; speech = SpeechRecognitionState(true, false, false, false) },
                { calls += "hold"; speech = SpeechRecognitionState(true, true, true, false) },
                { calls += "release"; speech = SpeechRecognitionState(true, false, false, false) },
                Modifier.testTag("input"), paddingValues = PaddingValues(0.dp), onAddClick = { calls += "add" },
            )
        }
    }

    /** The button at the row's end: microphone, stop or send, 48dp inside the 8dp padding. */
    private fun TouchInjectionScope.end() = bottomRight - Offset(32.dp.toPx(), 32.dp.toPx())

    /**
     * Returns a copy before clearing, so the returned list is not emptied along with calls.
     */
    private fun takeCalls() = calls.toList().also { calls.clear() }

    @Test
    fun typingSendingAndTheMicrophoneStates() {
        show()
        // Empty: the microphone; a tap starts listening and the end button turns to stop.
        rule.onNodeWithTag("input").performTouchInput { click(end()) }
        // After micStart the state is listening, and the listening text appears.
        rule.onNodeWithText("Chat listening text").assertExists()
        // The same point now holds the stop button, so this second tap reports micStop.
        rule.onNodeWithTag("input").performTouchInput { click(end()) }
        assertEquals(listOf("micStart", "micStop"), takeCalls())

        // Held, it reports the press and then the release.
        rule.onNodeWithTag("input").performTouchInput { longClick(end()) }
        // A long press reports hold when pressed and release when lifted. waitForIdle lets the
        // release be processed before the log is read.
        rule.waitForIdle()
        assertEquals(listOf("hold", "release"), takeCalls())

        // Blank text shows send, disabled; real text enables it.
        rule.onNode(hasSetTextAction()).performTextInput(" ")
        rule.onNodeWithTag("input").performTouchInput { click(end()) }
        rule.onNode(hasSetTextAction()).performTextInput("hi")
        rule.onNodeWithTag("input").performTouchInput { click(end()) }
        // The typed "hi" is appended after the space, which makes " hi". Only the second tap
        // sends.
        assertEquals(listOf("text: ", "text: hi", "send"), takeCalls())

        // Text typed while recording is dropped.
        speech = SpeechRecognitionState(true, true, true, false)
        rule.onNode(hasSetTextAction()).performTextInput("lost")
        assertEquals(emptyList<String>(), takeCalls())
    }

    @OptIn(ExperimentalTestApi::class)
    @Test
    fun textTheAppSetsPutsTheCursorAtItsEndAndTheUserMayMoveIt() {
        show()
        // Text set with UpdatedBy.SYSTEM puts the cursor at its end. "hello" has 5 characters, so
        // the cursor is at TextRange(5).
        input = MessageInput("hello", MessageInput.UpdatedBy.SYSTEM)
        val field = rule.onNode(hasSetTextAction())
        field.assert(SemanticsMatcher.expectValue(SemanticsProperties.TextSelectionRange, TextRange(5)))
        // The user can then move the cursor to 1, and it stays there instead of jumping back to
        // the end.
        field.performTextInputSelection(TextRange(1))
        field.assert(SemanticsMatcher.expectValue(SemanticsProperties.TextSelectionRange, TextRange(1)))
    }

    @Test
    fun theAttachmentButtonOpensTheMenuAndThePhotoPicker() {
        show()
        // The attachment button mirrors end(): 32dp right and 32dp up from the bottom-left corner.
        rule.onNodeWithTag("input").performTouchInput { click(bottomLeft + Offset(32.dp.toPx(), -32.dp.toPx())) }
        rule.onNodeWithText("Attachment camera button").assertExists()
        rule.onNodeWithText("Attachment photos button").performClick()
        rule.waitForIdle()
        val picker = shadowOf(rule.activity).nextStartedActivityForResult.intent
        // Either picker action is accepted.
        assertEquals(true, picker.action in listOf("android.provider.action.PICK_IMAGES", Intent.ACTION_OPEN_DOCUMENT))
        // Choosing photos also closes the attachment menu.
        rule.onNodeWithText("Attachment camera button").assertDoesNotExist()
    }
}
