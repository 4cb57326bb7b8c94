// Not a library: the minifier's name z0_2 for Compose's Shape.
package androidx.compose.ui.graphics

typealias z0_2 = Shape
