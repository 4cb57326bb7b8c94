package ai.echo.feature.discover

import ai.echo.app.navigation.PaywallNavigator

// Kinds 0 and 1 open the paywall from the discover screen; any other kind reads the "freeEntry" flag.
class DiscoverActions(
    private val kind: Int,
    private val target: Any
) : () -> Any {
    /**
     * Kinds 0 and 1 return Unit after navigating; other kinds return the flag value, so callers
     * must cast the result.
     */
    override fun invoke(): Any {
        return when (kind) {
            // The two paywall kinds differ only in the source tag passed to the navigator.
            0 -> {
                (target as PaywallNavigator).invoke("ogHorror", "discoverProBanner", null)
                Unit
            }
            1 -> {
                (target as PaywallNavigator).invoke("ogHorror", "discover", null)
                Unit
            }
            else -> (target as DiscoverViewModel).remoteConfig.get<Boolean>("freeEntry")
        }
    }
}
