// Not a library: the minifier's name c_2 for foundation's AnchoredDraggableKt; d is the suspending
// AnchoredDraggableState.animateTo(targetValue).
@file:OptIn(ExperimentalFoundationApi::class)

package androidx.compose.foundation.gestures

import androidx.compose.foundation.ExperimentalFoundationApi

object c_2 {
    /** AnchoredDraggableState.animateTo */
    @JvmStatic
    suspend fun <T> d(state: AnchoredDraggableState<T>, targetValue: T) = state.animateTo(targetValue)
}
