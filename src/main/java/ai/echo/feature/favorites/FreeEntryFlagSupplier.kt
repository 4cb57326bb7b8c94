package ai.echo.feature.favorites

/** Reads the "freeEntry" remote flag, falling back to its default when the lookup fails. */
class FreeEntryFlagSupplier(val viewModel: FavoritesViewModel) : () -> Boolean {

    override fun invoke(): Boolean {
        checkNotNull(viewModel.remoteConfig)
        // An empty default map or absent key yields false, so the flag stays off unless
        // configured.
        val config = com.elvalia.remoteconfiglib.d_2.c()
        val defaultValue: Any = config.a.a["freeEntry"] ?: false
        val value: Any? = try {
            // Any failure of the lookup, not just a missing key, falls back to the default.
            nd.b_2.c().b("freeEntry")
        } catch (e: Throwable) {
            defaultValue
        }
        return value as Boolean
    }
}
