/*
 * Sorts picked attachment URIs into camera or photo types and turns an image URI into a compressed
 * WebP file in app storage. resizeAndCompress runs on the injected IO dispatcher. It loads a
 * bitmap through the image loader, wraps any load failure in ImageLoadingException, and then
 * writes the bitmap at quality 90 to one fixed file.
 */
package ai.echo.feature.chat.util

import ai.echo.core.imageutil.internal.RealImageLoader
import ai.echo.core.logger.LogLevel
import ai.echo.core.ui.component.AttachmentState
import ai.echo.feature.chat.exception.ImageLoadingException
import android.content.ContentResolver
import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import androidx.core.graphics.drawable.toBitmap
import java.io.File
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import logging.Logger

internal class RealAttachmentUtil(
    private val imageLoader: RealImageLoader,
    private val ioDispatcher: CoroutineDispatcher,
    private val context: Context,
) {

    fun getAttachmentType(uri: Uri): AttachmentState.Type {
        return when (uri.scheme) {
            ContentResolver.SCHEME_CONTENT -> {
                // Only this app's own "<package>.provider" authority counts as a camera shot, and
                // any other content authority is a photo pick. Other schemes, including a null
                // scheme, throw IllegalStateException.
                val isCameraProvider = uri.authority == "${context.packageName}.provider"
                if (isCameraProvider) AttachmentState.Type.CAMERA else AttachmentState.Type.PHOTOS
            }
            else -> error("Unsupported uri scheme: ${uri.scheme}")
        }
    }

    suspend fun resizeAndCompress(uri: Uri): File {
        return withContext(ioDispatcher) {
            val bmp = try {
                imageLoader.load(uri, 2000, 2000).toBitmap()
            } catch (e: Exception) {
                // Cancellation is rethrown unchanged so the coroutine stops instead of reporting a
                // load error.
                if (e is CancellationException) throw e
                Logger.log(LogLevel.WARNING, e, null)
                throw ImageLoadingException("Failed to load image: $uri", e)
            }

            // WEBP_LOSSY is only available from API 30 on.
            val format = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R)
                Bitmap.CompressFormat.WEBP_LOSSY
            else @Suppress("DEPRECATION") Bitmap.CompressFormat.WEBP

            // The path is the same on every call, so a caller must use the returned file before
            // the next call overwrites it.
            return@withContext context.filesDir.resolve("attachment_temp").resolve("compressed_attachment.webp").also { file ->
                file.delete() // Remove the previous attachment before writing
                // This creates attachment_temp on first use, and use closes the stream even if
                // compress throws.
                file.parentFile?.mkdirs()
                file.outputStream().use { out ->
                    bmp.compress(format, 90, out)
                    out.flush()
                }
            }
        }
    }
}
