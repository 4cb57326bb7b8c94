/*
 * Both saves run on the IO dispatcher, and use closes every stream even when copying or
 * compressing throws; the exception then reaches the caller.
 */
package gallery

import ai.echo.core.imageutil.internal.AndroidEnvironment
import android.graphics.Bitmap
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// The gallery saves of the image generator's and the attachment viewer's view models: the image
// goes, as a JPEG named after the time of the save, through the environment's output stream (the
// MediaStore from Android 10, the public Pictures folder before).

internal suspend fun GalleryUtils.saveFile(imageSaver: AndroidEnvironment, file: File) = withContext(Dispatchers.IO) {
    imageSaver.createImageOutputStream(imageFileName()).use { output -> file.inputStream().use { it.copyTo(output) } }
    // Makes the result Unit instead of the number of bytes copied.
    Unit
}

internal suspend fun GalleryUtils.saveBitmap(imageSaver: AndroidEnvironment, bitmap: Bitmap) = withContext(Dispatchers.IO) {
    // JPEG quality 90 on the 0 to 100 scale.
    imageSaver.createImageOutputStream(imageFileName()).use { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) }
    Unit
}

/**
 * Uses milliseconds since the epoch, e.g. 1234 gives Echo_1234.jpg, so two saves in the same
 * millisecond share a name.
 */
private fun imageFileName() = "Echo_${System.currentTimeMillis()}.jpg"
