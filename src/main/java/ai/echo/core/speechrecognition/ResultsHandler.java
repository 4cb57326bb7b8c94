package ai.echo.core.speechrecognition;

import di.k_2;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.collections.d0_2;

import kotlinx.coroutines.channels.m_2;

/**
 * Receives the recognizer's hypothesis list and records the final text, sharing flags and
 * references with ListeningFlagAction.
 */
public final class ResultsHandler implements k_2 {

    public final m_2 channel;
    public final AtomicReference pendingRef;
    public final AtomicReference resultRef;
    public final AtomicBoolean readyFlag;
    public final AtomicBoolean busyFlag;

    public ResultsHandler(AtomicBoolean readyFlag, AtomicBoolean busyFlag, AtomicReference pendingRef, AtomicReference resultRef, m_2 channel) {
        this.readyFlag = readyFlag;
        this.busyFlag = busyFlag;
        this.pendingRef = pendingRef;
        this.resultRef = resultRef;
        this.channel = channel;
    }

    @Override
    public final Object invoke(Object value) {
        m_2 channel = this.channel;
        AtomicReference pending = this.pendingRef;
        AtomicReference result = this.resultRef;
        AtomicBoolean ready = this.readyFlag;
        AtomicBoolean busy = this.busyFlag;
        List list = (List) value;
        // Runs under the same channel lock as ListeningFlagAction so the result and flags change
        // together.
        synchronized (channel) {
            // A non-empty first hypothesis becomes the result, otherwise the pending text is merged
            if (list != null && !list.isEmpty() && ((CharSequence) d0_2.G(list)).length() != 0) {
                result.set(list.get(0));
                AndroidSpeechRecognizer$startListening$1.deliverResultIfReady(ready, busy, pending, result, channel);
            } else {
                // A null, empty or blank-first list sets no result and only folds the current
                // result into the pending value.
                pending.updateAndGet(new ResultMerger(result));
            }
        }
        return qh.r_2.a;
    }
}
