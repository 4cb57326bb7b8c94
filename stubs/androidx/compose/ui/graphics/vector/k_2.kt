// Not a library: the minifier's name k_2 for Compose's PathNode.HorizontalTo.
package androidx.compose.ui.graphics.vector

typealias k_2 = PathNode.HorizontalTo
