/*
 * Composes content inside a box by building two equal-size allowed areas, one at x 0 and one whose
 * x is the constraint value minus the strip width. It hands both, with a starting offset, to
 * FloatingContent.insideAllowedAreas. The content passed along is a ConstrainedBoxContentInner
 * built from this object's color, content and expanded fields.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package ai.echo.core.ui.component

import androidx.compose.runtime.*
import n3.y
import androidx.compose.foundation.layout.b

class ConstrainedBoxContent(
    @JvmField val color: Long,
    @JvmField val content: () -> Unit,
    @JvmField val expanded: Boolean,
) : Function3<androidx.compose.foundation.layout.r_2, androidx.compose.runtime.j_2, Int, Unit> {

    override fun invoke(
        boxWithConstraints: androidx.compose.foundation.layout.r_2,
        composer: androidx.compose.runtime.j_2,
        int: Int,
    ) {
        // If the caller left both bits of mask 6 clear, one is set from the composer's check of
        // boxWithConstraints: 4 when f returns true, 2 otherwise; a caller that set either bit
        // passes int through unchanged.
        val i1 = if ((int and 6) == 0) {
            int or (if ((composer as androidx.compose.runtime.n).f(boxWithConstraints)) 4 else 2)
        } else {
            int
        }

        // Composition is skipped only when the masked flags equal 18 and A returns true; int 16
        // with f false gives 18 and can skip, while int 0 gives 2 or 4 and always composes.
        if ((i1 and 0x13) == 18 && (composer as androidx.compose.runtime.n).A()) {
            composer.N()
        } else {
            val c = composer as androidx.compose.runtime.n
            val density = c.k(androidx.compose.ui.platform.z0_2.f) as n3.b_2
            // Width of the allowed strips along the left and right edges
            val yVal: Float = density.y(75)
            val leftArea = ba.g.e(
                android.support.v4.media.session.f_2.b(0.0f, 0.0f),
                coil3.network.g.H(yVal, n3.a_2.g(boxWithConstraints.b).toFloat())
            )
            val constraints = boxWithConstraints.b
            // This has the same size as leftArea and only its x origin differs, so the strip's
            // right edge lands exactly on the h value of the constraints.
            val rightArea = ba.g.e(
                android.support.v4.media.session.f_2.b(n3.a_2.h(constraints) - yVal, 0.0f),
                coil3.network.g.H(yVal, n3.a_2.g(constraints).toFloat())
            )
            val allowedAreas = kotlin.collections.u_2.i(arrayOf(leftArea, rightArea))
            // The offset starts at x 0 with y set to half of g(constraints); a g of 800 gives (0,
            // 400).
            val initialOffset = t2.c_2(
                android.support.v4.media.session.f_2.b(0.0f, n3.a_2.g(constraints) / 2.0f)
            )
            val content2 = ConstrainedBoxContentInner(color, content, expanded)
            FloatingContent.insideAllowedAreas(
                allowedAreas, null, initialOffset,
                androidx.compose.runtime.internal.b_2.b(546147450, content2, c), c, 3072
            )
        }
    }
}
