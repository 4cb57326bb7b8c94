// Blurs a screenshot for DelayedOcclusion: each block of size pixels takes the average colour of
// its pixels; then the screenshot goes on (BitmapRotationTask).
package bitmapdraw

import android.graphics.Bitmap
import android.graphics.Color
import screenshot.BitmapRotationTask

class BitmapDrawTask(
    private val size: Float,
    private val bitmap: Bitmap,
    private val rotationTask: BitmapRotationTask,
) : Runnable {
    override fun run() {
        // The float is truncated, so 7.9 makes 7-pixel blocks; a size below 1 still gives 1-pixel
        // blocks, which leave the image unchanged.
        val block = maxOf(1, size.toInt())
        val width = bitmap.width
        val height = bitmap.height
        for (top in 0 until height step block) {
            for (left in 0 until width step block) {
                // Edge blocks shrink to what is left: a width of 100 with 32-pixel blocks gives
                // blocks at 0, 32 and 64 of width 32, and one at 96 of width 4.
                val w = minOf(block, width - left)
                val h = minOf(block, height - top)
                val pixels = IntArray(w * h)
                // The bitmap must be mutable, or setPixels below throws.
                bitmap.getPixels(pixels, 0, w, left, top, w, h)
                // Each channel is summed as a Long, so the sum cannot overflow however large the
                // block is.
                var r = 0L
                var g = 0L
                var b = 0L
                for (p in pixels) {
                    r += Color.red(p)
                    g += Color.green(p)
                    b += Color.blue(p)
                }
                val n = pixels.size
                // Integer division floors each mean, and Color.rgb makes every pixel opaque,
                // dropping the original alpha.
                pixels.fill(Color.rgb((r / n).toInt(), (g / n).toInt(), (b / n).toInt()))
                bitmap.setPixels(pixels, 0, w, left, top, w, h)
            }
        }
        // Rotation starts only after every block is written, and on this same thread, so it sees
        // the finished blur.
        rotationTask.run()
    }
}
