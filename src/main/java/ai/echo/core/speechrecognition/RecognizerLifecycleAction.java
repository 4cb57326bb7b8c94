/*
 * Wraps the two lifecycle steps of the platform SpeechRecognizer kept by an
 * AndroidSpeechRecognizer holder as one no-argument function.
 */
package ai.echo.core.speechrecognition;

import android.speech.SpeechRecognizer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class RecognizerLifecycleAction implements Function0 {
    // 0 creates the recognizer, any other mode detaches and cancels it
    public final int mode;

    public final AndroidSpeechRecognizer holder;

    public RecognizerLifecycleAction(AndroidSpeechRecognizer androidSpeechRecognizer, int mode) {
        this.mode = mode;
        this.holder = androidSpeechRecognizer;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                // The new recognizer is built from the holder's context and is the return value of
                // invoke().
                return SpeechRecognizer.createSpeechRecognizer(this.holder.getContext());
            default:
                AndroidSpeechRecognizer androidSpeechRecognizer = this.holder;
                // The listener is cleared before cancel(), so no listener is attached to the
                // recognizer while it stops.
                androidSpeechRecognizer.getRecognizer().setRecognitionListener(null);
                androidSpeechRecognizer.getRecognizer().cancel();
                return Unit.INSTANCE;
        }
    }
}
