// Not a library: the minifier's name i_2 for Coil's ExifData: built as i_2(rotationDegrees, isFlipped),
// with c for ExifData.NONE and the fields a (isFlipped) and b (rotationDegrees). ExifData is internal
// to Coil (public on the JVM); like its one caller, this file suppresses the visibility checks.
@file:Suppress(
    "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE",
    "EXPOSED_RECEIVER_TYPE", "EXPOSED_PROPERTY_TYPE",
)

package coil3.decode

typealias i_2 = ExifData

/** ExifData(isFlipped, rotationDegrees), as the minified constructor takes them (rotation first). */
fun i_2(rotationDegrees: Int, isFlipped: Boolean): ExifData = ExifData(isFlipped, rotationDegrees)

/** ExifData.NONE */
val ExifData.Companion.c: ExifData get() = ExifData.NONE

/** ExifData.isFlipped */
val ExifData.a: Boolean get() = isFlipped

/** ExifData.rotationDegrees */
val ExifData.b: Int get() = rotationDegrees
