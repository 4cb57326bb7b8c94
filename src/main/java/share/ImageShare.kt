/*
 * shareBitmap compresses the bitmap on the IO dispatcher into one fixed cache file, then shareFile
 * wraps a file in a FileProvider content URI and opens the chooser with read access granted. Every
 * call overwrites the same shared_image.jpg.
 */
package share

import ai.echo.core.imageutil.internal.DeviceController
import android.content.Intent
import android.graphics.Bitmap
import androidx.core.content.FileProvider
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// The attachment viewer's share: the system share sheet with the image, by a content URI of the
// app's FileProvider ("<package>.provider", res/xml/file_paths.xml), and the footer text.

/** Shares [file] with [text]. */
fun DeviceController.shareFile(file: File, text: String) {
    // getUriForFile throws IllegalArgumentException when the file lies outside the provider's
    // configured paths.
    val uri = FileProvider.getUriForFile(context, "${context.packageName}.provider", file)
    val send = Intent(Intent.ACTION_SEND)
        .setType("image/jpeg")
        .putExtra(Intent.EXTRA_STREAM, uri)
        .putExtra(Intent.EXTRA_TEXT, text)
        .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
    // The context is the application's, so the share sheet needs a task of its own.
    context.startActivity(Intent.createChooser(send, null).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
}

/** Shares [bitmap] with [text], written first as a JPEG into the cache. */
suspend fun DeviceController.shareBitmap(bitmap: Bitmap, text: String) {
    val file = withContext(Dispatchers.IO) {
        File(context.cacheDir, "shared_image.jpg").also { file ->
            file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) }
        }
    }
    // Runs after withContext returns, back on the caller's dispatcher.
    shareFile(file, text)
}
