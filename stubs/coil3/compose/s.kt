// Not a library: the minifier's name s for Coil's SubcomposeAsyncImageScope.
package coil3.compose

typealias s = SubcomposeAsyncImageScope
