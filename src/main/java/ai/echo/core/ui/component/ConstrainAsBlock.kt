/*
 * Links a constrained reference to two captured references. ref.e goes to startRef.f through c_2.b
 * with 8 and 4, then ref.d goes to startRef.c and ref.f to endRef.e through c_2.c with 0 and 6.
 * caseIndex 0 takes the first branch and any other value takes the else branch, and both run these
 * three calls in the same order.
 */
package ai.echo.core.ui.component

import kotlin.jvm.internal.Intrinsics
import androidx.compose.runtime.*
import androidx.constraintlayout.compose.*

/** Lambdas for `Modifier.constrainAs(...) { … }` blocks. */
internal class ConstrainAsBlock(
  private val startRef: androidx.constraintlayout.compose.b_2,
  private val endRef: androidx.constraintlayout.compose.b_2,
  private val caseIndex: Int,
) : Function1<Any?, Unit> {
  override fun invoke(p1: Any?) {
    when (caseIndex) {
      0 -> {
        val ref = p1 as androidx.constraintlayout.compose.a_2
        Intrinsics.checkNotNullParameter(ref, "\$this\$constrainAs")
        androidx.constraintlayout.compose.c_2.b(ref.e, startRef.f, 8, 4)
        androidx.constraintlayout.compose.c_2.c(ref.d, startRef.c, 0.0f, 6)
        androidx.constraintlayout.compose.c_2.c(ref.f, endRef.e, 0.0f, 6)
      }
      else -> {
        val ref = p1 as androidx.constraintlayout.compose.a_2
        Intrinsics.checkNotNullParameter(ref, "\$this\$constrainAs")
        androidx.constraintlayout.compose.c_2.b(ref.e, startRef.f, 8, 4)
        androidx.constraintlayout.compose.c_2.c(ref.d, startRef.c, 0.0f, 6)
        androidx.constraintlayout.compose.c_2.c(ref.f, endRef.e, 0.0f, 6)
      }
    }
  }
}
