// Not a library: the minifier's name w0 for Compose's GraphicsLayerScope, and the property setters that
// the decompiled Kotlin calls under their minified names.
@file:JvmName("w0Members")

package androidx.compose.ui.graphics

typealias w0 = GraphicsLayerScope

/** scaleX = [scale] */
fun GraphicsLayerScope.k(scale: Float) {
    scaleX = scale
}

/** scaleY = [scale] */
fun GraphicsLayerScope.l(scale: Float) {
    scaleY = scale
}

/** alpha = [alpha] */
fun GraphicsLayerScope.b(alpha: Float) {
    this.alpha = alpha
}

/** transformOrigin = the TransformOrigin of a packed value (see d1_2.a). */
fun GraphicsLayerScope.z(origin: Long) {
    transformOrigin = TransformOrigin(Float.fromBits((origin ushr 32).toInt()), Float.fromBits(origin.toInt()))
}
