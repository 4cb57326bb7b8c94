/*
 * Configures Firebase Remote Config through builders, with debugFun choosing the step: 0 fills a
 * RemoteConfigBuilder with defaults, an error callback and settings, and any other value sets the
 * fetch interval on a settings builder. Mode 0 produces its settings by running a mode-1 instance
 * with the same neologism on a fresh settings builder, so both steps share one debug flag.
 */
package ai.echo.init

import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.elvalia.remoteconfiglib.RemoteConfigBuilder

import kotlin.time.Duration.Companion.seconds

class RemoteConfigInitializer(
    val debugFun: Int,
    val neologism: Boolean
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        when(debugFun) {
            0->{
                val builder = p1 as RemoteConfigBuilder
                builder.defaults.values.putAll(
                    arrayOf(
                        "ltv_in_usd" to
                                7.24,
                        "textDuration" to
                                0.01,
                        "isPricelessPaywall" to
                                true
                    )
                )
                builder.errorCallback = CancelledState
                val settingsBuilder = FirebaseRemoteConfigSettings.Builder()
                RemoteConfigInitializer(1, neologism).invoke(settingsBuilder)
                builder.settings = settingsBuilder.build()
                return builder
            }
            else->{
                val builder = p1 as FirebaseRemoteConfigSettings.Builder

                // No fetch throttling in debug, otherwise at most one fetch per hour
                val fetchInterval = if (neologism) {
                    0
                } else {
                    60 * 60
                }

                // Converting through Duration and back keeps the same whole seconds, either 0 or
                // 3600.
                builder.setMinimumFetchIntervalInSeconds(fetchInterval.seconds.inWholeSeconds)

            }
        }
        // Only the settings step gets here, and it returns Unit rather than the builder.
        return Unit
    }

}
