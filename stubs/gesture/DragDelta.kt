// Not a library: Compose's Offset (ui-geometry) under a made-up package in the decompiled code (a drag's
// delta).
package gesture

typealias DragDelta = androidx.compose.ui.geometry.Offset
