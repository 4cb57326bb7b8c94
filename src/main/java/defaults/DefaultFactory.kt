/*
 * Implements the function type () -> Any?, so an instance can go wherever a no-argument factory is
 * expected. Every call builds a new state, and any kind other than 17 throws.
 */
package defaults

import androidx.compose.runtime.mutableStateOf

/**
 * The default of a composition local, picked by [kind] (one case of the factory the favorites
 * feature declares as ai.echo.feature.favorites.DependencyProvider): kind 17 gives a new
 * MutableState<Boolean> holding false. The app builds no other kind here.
 */
class DefaultFactory(private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        17 -> mutableStateOf(false)
        else -> throw IllegalArgumentException("No default of kind $kind")
    }
}
