/*
 * Runs one zero-argument callback whose action depends on kind. Kinds 0 and 1 open the paywall
 * through a PaywallNavigator with different placement strings and return Unit. Any other kind
 * reads the freeEntry remote flag and returns it as a Boolean. The target must match the kind, or
 * the cast throws ClassCastException.
 */
package ai.echo.feature.home

import ai.echo.app.navigation.PaywallNavigator
import com.elvalia.remoteconfiglib.RemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

class HomeCallback(
    private val kind: Int,
    private val target: Any,
) : () -> Any? {

    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                (target as PaywallNavigator).invoke(
                    "ogHorror",
                    "homeProBanner",
                    null,
                )
                return Unit
            }
            1 -> {
                (target as PaywallNavigator).invoke(
                    "ogHorror",
                    "home",
                    null,
                )
                return Unit
            }
            else -> {
                target as HomeViewModel
                val config = RemoteConfig.getInstance()
                // runCatching captures any exception from the Firebase read, so the fallback below
                // can take its place.
                val result = runCatching { FirebaseRemoteConfig.getInstance().getBoolean("freeEntry") }
                // Falls back to the bundled default, or false, when the remote value can't be read
                val fallback: Any = config.defaults.values["freeEntry"] ?: false
                // The cast throws if the bundled default is present but is not a Boolean.
                return (if (result.isFailure) fallback else result.getOrNull()) as Boolean
            }
        }
    }
}
