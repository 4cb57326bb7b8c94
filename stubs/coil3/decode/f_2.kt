// Not a library: the minifier's name f_2 for Coil's DecodeResult.
package coil3.decode

typealias f_2 = DecodeResult
