/*
 * Writes chat images into the gallery through AndroidEnvironment.createImageOutputStream. saveFile
 * streams an existing file's bytes under that file's name. saveBitmap encodes a bitmap as a JPEG
 * at quality 100 under a millisecond-timestamped name. Both close every stream they open through
 * use.
 */
package ai.echo.feature.chat

import ai.echo.core.imageutil.internal.AndroidEnvironment
import android.graphics.Bitmap
import java.io.File

// Saving an image of the chat to the gallery, as the view model's save body calls it (written from
// those calls): the gallery file goes through AndroidEnvironment. Sharing is share.ImageShare's.

/** Copies [file] into the gallery under its own name. */
internal fun AndroidEnvironment.saveFile(file: File) {
    createImageOutputStream(file.name).use { out -> file.inputStream().use { it.copyTo(out) } }
}

/** Writes [bitmap] into the gallery as a JPEG. */
internal fun AndroidEnvironment.saveBitmap(bitmap: Bitmap) {
    createImageOutputStream("Echo_${System.currentTimeMillis()}.jpg").use { out ->
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out)
    }
}
