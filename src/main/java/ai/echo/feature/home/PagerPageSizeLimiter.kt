/*
 * Gives pager pages the full available width, capped at 600 dp. For example, 1800 px of space at
 * density 2 yields 1200 px.
 */
package ai.echo.feature.home

import androidx.compose.foundation.pager.PageSize
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp

class PagerPageSizeLimiter : PageSize {
    override fun Density.calculateMainAxisPageSize(
        availableSpace: Int,
        pageSpacing: Int,
    ): Int {
        val maxPageWidth = 600.dp.roundToPx()
        return if (availableSpace > maxPageWidth) maxPageWidth else availableSpace
    }
}
