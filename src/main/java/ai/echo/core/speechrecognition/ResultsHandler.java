/*
 * Handles one list of recognition hypotheses while holding the lock on the producer channel, the
 * same lock ListeningFlagAction takes for the same shared flags and references. A stored result is
 * offered to deliverResultIfReady straight away. The other branch only updates the pending
 * reference from the current result.
 */
package ai.echo.core.speechrecognition;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.collections.CollectionsKt;

import kotlinx.coroutines.channels.ProducerScope;

public final class ResultsHandler implements Function1 {

    public final ProducerScope channel;
    public final AtomicReference pendingRef;
    public final AtomicReference resultRef;
    public final AtomicBoolean readyFlag;
    public final AtomicBoolean busyFlag;

    public ResultsHandler(AtomicBoolean readyFlag, AtomicBoolean busyFlag, AtomicReference pendingRef, AtomicReference resultRef, ProducerScope channel) {
        this.readyFlag = readyFlag;
        this.busyFlag = busyFlag;
        this.pendingRef = pendingRef;
        this.resultRef = resultRef;
        this.channel = channel;
    }

    @Override
    public final Object invoke(Object value) {
        ProducerScope channel = this.channel;
        AtomicReference pending = this.pendingRef;
        AtomicReference result = this.resultRef;
        AtomicBoolean ready = this.readyFlag;
        AtomicBoolean busy = this.busyFlag;
        // A null list, an empty list and an empty first string all take the merge branch.
        List list = (List) value;
        synchronized (channel) {
            // A non-empty first hypothesis becomes the result, otherwise the pending text is merged
            if (list != null && !list.isEmpty() && ((CharSequence) CollectionsKt.first(list)).length() != 0) {
                // Only the first hypothesis is kept, so for ["hello", "hallo"] the result becomes
                // "hello" and the rest is dropped.
                result.set(list.get(0));
                RecognitionStateSenderKt.deliverResultIfReady(ready, busy, pending, result, channel);
            } else {
                // No delivery is attempted on this branch.
                pending.updateAndGet(ResultMergerKt.mergeList(result));
            }
        }
        return Unit.INSTANCE;
    }
}
