// Not a library: the minifier's name f_2 for Size (ui-geometry, repackaged into t2); the decompiled
// code calls it as Size's constructor, boxing the size.
package t2

import androidx.compose.ui.geometry.Size

typealias f_2 = Size

/** the boxing of a Size that is already one */
@JvmName("f_2Size")
fun f_2(size: Size): Size = size
