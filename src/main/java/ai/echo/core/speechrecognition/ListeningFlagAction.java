package ai.echo.core.speechrecognition;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import kotlinx.coroutines.channels.m_2;

/**
 * Zero-argument action that sets or clears the ready flag under the channel lock, then tries to
 * deliver the result.
 */
public final class ListeningFlagAction implements di.a_2 {
    public final int mode;

    public final AtomicBoolean busyFlag;
    public final m_2 channel;
    public final AtomicReference pendingRef;
    public final AtomicBoolean readyFlag;
    public final AtomicReference resultRef;

    public ListeningFlagAction(m_2 channel, AtomicBoolean readyFlag, AtomicBoolean busyFlag, AtomicReference pendingRef, AtomicReference resultRef, int mode) {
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
                m_2 channel = this.channel;
                AtomicBoolean ready = this.readyFlag;
                AtomicBoolean busy = this.busyFlag;
                AtomicReference pending = this.pendingRef;
                AtomicReference result = this.resultRef;
                // Locking on the channel serialises flag changes with the results handler, which
                // locks the same object.
                synchronized (channel) {
                    ready.set(true);
                    AndroidSpeechRecognizer$startListening$1.deliverResultIfReady(ready, busy, pending, result, channel);
                }
                return qh.r_2.a;
            }
            case 1: {
                m_2 channel = this.channel;
                AtomicBoolean ready = this.readyFlag;
                AtomicBoolean busy = this.busyFlag;
                AtomicReference pending = this.pendingRef;
                AtomicReference result = this.resultRef;
                synchronized (channel) {
                    ready.set(true);
                    // Modes 1 and the default pass busy and ready in swapped order compared with
                    // mode 0, so the helper sees the flags in different roles.
                    AndroidSpeechRecognizer$startListening$1.deliverResultIfReady(busy, ready, pending, result, channel);
                }
                return qh.r_2.a;
            }
            default: {
                m_2 channel = this.channel;
                AtomicBoolean ready = this.readyFlag;
                AtomicBoolean busy = this.busyFlag;
                AtomicReference pending = this.pendingRef;
                AtomicReference result = this.resultRef;
                synchronized (channel) {
                    // The default mode clears the ready flag, so the delivery attempt that follows
                    // runs with ready false.
                    ready.set(false);
                    AndroidSpeechRecognizer$startListening$1.deliverResultIfReady(busy, ready, pending, result, channel);
                }
                return qh.r_2.a;
            }
        }
    }
}
