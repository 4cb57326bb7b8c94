/*
 * Callback for dropdown menu positioning that writes its result into the shared `state`. Variants
 * 0 and 1 only set `state` to false. The remaining variant takes the parent bounds and the menu
 * bounds and computes a pivot fraction on each axis. It then stores the pair, wrapped in `d1_2`,
 * in the same `state`.
 */
package ai.echo.feature.chat.component

import androidx.compose.runtime.c1_2
import androidx.compose.ui.graphics.d1_2

/**
 * Position callbacks of the dropdown menus: variants 0 and 1 reset the shown flag,
 * the other variant stores the transform origin of the menu relative to its anchor.
 */
class DropdownPositioner(
    @JvmField val state: c1_2,
    @JvmField val variant: Int,
) : (Any?, Any?) -> Unit {

    override fun invoke(first: Any?, second: Any?) {
        val state = state
        when (variant) {
            // Variants 0 and 1 ignore both arguments.
            0 -> {
                state.setValue(false)
            }
            1 -> {
                state.setValue(false)
            }
            else -> {
                // Both arguments must be `i_2` bounds, or the casts throw. The locals treat `a`,
                // `b`, `c` and `d` as left, top, right and bottom.
                val parentBounds = first as n3.i_2
                val menuBounds = second as n3.i_2
                val menuLeft = menuBounds.a
                val parentRight = parentBounds.c
                var pivotY = 1.0f
                val pivotX: Float
                // For a menu fully right of the parent the pivot is 0, and fully left it is 1.
                // Otherwise the pivot is the midpoint of the horizontal overlap. Example: parent
                // 100..200 and menu 150..350 give (200+150)/2 = 175, then 175-150 = 25, and 25/200
                // = 0.125.
                if (menuLeft < parentRight) {
                    val menuRight = menuBounds.c
                    val parentLeft = parentBounds.a
                    if (menuRight <= parentLeft) {
                        pivotX = 1.0f
                    } else if (menuRight - menuLeft != 0) {
                        val max = Math.max(parentLeft, menuLeft)
                        // The midpoint is summed and halved as integers, so odd sums round down
                        // before the division. A zero-width menu gives 0 instead of dividing by
                        // zero.
                        pivotX = ((Math.min(parentBounds.c, menuRight) + max) / 2 - menuLeft).toFloat() / (menuRight - menuBounds.a)
                    } else {
                        pivotX = 0.0f
                    }
                } else {
                    pivotX = 0.0f
                }
                val menuTop = menuBounds.b
                val parentBottom = parentBounds.d
                // The vertical axis works the same way. A menu below the parent gives 0, and a
                // menu above the parent keeps the starting value of 1.
                if (menuTop < parentBottom) {
                    val menuBottom = menuBounds.d
                    val parentTop = parentBounds.b
                    if (menuBottom > parentTop) {
                        if (menuBottom - menuTop != 0) {
                            val max = Math.max(parentTop, menuTop)
                            pivotY = ((Math.min(parentBottom, menuBottom) + max) / 2 - menuTop).toFloat() / (menuBottom - menuTop)
                        } else {
                            pivotY = 0.0f
                        }
                    }
                } else {
                    pivotY = 0.0f
                }
                val origin = androidx.compose.ui.graphics.h0_2.k(pivotX, pivotY)
                state.setValue(d1_2(origin))
            }
        }
    }
}
