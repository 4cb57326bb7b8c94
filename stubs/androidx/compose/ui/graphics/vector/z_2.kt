// Not a library: the minifier's name z_2 for Compose's PathNode.VerticalTo.
package androidx.compose.ui.graphics.vector

typealias z_2 = PathNode.VerticalTo
