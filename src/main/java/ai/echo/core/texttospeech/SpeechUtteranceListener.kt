/*
 * Forwards progress callbacks for one utterance id to lambdas and ignores callbacks for any other
 * utterance. Both error overloads report a TextToSpeechException; the one with a code maps it to a
 * short message.
 */
package ai.echo.core.texttospeech

import android.speech.tts.TextToSpeech
import android.speech.tts.UtteranceProgressListener

internal class SpeechUtteranceListener(
    private val utteranceId: String,
    private val onStart: () -> Unit,
    private val onDone: () -> Unit,
    private val onError: (TextToSpeechException) -> Unit,
) : UtteranceProgressListener() {

    override fun onDone(utteranceId: String?) {
        // Compared with ==, so a null id from the engine never matches.
        if (utteranceId == this.utteranceId) {
            onDone.invoke()
        }
    }

    override fun onError(utteranceId: String?) {
        if (utteranceId == this.utteranceId) {
            onError.invoke(TextToSpeechException(null, null))
        }
    }

    override fun onError(utteranceId: String?, errorCode: Int) {
        if (utteranceId == this.utteranceId) {
            val message =
                when (errorCode) {
                    TextToSpeech.ERROR -> null
                    TextToSpeech.ERROR_INVALID_REQUEST -> "Invalid request"
                    TextToSpeech.ERROR_NETWORK -> "Network error"
                    TextToSpeech.ERROR_NETWORK_TIMEOUT -> "Network timeout"
                    TextToSpeech.ERROR_NOT_INSTALLED_YET -> "Not installed yet"
                    TextToSpeech.ERROR_OUTPUT -> "Output error"
                    TextToSpeech.ERROR_SERVICE -> "Service error"
                    TextToSpeech.ERROR_SYNTHESIS -> "Synthesis error"
                    else -> null
                }

            onError.invoke(TextToSpeechException(message, null))
        }
    }

    override fun onStart(utteranceId: String?) {
        if (utteranceId == this.utteranceId) {
            onStart.invoke()
        }
    }
}
