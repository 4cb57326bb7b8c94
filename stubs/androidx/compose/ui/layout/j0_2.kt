// Not a library: the minifier's name j0_2 for MeasureResult.
package androidx.compose.ui.layout

typealias j0_2 = MeasureResult
