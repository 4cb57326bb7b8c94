// Not a library: the minifier's name m_2 for Compose's PathNode.MoveTo.
package androidx.compose.ui.graphics.vector

typealias m_2 = PathNode.MoveTo
