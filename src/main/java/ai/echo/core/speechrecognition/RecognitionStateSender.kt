/*
 * Builds a RecognitionState from the shared atomic fields and pushes it into the flow's channel,
 * so each callback reports the full current state.
 */
package ai.echo.core.speechrecognition

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.trySendBlocking
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference

/**
 * Sends the flags with the collected results and the pending partial result, as
 * [AndroidSpeechRecognizer.startListening] does on each recognizer callback.
 */
internal fun deliverResultIfReady(
    isReadyForSpeech: AtomicBoolean,
    isSpeaking: AtomicBoolean,
    collectedResults: AtomicReference<List<String>>,
    resultToMerge: AtomicReference<String?>,
    channel: ProducerScope<RecognitionState>,
) {
    // trySendBlocking waits for buffer space instead of dropping the state. The partial result
    // goes last and is dropped when null: ["hi"] plus null gives ["hi"], and ["hi"] plus "there"
    // gives ["hi", "there"].
    channel.trySendBlocking(
        RecognitionState(
            isReadyForSpeech = isReadyForSpeech.get(),
            isSpeaking = isSpeaking.get(),
            results = (collectedResults.get() + resultToMerge.get()).filterNotNullTo(ArrayList())
        )
    )
}
