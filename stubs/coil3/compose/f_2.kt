// Not a library: the minifier's name f_2 for Coil's AsyncImagePainter.State.Loading (the state of a
// SubcomposeAsyncImage loading slot).
package coil3.compose

typealias f_2 = AsyncImagePainter.State.Loading
