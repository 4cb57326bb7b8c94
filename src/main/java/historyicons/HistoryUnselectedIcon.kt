/*
 * Keeps the history tab's unselected icon in a file-private cache that the first call fills.
 */
package historyicons

import androidx.compose.ui.graphics.vector.ImageVector
import appicons.placeholderIcon

private var cache: ImageVector? = null

/** The history tab's icon when not selected. Its drawing was not recovered: the plain placeholder icon, built once. */
fun historyUnselectedIcon(): ImageVector = cache ?: placeholderIcon("HistoryUnselected").also { cache = it }
