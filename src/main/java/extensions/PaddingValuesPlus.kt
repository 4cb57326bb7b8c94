/*
 * Sums two paddings edge by edge during composition.
 */
package extensions

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalLayoutDirection

/** The two paddings added side by side. */
@Composable
operator fun PaddingValues.plus(other: PaddingValues): PaddingValues {
    // Both operands resolve against this one direction, so each start is the same side; e.g. start
    // 8 dp plus start 4 dp gives start 12 dp, and top 0 plus top 16 gives 16.
    val direction = LocalLayoutDirection.current
    return PaddingValues(
        start = calculateStartPadding(direction) + other.calculateStartPadding(direction),
        top = calculateTopPadding() + other.calculateTopPadding(),
        end = calculateEndPadding(direction) + other.calculateEndPadding(direction),
        bottom = calculateBottomPadding() + other.calculateBottomPadding(),
    )
}
