// Not a library: the minifier's name p_2 for Coil's ImagePainter (a Painter drawing a coil3.Image).
package coil3.compose

typealias p_2 = ImagePainter
