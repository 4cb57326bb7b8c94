/*
 * Delivers the finished screenshot to its ScreenshotCallback after first giving bitmapSource.r a
 * bitmap: resultBitmap itself in portrait, or a copy turned 90 degrees in landscape.
 * drawOcclusions builds one task per capture and either runs it directly or hands it to
 * BitmapDrawTask. The last step of run takes one entry off the queue held in bitmapSource.b.
 */
package screenshot

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Matrix
import java.util.concurrent.ConcurrentLinkedQueue

class BitmapRotationTask(
    private val handler: ScreenshotOcclusionHandler,
    private val resultBitmap: Bitmap,
    private val activity: Activity,
    private val callback: ScreenshotCallback,
    private val needsRotation: Boolean
) {
    fun run() {
        val displayMetrics = activity.resources.displayMetrics
        // Landscape means strictly wider than tall, so a square display counts as portrait; a
        // 2400x1080 metric gives landscape.
        val isLandscape = displayMetrics.widthPixels > displayMetrics.heightPixels

        val bitmapSource = handler.bitmapSource
        if (!isLandscape) {
            bitmapSource.r(resultBitmap)
        } else {
            val matrix = Matrix()
            matrix.postRotate(90f)
            // createBitmap with a matrix returns a new bitmap and leaves resultBitmap untouched; a
            // 90-degree turn swaps the sides, so 1920x1080 becomes 1080x1920.
            val rotatedBitmap = Bitmap.createBitmap(
                resultBitmap,
                0,
                0,
                resultBitmap.width,
                resultBitmap.height,
                matrix,
                true
            )
            val matrix2 = Matrix()
            matrix2.postRotate(90f)

            val rotateBitmap = Bitmap.createBitmap(
                resultBitmap,
                0,
                0,
                resultBitmap.width,
                resultBitmap.height,
                matrix2,
                true
            )
            bitmapSource.r(rotateBitmap)
        }

        // When the taker is not ready, the callback receives null instead of the bitmap.
        // needsRotation comes from keepOrientation; when true, the callback gets a new rotated
        // copy and resultBitmap itself is left unchanged.
        if (!handler.screenshotTaker.ready) {
            callback.onBitmapReady(null)
        } else if (!needsRotation) {
            callback.onBitmapReady(resultBitmap)
        } else {
            val matrix = Matrix()
            matrix.postRotate(90F)
            callback.onBitmapReady(
                Bitmap.createBitmap(
                    resultBitmap,
                    0,
                    0,
                    resultBitmap.width,
                    resultBitmap.height,
                    matrix,
                    true
                )
            )
        }
        // Polls while holding the bitmapSource monitor; poll returns null on an empty queue
        // instead of throwing, while a b that is not a ConcurrentLinkedQueue fails the cast.
        synchronized(bitmapSource) { (bitmapSource.b as ConcurrentLinkedQueue<*>).poll() }
    }
}
