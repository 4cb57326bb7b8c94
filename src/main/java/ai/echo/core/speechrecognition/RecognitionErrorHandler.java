package ai.echo.core.speechrecognition;

import di.k_2;

import kotlinx.coroutines.channels.l_2;
import kotlinx.coroutines.channels.m_2;
import kotlinx.coroutines.d0_2;

/**
 * One-argument handler that ends the result channel, either with an error built from the message
 * or by a plain close.
 */
public final class RecognitionErrorHandler implements k_2 {
    // 0 cancels the channel with the error message, any other mode closes it
    public final int mode;

    public final m_2 channel;

    public RecognitionErrorHandler(m_2 channel, int mode) {
        this.mode = mode;
        this.channel = channel;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.mode) {
            case 0:
                String message = (String) value;
                // The message is wrapped in a RecognitionException with no cause and used as the
                // cancellation cause of the channel.
                d0_2.h(this.channel, d0_2.a("Recognition error", new RecognitionException(message, null)));
                return qh.r_2.a;
            default:
                ((l_2) this.channel).g(null);
                return qh.r_2.a;
        }
    }
}
