package ai.echo.core.texttospeech

import android.speech.tts.UtteranceProgressListener

/**
 * Filters engine callbacks so only events for this utterance id reach the lambdas.
 */
internal class SpeechUtteranceListener(
    private val utteranceId: String,
    private val onStart: () -> Unit,
    private val onDone: () -> Unit,
    private val onError: (TextToSpeechException) -> Unit,
) : UtteranceProgressListener() {

    /**
     * Events for other ids, such as an earlier flushed utterance, are ignored.
     */
    override fun onDone(utteranceId: String?) {
        if (utteranceId == this.utteranceId) {
            onDone.invoke()
        }
    }

    override fun onError(utteranceId: String?) {
        if (utteranceId == this.utteranceId) {
            onError.invoke(TextToSpeechException(null, null))
        }
    }

    override fun onStart(utteranceId: String?) {
        if (utteranceId == this.utteranceId) {
            onStart.invoke()
        }
    }
}
