/*
 * Supplies one shared, stateless constraint lambda that passes the scope's d field, a field of its
 * c field, 0.0f and 6 to c_2.c.
 */
package ai.echo.core.ui.component

import androidx.compose.runtime.*
import androidx.constraintlayout.compose.*

class ConstrainCenter : Function1<androidx.constraintlayout.compose.a_2, Unit> {
    override fun invoke(p1: androidx.constraintlayout.compose.a_2) {
        val constrainScope = p1
        androidx.constraintlayout.compose.c_2.c(constrainScope.d, constrainScope.c.c, 0.0f, 6)
    }

    // The class keeps no state, so callers can reuse INSTANCE.
    companion object {
        @JvmField
        val INSTANCE = ConstrainCenter()
    }
}
