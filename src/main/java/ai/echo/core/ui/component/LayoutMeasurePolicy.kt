/*
 * Implements one measure policy for two layouts, chosen by the constructor that built it. Kind 0
 * measures the element G picks from measurables and stores its size. It may then launch a
 * coroutine that moves an offset animatable toward a target, and it places the content through
 * LayoutOrTickLambda. Kind 1 hands measuring to a constraint set and places through
 * SpecialOfferPaywallScreenCountdownPlacement. The fields offsetAnimatable, targetOffset and scope
 * hold different types per kind, and g casts them to match kind.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package ai.echo.core.ui.component

import androidx.compose.runtime.*
import androidx.compose.ui.layout.a_4
import androidx.compose.ui.layout.b
import t2.a_4
import t2.d
import androidx.constraintlayout.compose.*
import androidx.compose.animation.core.*

class LayoutMeasurePolicy : androidx.compose.ui.layout.MinifiedMeasurePolicy {
    // Only the constructors set this: 0 for the animated-offset form, 1 for the constraint-set
    // form. g treats any value other than 0 as the constraint-set form.
    @JvmField val kind: Int
    @JvmField val offsetAnimatable: Any
    @JvmField val targetOffset: Any?
    @JvmField val scope: Any
    @JvmField val size: androidx.compose.runtime.c1_2

    constructor(
        offsetAnimatable: androidx.compose.animation.core.a_2,
        targetOffset: t2.c_2?,
        scope: oi.c_2,
        size: androidx.compose.runtime.c1_2,
    ) {
        this.kind = 0
        this.offsetAnimatable = offsetAnimatable
        this.targetOffset = targetOffset
        this.scope = scope
        this.size = size
    }

    constructor(
        size: androidx.compose.runtime.c1_2,
        constraintSet: androidx.constraintlayout.compose.l_2,
        state: androidx.constraintlayout.compose.j_2,
        scope: androidx.compose.runtime.c1_2,
    ) {
        this.kind = 1
        this.size = size
        // In this form offsetAnimatable holds the constraint set, targetOffset the state and scope
        // a second c1_2, so the field names do not describe these values.
        this.offsetAnimatable = constraintSet
        this.targetOffset = state
        this.scope = scope
    }

    override fun g(
        measureScope: androidx.compose.ui.layout.k0_2,
        measurables: List<androidx.compose.ui.layout.h0_2>,
        constraints: Long,
    ): androidx.compose.ui.layout.j0_2 {
        when (kind) {
            0 -> {
                val placeable = (kotlin.collections.d0_2.G(measurables) as androidx.compose.ui.layout.h0_2)
                    .b(constraints)
                val measuredSize = ba.g.d(placeable.a_4, placeable.b)
                // The measured size goes into size before placement, and the same size holder is
                // handed to LayoutOrTickLambda below.
                size.value = n3.j_2(measuredSize)
                val animatable = offsetAnimatable as androidx.compose.animation.core.a_2
                // Start moving the content once, while it still sits at the origin
                if (t2.c_2.d((animatable.d() as t2.c_2).a_4, 0L)) {
                    // With a null target no coroutine is launched.
                    val target = targetOffset as t2.c_2?
                    if (target != null) {
                        val coroutine = FloatingContentInsideAllowedAreasCoroutine(animatable, target, null)
                        kotlinx.coroutines.d0_2.w(scope as oi.c_2, null, coroutine, 3)
                    }
                }
                // The layout takes its size from h and g of the incoming constraints, not from the
                // placeable. The constraints are also wrapped and passed to the placement lambda.
                return androidx.compose.ui.layout.MeasureScopeStatics.O(
                    measureScope,
                    n3.a_2.h(constraints),
                    n3.a_2.g(constraints),
                    LayoutOrTickLambda(
                        offsetAnimatable as androidx.compose.animation.core.a_2,
                        androidx.compose.ui.unit.Constraints(constraints),
                        placeable,
                        size,
                        0
                    )
                )
            }

            else -> {
                // The map starts empty and is passed to e, then the same instance goes to the
                // placement lambda, so placing sees whatever e left in it.
                val idsSet = LinkedHashMap<Any?, Any?>()
                size.value
                val layoutDirection = measureScope.layoutDirection
                val state = targetOffset as androidx.constraintlayout.compose.j_2
                // e returns the layout's two dimensions packed in one Long, the first in the high
                // 32 bits and the second in the low 32; 0x0000014000000064 gives 320 and 100.
                val packedSize = (offsetAnimatable as androidx.constraintlayout.compose.l_2)
                    .e(constraints, layoutDirection, state, measurables, idsSet)
                (scope as androidx.compose.runtime.c1_2).value
                val placementScopeInvoke = SpecialOfferPaywallScreenCountdownPlacement(
                    offsetAnimatable as androidx.constraintlayout.compose.l_2, measurables, idsSet
                )
                return androidx.compose.ui.layout.MeasureScopeStatics.O(
                    measureScope,
                    (packedSize shr 32).toInt(),
                    (packedSize and 0xffffffffL).toInt(),
                    placementScopeInvoke
                )
            }
        }
    }
}
