/*
 * Ends the producer channel of a recognition flow, in one of two ways chosen by mode.
 */
package ai.echo.core.speechrecognition;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.ExceptionsKt;
import kotlinx.coroutines.channels.ProducerScope;
import kotlinx.coroutines.channels.SendChannel;

public final class RecognitionErrorHandler implements Function1 {
    // 0 cancels the channel with the error message, any other mode closes it
    public final int mode;

    public final ProducerScope channel;

    public RecognitionErrorHandler(ProducerScope channel, int mode) {
        this.mode = mode;
        this.channel = channel;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.mode) {
            case 0:
                // Mode 0 needs a String argument, or the cast throws; the String becomes a
                // RecognitionException carried as the cause of a CancellationException.
                String message = (String) value;
                CoroutineScopeKt.cancel(this.channel, ExceptionsKt.CancellationException("Recognition error", new RecognitionException(message, null)));
                return Unit.INSTANCE;
            default:
                ((SendChannel) this.channel).close(null);
                return Unit.INSTANCE;
        }
    }
}
