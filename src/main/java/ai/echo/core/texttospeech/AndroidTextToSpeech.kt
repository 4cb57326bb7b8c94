/*
 * Wraps the platform TextToSpeech engine behind suspend calls. The engine is created lazily by
 * waiting for its init callback. Each speak flushes queued speech, tags its utterance with a
 * random id and suspends until that utterance finishes or fails; cancelling the caller stops
 * playback. destroy shuts the engine down only if it was created.
 */
package ai.echo.core.texttospeech

import ai.echo.core.common.suspendLazy
import android.content.Context
import android.speech.tts.TextToSpeech
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import java.util.UUID

class AndroidTextToSpeech(
    private val context: Context,
) {

    private val textToSpeech = suspendLazy {
        // Held in a var because the init listener needs the instance being built; cleared
        // afterwards so the closure drops it.
        var engine: TextToSpeech? = null
        suspendCancellableCoroutine<TextToSpeech> { c ->
            engine = TextToSpeech(context, TextToSpeech.OnInitListener { status ->
                if (c.isCancelled) {
                    engine?.shutdown()
                } else if (status == TextToSpeech.SUCCESS) {
                    c.resume(checkNotNull(engine))
                } else {
                    engine?.shutdown()
                    c.resumeWithException(TextToSpeechException("Init error", null))
                }

                engine = null
            })
        }
    }

    fun destroy() {
        // A cleared initializer means the engine has already been created.
        if (textToSpeech.initializer == null) {
            runBlocking {
                textToSpeech.loadValue().shutdown()
            }
        }
    }

    suspend fun speak(text: String) {
        val engine = textToSpeech.loadValue()

        suspendCancellableCoroutine<Unit> { c ->
            val utteranceId = UUID.randomUUID().toString()
            engine.setOnUtteranceProgressListener(
                SpeechUtteranceListener(
                    utteranceId = utteranceId,
                    onStart = {},
                    onDone = {
                        c.resume(Unit)
                    },
                    onError = {
                        c.resumeWithException(it)
                    }
                )
            )
            // QUEUE_FLUSH discards speech already queued; the id filters out callbacks for other
            // utterances.
            engine.speak(text, TextToSpeech.QUEUE_FLUSH, null, utteranceId)

            c.invokeOnCancellation {
                engine.setOnUtteranceProgressListener(null)
                engine.stop()
            }
        }
    }
}
