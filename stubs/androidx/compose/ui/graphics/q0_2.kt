// Not a library: the minifier's name q0_2 for Compose's Outline.
package androidx.compose.ui.graphics

typealias q0_2 = Outline
