/*
 * Adapts the platform RecognitionListener interface to plain lambdas, so callers handle only
 * readiness, speech start and end, errors, and partial and final results. Errors arrive as a
 * readable message instead of the numeric code, and result bundles are reduced to their
 * recognized-text string list. Buffer, event and volume callbacks are ignored.
 */
package ai.echo.core.speechrecognition

import android.os.Bundle
import android.speech.RecognitionListener
import android.speech.SpeechRecognizer

internal class CallbackRecognitionListener(
    private val onReadyForSpeech: () -> Unit,
    private val onBeginningOfSpeech: () -> Unit,
    private val onEndOfSpeech: () -> Unit,
    private val onError: (String?) -> Unit,
    private val onResults: (ArrayList<String>?) -> Unit,
    private val onPartialResults: (ArrayList<String>?) -> Unit
): RecognitionListener {

    override fun onBeginningOfSpeech() {
        onBeginningOfSpeech.invoke()
    }

    /**
     * Raw audio buffers are not forwarded to any callback.
     */
    override fun onBufferReceived(buffer: ByteArray?) {}

    override fun onEndOfSpeech() {
        onEndOfSpeech.invoke()
    }

    override fun onError(error: Int) {
        // Maps each known error code to a short message; any unlisted code yields null, so the
        // caller then receives a null message and must cope with it.
        val message = when (error) {
            SpeechRecognizer.ERROR_AUDIO -> "Audio error"
            SpeechRecognizer.ERROR_CLIENT -> "Client error"
            SpeechRecognizer.ERROR_NETWORK_TIMEOUT -> "Network timeout"
            SpeechRecognizer.ERROR_NETWORK -> "Network error"
            SpeechRecognizer.ERROR_NO_MATCH -> "No match"
            SpeechRecognizer.ERROR_RECOGNIZER_BUSY -> "Recognizer busy"
            SpeechRecognizer.ERROR_SERVER -> "Server error"
            SpeechRecognizer.ERROR_SPEECH_TIMEOUT -> "Speech timeout"
            SpeechRecognizer.ERROR_INSUFFICIENT_PERMISSIONS -> "Insufficient permissions"
            SpeechRecognizer.ERROR_TOO_MANY_REQUESTS -> "Too many requests"
            SpeechRecognizer.ERROR_SERVER_DISCONNECTED -> "Server disconnected"
            SpeechRecognizer.ERROR_LANGUAGE_NOT_SUPPORTED -> "Language not supported"
            SpeechRecognizer.ERROR_LANGUAGE_UNAVAILABLE -> "Language unavailable"
            SpeechRecognizer.ERROR_CANNOT_CHECK_SUPPORT -> "Cannot check support"
            SpeechRecognizer.ERROR_CANNOT_LISTEN_TO_DOWNLOAD_EVENTS -> "Cannot listen to download event"
            else -> null
        }
        onError.invoke(message)
    }

    override fun onEvent(eventType: Int, params: Bundle) {}

    override fun onPartialResults(results: Bundle?) {
        // Both a null bundle and a missing recognition key give null, which is passed on
        // unchanged.
        val resultsList = results?.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION)
        onPartialResults.invoke(resultsList)
    }

    override fun onReadyForSpeech(params: Bundle?) {
        onReadyForSpeech.invoke()
    }

    override fun onResults(results: Bundle?) {
        // Same extraction as for partial results, applied to the final hypothesis list.
        val resultsList = results?.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION)
        onResults.invoke(resultsList)
    }

    /**
     * Volume level changes are ignored, so no audio level reaches callers.
     */
    override fun onRmsChanged(rmsdB: Float) {}
}
