package net.elvalia.analyticslib.eventbox.internal.tools.firebase

import com.google.android.gms.internal.measurement.h1_2
import com.google.android.gms.internal.measurement.l1_2
import com.google.android.material.internal.g0_2
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.messaging.q_2
import net.elvalia.analyticslib.eventbox.internal.tools.SetUserIdAction
import net.elvalia.analyticslib.eventbox.internal.tools.ToolAction
import net.elvalia.analyticslib.eventbox.internal.tools.ToolConfigUpdater
import net.elvalia.analyticslib.eventbox.internal.tools.UserPropertyAction

internal class FirebaseToolActionHandler(
    private val toolsInstanceProvider: q_2,
    private val firebaseToolAcceptancePolicy: FirebaseToolAcceptancePolicy,
) : ToolConfigUpdater {
    override suspend fun onAction(action: ToolAction) {
        // Rejected actions are dropped, not retried.
        if (!firebaseToolAcceptancePolicy.accept()) return

        when (action) {
            is SetUserIdAction -> {
                val firebaseAnalytics =
                    (
                        toolsInstanceProvider.a as g0_2?
                            ?: error("FirebaseAnalytics is null. Did you forget to initialize Tools?")
                    ).b as FirebaseAnalytics
                // Hands the user id to the measurement client
                val measurement = firebaseAnalytics.a
                // The trailing 0 and the measurement instance are passed as the constructor
                // expects; the id goes through the measurement client's queue.
                measurement.e(l1_2(measurement, action.userId, 0))
            }
            is UserPropertyAction -> {
                // The instance is looked up per entry, so a missing instance fails on the first
                // property; a null map sends nothing.
                action.userPropertyData.properties?.forEach {
                    val firebaseAnalytics =
                        (
                            toolsInstanceProvider.a as g0_2?
                                ?: error("FirebaseAnalytics is null. Did you forget to initialize Tools?")
                        ).b as FirebaseAnalytics
                    // Hands the user property to the measurement client
                    val measurement = firebaseAnalytics.a
                    // Null values are forwarded as null strings, and other values are sent through
                    // toString.
                    measurement.e(h1_2(measurement, null, it.key, it.value?.toString(), false, 0))
                }
            }
        }
    }
}
