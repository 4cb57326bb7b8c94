/*
 * Applies one of two constraint setups to a ConstraintLayout scope, using the reference it was
 * built with. Ids 0 to 3 share a single call with 2f against reference.e. Every other id makes
 * three calls with 12f, one against reference.f and two against fields of the scope's own c field.
 */
package ai.echo.core.ui.component

import androidx.compose.runtime.*
import androidx.constraintlayout.compose.*

class ConstraintBlock(
    @JvmField val reference: androidx.constraintlayout.compose.b_2,
    @JvmField val id: Int
) : Function1<androidx.constraintlayout.compose.a_2, Unit> {
    override fun invoke(p1: androidx.constraintlayout.compose.a_2) {
        val constrainScope = p1
        when (id) {
            0, 1, 2, 3 -> {
                androidx.constraintlayout.compose.c_2.c(constrainScope.d, reference.e, 2f, 4)
            }
            else -> {
                // Negative ids and any id above 3 also land here.
                androidx.constraintlayout.compose.c_2.b(constrainScope.e, reference.f, 12f, 4)
                androidx.constraintlayout.compose.c_2.c(constrainScope.d, constrainScope.c.c, 12f, 4)
                androidx.constraintlayout.compose.c_2.c(constrainScope.f, constrainScope.c.e, 12f, 4)
            }
        }
    }
}
