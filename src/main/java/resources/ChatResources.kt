/*
 * Composer.consume is internal Compose API, hence the opt-in. The composable stringResource
 * forwards to Compose's own; the Composer forms read LocalConfiguration and then LocalContext so
 * that a configuration change invalidates the caller, then look the id up in the context's
 * resources.
 */
@file:OptIn(InternalComposeApi::class)

package resources

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext

/**
 * The app's string resources for its composables, and the icons built once and kept. The forms
 * that take a [Composer] are the ones the composables call with their composer in hand; they read
 * the resources as stringResource does, so a configuration change recomposes the reader.
 */
object ChatResources {
    /** The history tab's selected icon, built on first use. */
    @JvmStatic
    var historySelectedCache: ImageVector? = null

    /**
     * Built on the first chatIcon() call and shared afterwards; lazy is synchronized, so
     * concurrent first calls still build one instance.
     */
    private val chatIcon: ImageVector by lazy { appicons.placeholderIcon("Chat") }

    /** The chat icon (its drawing was not recovered: a placeholder disc, built once). */
    @JvmStatic
    fun chatIcon(): ImageVector = chatIcon

    @Composable
    @JvmStatic
    fun stringResource(id: Int): String = androidx.compose.ui.res.stringResource(id)

    @JvmStatic
    fun stringResource(id: Int, composer: Composer): String {
        // The configuration value is unused; consuming it only records the dependency, so a locale
        // change recomposes the caller and refetches the text.
        composer.consume(LocalConfiguration)
        return composer.consume(LocalContext).resources.getString(id)
    }

    @JvmStatic
    fun getString(id: Int, formatArgs: Array<Any?>, composer: Composer): String {
        composer.consume(LocalConfiguration)
        return composer.consume(LocalContext).resources.getString(id, *formatArgs)
    }
}
