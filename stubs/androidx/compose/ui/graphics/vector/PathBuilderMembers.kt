// Not a library: members of Compose's PathBuilder (the vector path DSL's builder) that the decompiled
// Kotlin calls under their minified names.
@file:JvmName("PathBuilderMembers")

package androidx.compose.ui.graphics.vector

/** PathBuilder.nodes */
val PathBuilder.a: List<PathNode> get() = nodes

/** PathBuilder.close() */
fun PathBuilder.e(): PathBuilder = close()

/** PathBuilder.curveTo(x1, y1, x2, y2, x3, y3) */
fun PathBuilder.f(x1: Float, y1: Float, x2: Float, y2: Float, x3: Float, y3: Float): PathBuilder =
    curveTo(x1, y1, x2, y2, x3, y3)

/** PathBuilder.horizontalLineTo(x) */
fun PathBuilder.m(x: Float): PathBuilder = horizontalLineTo(x)

/** PathBuilder.lineTo(x, y) */
fun PathBuilder.o(x: Float, y: Float): PathBuilder = lineTo(x, y)

/** PathBuilder.moveTo(x, y) */
fun PathBuilder.q(x: Float, y: Float): PathBuilder = moveTo(x, y)

/** PathBuilder.verticalLineTo(y) */
fun PathBuilder.t(y: Float): PathBuilder = verticalLineTo(y)
