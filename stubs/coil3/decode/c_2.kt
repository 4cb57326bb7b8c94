// Not a library: the minifier's name c_2 for Coil's BitmapFactoryDecoder, and the private fields that
// the decompiled copy of its decode step reads: a (source), b (options), d (exifOrientationStrategy).
// They have no getters, so each is read from its field.
package coil3.decode

import coil3.request.Options

typealias c_2 = BitmapFactoryDecoder

private fun BitmapFactoryDecoder.field(name: String): Any? =
    BitmapFactoryDecoder::class.java.getDeclaredField(name).apply { isAccessible = true }.get(this)

/** BitmapFactoryDecoder.source */
val BitmapFactoryDecoder.a: ImageSource get() = field("source") as ImageSource

/** BitmapFactoryDecoder.options */
val BitmapFactoryDecoder.b: Options get() = field("options") as Options

/** BitmapFactoryDecoder.exifOrientationStrategy */
val BitmapFactoryDecoder.d: ExifOrientationStrategy get() = field("exifOrientationStrategy") as ExifOrientationStrategy
