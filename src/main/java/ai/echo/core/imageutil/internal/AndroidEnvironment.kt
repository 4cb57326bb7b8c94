/*
 * Opens a writable stream for a JPEG in the shared Pictures collection, choosing the route by the
 * running API level. On Android 10 and above it inserts a MediaStore row and opens that row's URI.
 * Below that, it writes straight into the public Pictures directory. Callers get an instance from
 * create, and they own and close the returned stream.
 */
package ai.echo.core.imageutil.internal

import android.content.ContentValues
import android.content.Context
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import java.io.FileNotFoundException
import java.io.OutputStream

/** Saves images to the device's gallery. Only kind 0 is created. */
internal class AndroidEnvironment(
    private val context: Context,
    val kind: Int,
) {

    companion object {
        fun create(context: Context): AndroidEnvironment {
            return AndroidEnvironment(context, 0)
        }
    }

    @Throws(FileNotFoundException::class)
    fun createImageOutputStream(fileName: String): OutputStream {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // Use MediaStore on Android 10 (API 29) and above
            val resolver = context.contentResolver
            // The MIME type is always JPEG, whatever extension fileName carries.
            val contentValues = ContentValues().apply {
                put(MediaStore.MediaColumns.DISPLAY_NAME, fileName)
                put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg")
                put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES)
            }
            // If insert returns null, this throws IllegalStateException rather than
            // FileNotFoundException.
            val uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues)
                ?: throw IllegalStateException("Failed to create image file")
            return resolver.openOutputStream(uri)
                ?: throw IllegalStateException("Failed to open output stream")
        } else {
            // Save to external storage directory directly for Android 9 (API 28) and below
            val storageDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
            val file = storageDir.resolve(fileName)
            // Without append, an existing file with the same name is truncated and overwritten.
            return file.outputStream()
        }
    }
}
