package ai.echo.feature.favorites

/** Reads the "freeEntry" remote flag, falling back to its default when the lookup fails. */
class FreeEntryFlagSupplier(val viewModel: FavoritesViewModel) : () -> Boolean {

    override fun invoke(): Boolean {
        checkNotNull(viewModel.remoteConfig)
        // An empty default map or absent key yields false, so the flag stays off unless
        // configured.
        val config = com.elvalia.remoteconfiglib.RemoteConfig.getInstance()
        val defaultValue: Any = config.defaults.values["freeEntry"] ?: false
        val value: Any? = try {
            // Any failure of the lookup, not just a missing key, falls back to the default.
            com.google.firebase.remoteconfig.FirebaseRemoteConfig.getInstance().getBoolean("freeEntry")
        } catch (e: Throwable) {
            defaultValue
        }
        return value as Boolean
    }
}
