// Not a library: Compose's Density (ui-unit) under a made-up package in the decompiled code; the sheet
// state builds its drag thresholds and fling decay from it.
package units

typealias ScreenDensity = androidx.compose.ui.unit.Density
