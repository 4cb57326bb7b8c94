/*
 * Drives AndroidSpeechRecognizer through Robolectric's shadow of the platform SpeechRecognizer.
 * startListening() returns a flow that is collected on the main dispatcher. The test fires
 * recognizer callbacks on the shadow and idles the main looper so the flow's emissions and
 * completion are processed. It checks the intent handed to the platform, the states built from the
 * callbacks, that final results end the flow, and that an error ends a second session with a
 * RecognitionException.
 */
package ai.echo.core.speechrecognition

import ai.echo.app.ApplicationEntryPoint
import ai.echo.testing.StandIn
import android.os.Bundle
import android.os.Looper
import android.speech.RecognizerIntent
import android.speech.SpeechRecognizer
import app.di.AppComponent
import dagger.hilt.EntryPoints
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AndroidSpeechRecognizerTest {
    companion object {
        @JvmStatic @BeforeClass fun server() { StandIn.start() }
    }

    /**
     * Runs pending work on the main looper. This is needed after each launch and each group of
     * callbacks, because collection happens on Dispatchers.Main.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()
    /**
     * Wraps a single string in a Bundle under RESULTS_RECOGNITION, the key the platform uses to
     * deliver recognized text.
     */
    private fun results(text: String) = Bundle().apply { putStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION, arrayListOf(text)) }

    @Test
    fun recognizerCallbacksBecomeStatesWithTheSpokenTextAndErrorsEndListening() {
        val app = EntryPoints.get(RuntimeEnvironment.getApplication(), ApplicationEntryPoint::class.java) as AppComponent
        val recognizer = AndroidSpeechRecognizer(app.contextHolder.context)
        val states = mutableListOf<RecognitionState>()
        // The idle() below lets this collector start and reach the recognizer, which is what
        // creates the intent read next.
        val listening = CoroutineScope(Dispatchers.Main).launch { recognizer.startListening().toList(states) }
        idle()
        // The recognizer field exposes the platform object, so the shadow can fire callbacks on it
        // and report the intent it received.
        val shadow = shadowOf(recognizer.recognizer)
        val intent = shadow.lastRecognizerIntent
        assertEquals(RecognizerIntent.LANGUAGE_MODEL_FREE_FORM, intent.getStringExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL))
        // The recognizer asks for 10,000 ms of silence before input counts as complete.
        assertEquals(10_000, intent.getIntExtra(RecognizerIntent.EXTRA_SPEECH_INPUT_COMPLETE_SILENCE_LENGTH_MILLIS, 0))
        shadow.triggerOnReadyForSpeech(Bundle())
        shadow.triggerOnPartialResults(results("hello"))
        shadow.triggerOnPartialResults(results("hello world"))
        shadow.triggerOnEndOfSpeech()
        shadow.triggerOnPartialResults(results("bye"))
        shadow.triggerOnResults(results("bye"))
        idle()
        // Final results complete the flow, so the collecting job has finished.
        assertTrue(listening.isCompleted)
        // Before the end of speech, a newer partial replaces the earlier text. In the last state,
        // "bye" is kept as a second entry beside "hello world" rather than replacing it.
        assertEquals(
            listOf(listOf(), listOf("hello"), listOf("hello world"), listOf("hello world"), listOf("hello world", "bye")),
            states.map { it.results },
        )
        // Every state, even the first, reports ready for speech. None of these callbacks makes
        // isSpeaking true.
        assertTrue(states.all { it.isReadyForSpeech && !it.isSpeaking })

        // A second session reuses the recognizer; an error ends it with the error's text.
        var error: Throwable? = null
        // The second session runs on the same recognizer object, so the shadow fetched above still
        // delivers its callbacks.
        CoroutineScope(Dispatchers.Main).launch {
            try { recognizer.startListening().collect {} } catch (e: RecognitionException) { error = e }
        }
        idle()
        shadow.triggerOnError(SpeechRecognizer.ERROR_NO_MATCH)
        idle()
        // ERROR_NO_MATCH becomes a RecognitionException with the message "No match", which ends
        // the flow.
        assertEquals("No match", error?.message)
    }
}
