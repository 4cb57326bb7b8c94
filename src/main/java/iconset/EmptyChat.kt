/*
 * Exposes the chat icon as an AppIcons property backed by one lazily built vector.
 */
package iconset

import androidx.compose.ui.graphics.vector.ImageVector
import appicons.AppIcons
import appicons.placeholderIcon

private val emptyChatIcon: ImageVector by lazy { placeholderIcon("EmptyChat") }

/** The suggestions header's chat icon (drawing not recovered: the placeholder icon). */
val AppIcons.EmptyChat: ImageVector get() = emptyChatIcon
