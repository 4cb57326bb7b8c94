/*
 * Passes tool actions to Firebase Analytics once the acceptance policy allows them. The user id
 * goes to setUserId, and each user property goes to setUserProperty. The Firebase instance is
 * looked up from the tools instance provider when it is used, so a missing one throws
 * IllegalStateException then.
 */
package net.elvalia.analyticslib.eventbox.internal.tools.firebase

import net.elvalia.analyticslib.eventbox.internal.tools.SetUserIdAction
import net.elvalia.analyticslib.eventbox.internal.tools.ToolAction
import net.elvalia.analyticslib.eventbox.internal.tools.ToolConfigUpdater
import net.elvalia.analyticslib.eventbox.internal.tools.ToolsInstanceProvider
import net.elvalia.analyticslib.eventbox.internal.tools.UserPropertyAction

internal class FirebaseToolActionHandler(
    private val toolsInstanceProvider: ToolsInstanceProvider,
    private val firebaseToolAcceptancePolicy: FirebaseToolAcceptancePolicy,
) : ToolConfigUpdater {
    override suspend fun onAction(action: ToolAction) {
        if (!firebaseToolAcceptancePolicy.accept()) return

        when (action) {
            is SetUserIdAction -> {
                val firebaseAnalytics =
                    (
                        toolsInstanceProvider.firebase
                            ?: error("FirebaseAnalytics is null. Did you forget to initialize Tools?")
                    ).firebaseAnalytics
                // Hands the user id to Firebase Analytics
                firebaseAnalytics.setUserId(action.userId)
            }
            is UserPropertyAction -> {
                // Each entry is written on its own. A null value is passed as null and any other
                // value as its toString text. A null or empty map writes nothing.
                action.userPropertyData.properties?.forEach {
                    // The lookup happens inside the loop, so a missing instance only throws once
                    // there is at least one property.
                    val firebaseAnalytics =
                        (
                            toolsInstanceProvider.firebase
                                ?: error("FirebaseAnalytics is null. Did you forget to initialize Tools?")
                        ).firebaseAnalytics
                    firebaseAnalytics.setUserProperty(it.key, it.value?.toString())
                }
            }
        }
    }
}
