// Not a library: the minifier's name f_2 for Compose's ImageVector.
package androidx.compose.ui.graphics.vector

typealias f_2 = ImageVector
