/*
 * Holds an Amplitude client built from the reporter's API key and the given context; it is only
 * created when the lazy value is first read.
 */
package net.elvalia.analyticslib.eventbox.internal.tools.amplitude

import android.content.Context
import com.amplitude.android.Amplitude
import com.amplitude.android.Configuration
import net.elvalia.analyticslib.eventbox.AmplitudeData

internal class AmplitudeInstanceProvider(
    context: Context,
    reporter: AmplitudeData,
) {
    val amplitude: Lazy<Amplitude> =
        lazy {
            Amplitude(
                Configuration(reporter.apiKey, context),
            )
        }
}
