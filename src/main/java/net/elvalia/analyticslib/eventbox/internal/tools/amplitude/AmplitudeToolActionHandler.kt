/*
 * Passes tool actions to Amplitude once the acceptance policy allows them. A user id goes straight
 * to the client. User properties are turned into an Identify, where null values become unsets and
 * other values become sets, and are then tracked as an IdentifyEvent. The client is fetched from
 * the tools instance provider when it is used, so a missing entry throws IllegalStateException at
 * that point.
 */
package net.elvalia.analyticslib.eventbox.internal.tools.amplitude

import com.amplitude.core.events.IdentifyOperation
import com.amplitude.core.events.Identify
import com.amplitude.core.events.IdentifyEvent
import net.elvalia.analyticslib.eventbox.internal.tools.SetUserIdAction
import net.elvalia.analyticslib.eventbox.internal.tools.ToolAction
import net.elvalia.analyticslib.eventbox.internal.tools.ToolConfigUpdater
import net.elvalia.analyticslib.eventbox.internal.tools.ToolsInstanceProvider
import net.elvalia.analyticslib.eventbox.internal.tools.UserPropertyAction

internal class AmplitudeToolActionHandler(
    private val toolsInstanceProvider: ToolsInstanceProvider,
    private val amplitudeToolAcceptancePolicy: AmplitudeToolAcceptancePolicy,
) : ToolConfigUpdater {
    override suspend fun onAction(action: ToolAction) {
        // A refused action is dropped silently, without an error.
        if (!amplitudeToolAcceptancePolicy.accept()) return

        when (action) {
            is SetUserIdAction -> {
                (
                    toolsInstanceProvider.amplitude
                        ?: error("Amplitude API is null. Did you forget to initialize Tools? Call Tools.initialize()")
                )
                    .amplitude
                    .value
                    .setUserId(action.userId)
            }

            is UserPropertyAction -> {
                updateUserProperty(action)
            }
        }
    }

    private fun updateUserProperty(action: UserPropertyAction) {
        val identify = Identify()

        // Mapping a key to null removes that property; a null properties map adds no operations.
        action.userPropertyData.properties
            ?.filterValues { it == null }
            ?.forEach {
                identify.unset(it.key)
            }

        // Only non-null values reach set; the let just narrows the type.
        action.userPropertyData.properties
            ?.filterValues { it != null }
            ?.forEach { entry ->
                entry.value?.let { value ->
                    identify.set(entry.key, value)
                }
            }

        val amplitude =
            (
                toolsInstanceProvider.amplitude
                    ?: error("Amplitude API is null. Did you forget to initialize Tools? Call Tools.initialize()")
            ).amplitude
                .value

        // The event gets a copy of the identify properties, nested maps copied too
        val event = IdentifyEvent()
        event.userProperties =
            synchronized(identify) {
                // Copying while holding the lock on identify keeps its properties from changing
                // during the copy.
                val properties = (identify.properties as Map<String, Any?>).toMutableMap()
                for ((key, value) in properties) {
                    if (value is Map<*, *>) {
                        properties[key] = value.toMutableMap()
                    }
                }
                properties
            }
        // An action with no properties still tracks an event, with an empty property map.
        amplitude.track(event)
    }
}
