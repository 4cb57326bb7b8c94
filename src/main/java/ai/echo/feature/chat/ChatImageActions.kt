package ai.echo.feature.chat

import ai.echo.core.imageutil.internal.AndroidEnvironment
import ai.echo.core.imageutil.internal.DeviceController
import android.content.Intent
import android.graphics.Bitmap
import androidx.core.content.FileProvider
import java.io.File

// Saving an image of the chat to the gallery and sharing it, as the view model's save and share
// bodies call them (written from those calls): the gallery file goes through AndroidEnvironment,
// the shared image through the app's FileProvider ("<package>.provider").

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

/** Shares the stored image [file] with [text] through the system's share sheet. */
internal fun DeviceController.shareFile(file: File, text: String) {
    val uri = FileProvider.getUriForFile(context, "${context.packageName}.provider", file)
    val send = Intent(Intent.ACTION_SEND)
        .setType("image/*")
        .putExtra(Intent.EXTRA_STREAM, uri)
        .putExtra(Intent.EXTRA_TEXT, text)
        .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
    context.startActivity(Intent.createChooser(send, null).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
}

/** Shares [bitmap] with [text], from a copy in the cache. */
internal fun DeviceController.shareBitmap(bitmap: Bitmap, text: String) {
    val file = context.cacheDir.resolve("shared_image.jpg")
    file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it) }
    shareFile(file, text)
}
