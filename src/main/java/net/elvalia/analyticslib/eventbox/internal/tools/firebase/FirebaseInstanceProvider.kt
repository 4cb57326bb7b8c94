/*
 * Fetches the Firebase Analytics instance once, when the provider is constructed.
 */
package net.elvalia.analyticslib.eventbox.internal.tools.firebase

import android.content.Context
import com.google.firebase.analytics.FirebaseAnalytics
import net.elvalia.analyticslib.eventbox.FirebaseData

internal class FirebaseInstanceProvider(
    context: Context,
    reporter: FirebaseData,
) {
    /**
     * Uses the application context rather than whatever context was passed in.
     */
    val firebaseAnalytics: FirebaseAnalytics = FirebaseAnalytics.getInstance(context.applicationContext)
}
