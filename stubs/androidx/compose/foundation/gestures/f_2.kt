// Not a library: the minifier's name f_2 for foundation's AnchoredDraggableState, and its members
// under their minified names: fields in declaration order (g the currentValue state, j the offset
// state; both private, read here through reflection), methods sorted by their real names
// (b anchors, c newOffsetForDelta, d requireOffset).
@file:OptIn(ExperimentalFoundationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PROPERTY_TYPE", "UNCHECKED_CAST")

package androidx.compose.foundation.gestures

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ParcelableSnapshotMutableFloatState

typealias f_2<T> = AnchoredDraggableState<T>

private val currentValueField = AnchoredDraggableState::class.java.getDeclaredField("currentValue\$delegate").apply { isAccessible = true }
private val offsetField = AnchoredDraggableState::class.java.getDeclaredField("offset\$delegate").apply { isAccessible = true }

/** AnchoredDraggableState's currentValue state (the field currentValue$delegate) */
val <T> AnchoredDraggableState<T>.g: MutableState<T> get() = currentValueField.get(this) as MutableState<T>

/** AnchoredDraggableState's offset state (the field offset$delegate) */
val AnchoredDraggableState<*>.j: ParcelableSnapshotMutableFloatState get() = offsetField.get(this) as ParcelableSnapshotMutableFloatState

/** AnchoredDraggableState.anchors */
fun <T> AnchoredDraggableState<T>.b(): DraggableAnchors<T> = anchors

/** AnchoredDraggableState.newOffsetForDelta */
fun AnchoredDraggableState<*>.c(delta: Float): Float = newOffsetForDelta(delta)

/** AnchoredDraggableState.requireOffset */
fun AnchoredDraggableState<*>.d(): Float = requireOffset()
