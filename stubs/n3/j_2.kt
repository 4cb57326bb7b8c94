// Not a library: the minifier's name j_2 for IntSize (ui-unit, repackaged into n3); the decompiled
// code calls it as IntSize's constructor on the packed Long, boxing the size.
package n3

import androidx.compose.ui.unit.IntSize

typealias j_2 = IntSize
