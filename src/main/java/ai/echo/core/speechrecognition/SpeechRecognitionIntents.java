/*
 * Builds, once at class load, a shared free-form speech recognition Intent with partial results
 * turned on and both silence-length extras set from one duration.
 */
package ai.echo.core.speechrecognition;

import android.content.Intent;
import android.os.Build;

import kotlin.time.DurationUnit;

public abstract class SpeechRecognitionIntents {
    public static final Intent recognizerIntent;

    static {
        Intent intent = new Intent("android.speech.action.RECOGNIZE_SPEECH");
        intent.putExtra("android.speech.extra.LANGUAGE_MODEL", "free_form");
        intent.putExtra("android.speech.extra.PARTIAL_RESULTS", true);
        int sdkInt = Build.VERSION.SDK_INT;
        // Ten seconds unless the check below lowers it.
        int seconds = 10;
        // API level 29 uses a shorter silence timeout
        if (sdkInt == 29) {
            kotlin.time.Duration.Companion companion = kotlin.time.Duration.Companion;
            seconds = 3;
        } else {
            kotlin.time.Duration.Companion companion = kotlin.time.Duration.Companion;
        }

        // Both extras receive the same int, built from 3 seconds on API 29 and from 10 seconds on
        // any other level; the SDK level is read only once, when this class loads.
        long silenceDuration = kotlin.time.DurationKt.toDuration(seconds, DurationUnit.SECONDS);
        intent.putExtra("android.speech.extras.SPEECH_INPUT_COMPLETE_SILENCE_LENGTH_MILLIS", (int) li.a_2.d(silenceDuration));
        intent.putExtra("android.speech.extras.SPEECH_INPUT_POSSIBLY_COMPLETE_SILENCE_LENGTH_MILLIS", (int) li.a_2.d(silenceDuration));
        recognizerIntent = intent;
    }
}
