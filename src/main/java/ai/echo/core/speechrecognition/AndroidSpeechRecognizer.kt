/*
 * Wraps the platform SpeechRecognizer as a cold Flow of RecognitionState snapshots. Each
 * collection installs a new listener, starts listening and emits a state on readiness, on speech
 * start and end, and on every partial result. At each end of speech the pending partial hypothesis
 * moves into the collected list. The flow completes on final results, fails with
 * RecognitionException on error, and stops the recognizer when it closes or is cancelled.
 */
package ai.echo.core.speechrecognition

import android.content.Context
import android.speech.SpeechRecognizer
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.channels.trySendBlocking
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference

class AndroidSpeechRecognizer(
    val context: Context,
) {

    /**
     * Built on first access and shared by every collection, which each replace its listener.
     */
    val recognizer: SpeechRecognizer by lazy { createRecognizer() }

    /**
     * Checked once, when the object is constructed.
     */
    val available: Boolean = SpeechRecognizer.isRecognitionAvailable(context)

    private fun createRecognizer(): SpeechRecognizer =
        SpeechRecognizer.createSpeechRecognizer(context)

    fun startListening(): Flow<RecognitionState> = callbackFlow {
        val isReadyForSpeech = AtomicBoolean()
        val isSpeaking = AtomicBoolean()
        val collectedResults = AtomicReference<List<String>>(emptyList())
        val resultsToMerge = AtomicReference<String?>()

        // Emits the flags together with the collected results and the pending partial result.
        fun sendState() {
            trySendBlocking(
                RecognitionState(
                    isReadyForSpeech = isReadyForSpeech.get(),
                    isSpeaking = isSpeaking.get(),
                    results = (collectedResults.get() + resultsToMerge.get()).filterNotNullTo(ArrayList())
                )
            )
        }

        recognizer.setRecognitionListener(
            CallbackRecognitionListener(
                onReadyForSpeech = {
                    isReadyForSpeech.set(true)
                    sendState()
                },
                onBeginningOfSpeech = {
                    isSpeaking.set(true)
                    sendState()
                },
                onEndOfSpeech = {
                    isSpeaking.set(false)
                    collectedResults.updateAndGet(mergeList(resultsToMerge))
                    sendState()
                },
                onError = { close(RecognitionException(it, null)) },
                onResults = { close() },
                onPartialResults = {
                    resultsToMerge.set(it?.firstOrNull())
                    sendState()
                },
            )
        )
        // Started only after the listener is set, so early callbacks are not lost.
        recognizer.startListening(SpeechRecognitionIntents.recognizerIntent)

        // Keeps the producer open until close or cancellation, then stops listening.
        awaitClose { recognizer.stopListening() }
    }
}
