// Not a library: the minifier's name e_2 for Coil's AsyncImagePainter.State.Error (the state of a
// SubcomposeAsyncImage error slot).
package coil3.compose

typealias e_2 = AsyncImagePainter.State.Error
