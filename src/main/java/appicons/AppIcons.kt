/*
 * Gives static access to the icons of the paywall, the message input and the offer button. Each
 * private icon is built by placeholderIcon on its first read, and that same ImageVector is
 * returned on every later call. premiumIcon keeps no copy and asks Resources2.proIcon on every
 * call.
 */
package appicons

import androidx.compose.ui.graphics.vector.ImageVector

/** Icons that callers read statically (AppIcons.x()). */
object AppIcons {
    /** The app's own icon as the paywall shows it (drawing not recovered: a placeholder disc, built once). */
    private val appIcon: ImageVector by lazy { placeholderIcon("AppIcon") }

    /**
     * Returns the lazily built vector, so repeated calls never rebuild it.
     */
    fun appIcon(): ImageVector = appIcon

    /** The icon of a premium chatbot's title: the app's pro icon (Resources2.proIcon). */
    fun premiumIcon(): ImageVector = app.ui.resources.Resources2.proIcon()

    private val sendArrowIcon: ImageVector by lazy { placeholderIcon("SendArrow") }

    /** The message input's send arrow (drawing not recovered: a placeholder disc, built once). */
    fun sendArrowIcon(): ImageVector = sendArrowIcon

    private val iconArrow: ImageVector by lazy { placeholderIcon("Arrow") }

    /** The arrow of the sticky offer's button and of "see all" (drawing not recovered: a placeholder disc, built once). */
    fun iconArrow(): ImageVector = iconArrow
}
