/*
 * Checks AndroidTextToSpeech.speak against Robolectric's TextToSpeech shadow. The helper launches
 * speak on the main dispatcher and idles the looper so the engine gets created. It then reports
 * the start status through the shadow's init listener and idles again so speak can finish and
 * record its outcome. A successful start speaks the text in flush mode. A failed start makes speak
 * throw a TextToSpeechException and shuts the engine down.
 */
package ai.echo.core.texttospeech

import ai.echo.app.ApplicationEntryPoint
import ai.echo.testing.StandIn
import android.os.Looper
import android.speech.tts.TextToSpeech
import app.di.AppComponent
import dagger.hilt.EntryPoints
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowTextToSpeech

@RunWith(RobolectricTestRunner::class)
class AndroidTextToSpeechTest {
    companion object {
        @JvmStatic @BeforeClass fun server() { StandIn.start() }
    }

    private val context = (EntryPoints.get(RuntimeEnvironment.getApplication(), ApplicationEntryPoint::class.java) as AppComponent).contextHolder.context

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Speaks [text] on the main thread and lets the engine finish its start with [initStatus]; the outcome of speak. */
    private fun speak(text: String, initStatus: Int): Pair<Result<Unit>?, ShadowTextToSpeech> {
        var outcome: Result<Unit>? = null
        CoroutineScope(Dispatchers.Main).launch { outcome = runCatching { AndroidTextToSpeech(context).speak(text) } }
        idle()
        // Each speak call builds a new engine, so the last instance is the one this call created.
        val engine = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance())
        engine.onInitListener.onInit(initStatus)
        idle()
        return outcome to engine
    }

    @Test
    fun speaksTheMessageUntilDoneAndFailsWhenTheEngineCannotStart() {
        val (spoken, engine) = speak("Hello there", TextToSpeech.SUCCESS)
        assertTrue(spoken!!.isSuccess)
        assertEquals("Hello there", engine.lastSpokenText)
        // QUEUE_FLUSH means speaking this text drops anything queued before it.
        assertEquals(TextToSpeech.QUEUE_FLUSH, engine.queueMode)

        val (failed, broken) = speak("Again", TextToSpeech.ERROR)
        assertEquals("Init error", (failed!!.exceptionOrNull() as TextToSpeechException).message)
        // After the failed start, the engine is shut down rather than left open.
        assertTrue(broken.isShutdown)
    }
}
