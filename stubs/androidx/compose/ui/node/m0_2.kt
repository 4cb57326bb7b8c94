// Not a library: the minifier's name m0_2 for the receiver of LayoutModifier's intrinsic
// measurements, IntrinsicMeasureScope (see layout/u_2.kt).
package androidx.compose.ui.node

import androidx.compose.ui.layout.IntrinsicMeasureScope

typealias m0_2 = IntrinsicMeasureScope
