// Not a library: the minifier's name y0_2 for foundation's PaddingValuesImpl (what
// PaddingValues(...) returns; Kotlin-internal, so its users need the visibility suppression), and
// its fields under their minified names, in declaration order (a start, b top, c end, d bottom).
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE", "EXPOSED_RECEIVER_TYPE")

package androidx.compose.foundation.layout

import androidx.compose.ui.unit.Dp

/**
 * Only top and bottom are exposed; start and end are not.
 */
typealias y0_2 = PaddingValuesImpl

/** PaddingValuesImpl.top */
val PaddingValuesImpl.b: Dp get() = top

/** PaddingValuesImpl.bottom */
val PaddingValuesImpl.d: Dp get() = bottom
