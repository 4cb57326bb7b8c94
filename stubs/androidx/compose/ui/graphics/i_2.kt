// Not a library: the minifier's name i_2 for Compose's Paint, and its member that the decompiled Kotlin calls.
@file:JvmName("i_2Members")

package androidx.compose.ui.graphics

typealias i_2 = Paint

/** Paint.alpha = [alpha] */
fun Paint.c(alpha: Float) {
    this.alpha = alpha
}
