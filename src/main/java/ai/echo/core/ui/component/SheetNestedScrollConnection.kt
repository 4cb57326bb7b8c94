/*
 * Feeds scroll deltas and fling velocities into sheetState.swipeState and onFling. P and n take
 * the value t2.c_2.g extracts from available, pass it to swipeState.c, store the result in the
 * float state j, and return the offset change. Both act only when source is 1, and n also only for
 * negative deltas. h0 forwards a negative velocity to onFling while d() exceeds the limit from
 * b(); otherwise it consumes nothing. u0 always forwards the remaining velocity and reports all of
 * it as consumed.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)
package ai.echo.core.ui.component

import androidx.compose.runtime.ParcelableSnapshotMutableFloatState
import t2.g
import n3.c
import androidx.compose.foundation.gestures.b
import androidx.compose.foundation.gestures.c
import androidx.compose.foundation.gestures.d
import androidx.compose.foundation.gestures.j
import ai.echo.core.ui.component.SheetState as BottomSheetState
import androidx.compose.runtime.g
import androidx.compose.runtime.i

/**
 * A NestedScrollConnection that allows swiping the bottom sheet.
 */
internal class SheetNestedScrollConnection(
  private val sheetState: BottomSheetState,
  private val onFling: SheetFlingHandler,
) : androidx.compose.ui.input.nestedscroll.a_2 {

  override fun P(source: Int, consumed: Long, available: Long): Long {
    if (source == 1) {
      val swipeState = sheetState.swipeState
      val newOffset = swipeState.c(t2.c_2.g(available))
      val offsetState: ParcelableSnapshotMutableFloatState = swipeState.j
      // A NaN stored offset counts as 0. For example, NaN followed by a new offset of 12 reports a
      // change of 12.
      val previousOffset = if (java.lang.Float.isNaN(offsetState.g())) 0.0f else offsetState.g()
      offsetState.i(newOffset)
      return android.support.v4.media.session.f_2.b(0.0f, newOffset - previousOffset)
    }
    return 0L
  }

  override suspend fun h0(available: Long): n3.n {
    var result = available
    val velocityY = n3.n.c(available)
    val currentOffset = sheetState.swipeState.d()
    val limitOffset = (sheetState.swipeState.b() as androidx.compose.foundation.gestures.i0).c()
    // For example, velocity -800 with offset 300 and limit 100 calls onFling and returns
    // available, while velocity 500 returns 0.
    if (velocityY < 0.0f && currentOffset > limitOffset) {
      onFling.invoke(velocityY)
    } else {
      result = 0L
    }
    return n3.n(result)
  }

  override fun n(available: Long, source: Int): Long {
    val delta = t2.c_2.g(available)
    if (delta < 0.0f && source == 1) {
      val swipeState = sheetState.swipeState
      val newOffset = swipeState.c(delta)
      val offsetState: ParcelableSnapshotMutableFloatState = swipeState.j
      val previousOffset = if (java.lang.Float.isNaN(offsetState.g())) 0.0f else offsetState.g()
      offsetState.i(newOffset)
      return android.support.v4.media.session.f_2.b(0.0f, newOffset - previousOffset)
    }
    return 0L
  }

  override suspend fun u0(consumed: Long, available: Long): n3.n {
    // Any velocity, including zero or positive, reaches onFling here.
    onFling.invoke(n3.n.c(available))
    return n3.n(available)
  }
}
