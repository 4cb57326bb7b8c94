/*
 * Immutable snapshot of four speech recognition flags with value equality. equals compares all
 * four, hashCode feeds all four into its result, and copy$default builds a changed copy.
 */
package ai.echo.core.ui.component;

public final class SpeechRecognitionState {
    public final boolean isAvailable;
    public final boolean isStarted;
    public final boolean isListening;
    public final boolean isSpeaking;

    public SpeechRecognitionState(boolean z, boolean z2, boolean z3, boolean z4) {
        this.isAvailable = z;
        this.isStarted = z2;
        this.isListening = z3;
        this.isSpeaking = z4;
    }

    /**
     * Bits 2, 4 and 8 of i keep the current isStarted, isListening and isSpeaking in place of z,
     * z2 and z3, and isAvailable is always taken from the source. For example, mask 12 with z true
     * yields isStarted true, with isListening and isSpeaking unchanged.
     */
    public static SpeechRecognitionState copy$default(SpeechRecognitionState speechRecognitionState, boolean z, boolean z2, boolean z3, int i) {
        boolean z4 = speechRecognitionState.isAvailable;
        if ((i & 2) != 0) {
            z = speechRecognitionState.isStarted;
        }
        boolean z5 = z;
        if ((i & 4) != 0) {
            z2 = speechRecognitionState.isListening;
        }
        boolean z6 = z2;
        if ((i & 8) != 0) {
            z3 = speechRecognitionState.isSpeaking;
        }
        return new SpeechRecognitionState(z4, z5, z6, z3);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SpeechRecognitionState)) {
            return false;
        }
        SpeechRecognitionState speechRecognitionState = (SpeechRecognitionState) obj;
        if (this.isAvailable == speechRecognitionState.isAvailable && this.isStarted == speechRecognitionState.isStarted && this.isListening == speechRecognitionState.isListening && this.isSpeaking == speechRecognitionState.isSpeaking) {
            return true;
        }
        return false;
    }

    public final int hashCode() {
        return Boolean.hashCode(this.isSpeaking) + androidx.navigation.g0_2.e(androidx.navigation.g0_2.e(Boolean.hashCode(this.isAvailable) * 31, 31, this.isStarted), 31, this.isListening);
    }

    public final String toString() {
        return "SpeechRecognitionState(isAvailable=" + this.isAvailable + ", isStarted=" + this.isStarted + ", isListening=" + this.isListening + ", isSpeaking=" + this.isSpeaking + ')';
    }

    /**
     * Bit 1 of i forces isAvailable to false regardless of z, and the other three flags start
     * false. For example, (1, true) gives all false, while (0, true) sets only isAvailable.
     */
    public SpeechRecognitionState(int i, boolean z) {
        this((i & 1) != 0 ? false : z, false, false, false);
    }
}
