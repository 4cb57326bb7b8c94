// Not a library: the minifier's name x_2 for the pointerInput modifier's node, the PointerInputScope
// that the pointerInput block runs in; H is its bounds size, the scope's size as a packed IntSize.
// Java reads H as x_2Kt.getH(scope).
@file:JvmName("x_2Kt")
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package androidx.compose.ui.input.pointer

typealias x_2 = PointerInputScope

/** size (IntSize as its packed Long) */
val PointerInputScope.H: Long get() = size.packedValue
