// Not a library: minified members of Coil's decode types whose own minified class names the decompiled
// code does not use (ImageSource, ExifOrientationStrategy); each hands on to the real member.
package coil3.decode

import okio.BufferedSource

/** ImageSource.source() */
fun ImageSource.T(): BufferedSource = source()

/**
 * The minifier merged the ExifOrientationStrategy implementations into one class told apart by a class
 * id, a, which the decompiled code switches on: 0 is RESPECT_PERFORMANCE (EXIF read only for JPEG, WebP,
 * HEIC and HEIF), any other value RESPECT_ALL (always read).
 */
val ExifOrientationStrategy.a: Int get() = if (this === ExifOrientationStrategy.RESPECT_PERFORMANCE) 0 else 1
