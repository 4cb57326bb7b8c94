package ai.echo.feature.discoversection

import com.elvalia.remoteconfiglib.RemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

private const val FREE_ENTRY_FLAG_KEY = "freeEntry"

internal class FreeEntryFlagProvider(
	private val viewModel: DiscoverSectionViewModel,
) : () -> Boolean {

	override fun invoke(): Boolean {
		val remoteFallbacks = RemoteConfig.getInstance()
		// Falls back to the bundled default when the remote value can't be read.
		val defaultValue = remoteFallbacks.defaults.values[FREE_ENTRY_FLAG_KEY] ?: false

		// Any failure reading the remote value falls back to the bundled default, which is false
		// when no default exists.
		return runCatching {
			FirebaseRemoteConfig.getInstance().getBoolean(FREE_ENTRY_FLAG_KEY)
		}.getOrElse { defaultValue } as Boolean
	}
}
