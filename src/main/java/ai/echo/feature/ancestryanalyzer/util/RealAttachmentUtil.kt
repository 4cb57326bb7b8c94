/*
 * Classifies attachment URIs by their content authority and turns an image URI into a WEBP file.
 * resizeAndCompress loads the image bounded to 2000 by 2000 pixels on the injected dispatcher,
 * encodes it at quality 90, and writes it to one fixed path under the app's files directory, so
 * each call overwrites the previous output.
 */
package ai.echo.feature.ancestryanalyzer.util

import ai.echo.core.imageutil.internal.RealImageLoader
import ai.echo.core.logger.LogLevel
import ai.echo.core.ui.component.AttachmentState
import ai.echo.feature.ancestryanalyzer.exception.ImageLoadingException
import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import io.ktor.http.cio.e_2
import logging.Logger
import java.io.File
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * Resizes and compresses attached images in order to reduce their resolution.
 */
class RealAttachmentUtil(
    private val imageLoader: RealImageLoader,
    private val ioDispatcher: CoroutineDispatcher,
    private val context: Context
) {

    /**
     * A content URI whose authority is the package name plus ".provider" counts as CAMERA, e.g.
     * package a.b with authority a.b.provider; any other content authority is PHOTOS.
     */
    fun resolveType(uri: Uri): AttachmentState.Type {
        return when (uri.scheme) {
            "content" -> {
                if (uri.authority == "${context.packageName}.provider") {
                    AttachmentState.Type.CAMERA
                } else {
                    AttachmentState.Type.PHOTOS
                }
            }
            else -> {
                // Any other scheme, including a null one, throws IllegalStateException.
                error("Unsupported uri scheme: ${uri.scheme}")
            }
        }
    }

    suspend fun resizeAndCompress(uri: Uri): File {
        return withContext(ioDispatcher) {
            val bitmap = try {
                e_2.D(
                    imageLoader.loadSized(
                        uri = uri,
                        maxWidth = 2000,
                        maxHeight = 2000
                    )
                )
            } catch (e: CancellationException) {
                // Cancellation is rethrown untouched so the coroutine stops normally instead of
                // being wrapped below.
                throw e
            } catch (e: Exception) {
                Logger.log(LogLevel.WARNING, e, null)
                // Other load failures are logged as warnings and rethrown with the URI in the
                // message.
                throw ImageLoadingException("Failed to load image: $uri", e)
            }

            // WEBP_LOSSY exists only from API 30, so older versions fall back to the deprecated
            // WEBP constant.
            val format = if (Build.VERSION.SDK_INT >= 30) {
                Bitmap.CompressFormat.WEBP_LOSSY
            } else {
                @Suppress("DEPRECATION")
                Bitmap.CompressFormat.WEBP
            }

            val filesDir = context.filesDir
            val file = filesDir
                .resolve(FILE_AUTHORITY_FOLDER)
                .resolve(FILE_AUTHORITY_FILE)

            // A File returned by an earlier call points at this same path and is replaced here.
            file.delete()
            file.parentFile?.mkdirs()

            file.outputStream().use { os ->
                bitmap.compress(format, COMPRESSION_QUALITY, os)
                os.flush()
            }

            file
        }
    }

    private companion object {
        private const val FILE_AUTHORITY_FOLDER: String = "attachment_temp"
        private const val FILE_AUTHORITY_FILE: String = "compressed_attachment.webp"

        private const val COMPRESSION_QUALITY: Int = 90
    }
}
