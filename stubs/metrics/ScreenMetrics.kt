// Not a library: Compose's Density (ui-unit) under a made-up package in the decompiled code (the
// density the bottom sheet's state is built with).
package metrics

typealias ScreenMetrics = androidx.compose.ui.unit.Density
