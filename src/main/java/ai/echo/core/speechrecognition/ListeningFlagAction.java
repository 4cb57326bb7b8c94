/*
 * Applies one of three updates to a shared ready flag, chosen by mode, and then hands the shared
 * state to RecognitionStateSenderKt.deliverResultIfReady. Modes 0 and 1 set the flag to true, and
 * every other mode sets it to false. Mode 0 passes the flags as ready then busy, while the other
 * modes pass them as busy then ready. The flags, the pending and result references and the channel
 * are the same kinds of objects a ResultsHandler holds. Both classes lock the channel, so a flag
 * change and an arriving result are handled one at a time.
 */
package ai.echo.core.speechrecognition;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.channels.ProducerScope;

public final class ListeningFlagAction implements Function0 {
    /**
     * Chooses the branch in invoke(); 0 and 1 are the only values with their own branch, and every
     * other value takes the default.
     */
    public final int mode;

    public final AtomicBoolean busyFlag;
    public final ProducerScope channel;
    public final AtomicReference pendingRef;
    public final AtomicBoolean readyFlag;
    public final AtomicReference resultRef;

    public ListeningFlagAction(ProducerScope channel, AtomicBoolean readyFlag, AtomicBoolean busyFlag, AtomicReference pendingRef, AtomicReference resultRef, int mode) {
        this.mode = mode;
        this.channel = channel;
        this.readyFlag = readyFlag;
        this.busyFlag = busyFlag;
        this.pendingRef = pendingRef;
        this.resultRef = resultRef;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0: {
                ProducerScope channel = this.channel;
                AtomicBoolean ready = this.readyFlag;
                AtomicBoolean busy = this.busyFlag;
                AtomicReference pending = this.pendingRef;
                AtomicReference result = this.resultRef;
                // Setting the flag and running the delivery check sit under one lock, so no result
                // can be stored between them.
                synchronized (channel) {
                    ready.set(true);
                    RecognitionStateSenderKt.deliverResultIfReady(ready, busy, pending, result, channel);
                }
                return Unit.INSTANCE;
            }
            case 1: {
                ProducerScope channel = this.channel;
                AtomicBoolean ready = this.readyFlag;
                AtomicBoolean busy = this.busyFlag;
                AtomicReference pending = this.pendingRef;
                AtomicReference result = this.resultRef;
                synchronized (channel) {
                    ready.set(true);
                    RecognitionStateSenderKt.deliverResultIfReady(busy, ready, pending, result, channel);
                }
                return Unit.INSTANCE;
            }
            default: {
                ProducerScope channel = this.channel;
                AtomicBoolean ready = this.readyFlag;
                AtomicBoolean busy = this.busyFlag;
                AtomicReference pending = this.pendingRef;
                AtomicReference result = this.resultRef;
                synchronized (channel) {
                    ready.set(false);
                    RecognitionStateSenderKt.deliverResultIfReady(busy, ready, pending, result, channel);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
