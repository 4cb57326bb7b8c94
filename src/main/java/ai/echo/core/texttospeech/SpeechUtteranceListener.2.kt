package ai.echo.core.texttospeech

import android.speech.tts.TextToSpeech
import android.speech.tts.UtteranceProgressListener
import callback.DoneCallback
import speech.StartCallback

/**
 * 语音话音侦听器
 *
 *
 * @param utteranceId ID
 */
class SpeechUtteranceListener(
    val utteranceId: String,
    onStart: StartCallback, // 开始（未使用）
    val onDone: DoneCallback, // 完成
    val onError: ContinuationResumer, // 错误
) : UtteranceProgressListener() {

    /**
     * 开始
     *
     * @param utteranceId 话语 ID
     */
    override fun onStart(utteranceId: String?) {
        // A shared TextToSpeech engine reports events for every queued utterance, so each callback
        // first checks that the ID belongs to this listener.
        if (utteranceId == this.utteranceId) {
            // 开始时无需处理
        }
    }

    /**
     * 完成
     *
     * @param utteranceId 话语 ID
     */
    override fun onDone(utteranceId: String?) {
        // onDone fires only for this listener's own utterance ID.
        if (utteranceId == this.utteranceId) {
            onDone.invoke()
        }
    }

    /**
     * 弃用错误
     *
     * @param utteranceId 话语ID
     */
    override fun onError(utteranceId: String?) {
    }

    /**
     * 错误
     *
     * @param utteranceId 话语ID
     * @param errorCode 错误代码
     */
    override fun onError(utteranceId: String?, errorCode: Int) {
        // Only the two-argument overload reports anything; the deprecated one-argument onError
        // does nothing.
        if (utteranceId == this.utteranceId) {
            val message =
                when (errorCode) {
                    // Generic ERROR and unknown codes give a null message, so callers get an
                    // exception with no text.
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

            // Every error for this utterance reaches onError, even when no message could be
            // derived.
            onError.invoke(TextToSpeechException(message, null))
        }
    }
}
