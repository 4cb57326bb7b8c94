// Not a library: the minifier's name j_2 for Compose's PathNode.CurveTo.
package androidx.compose.ui.graphics.vector

typealias j_2 = PathNode.CurveTo
