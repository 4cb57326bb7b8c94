// Stands in for Cloudy's RenderScriptToolkit (com.skydoves.cloudy.internals.render), the native
// (JNI) RenderScript intrinsics replacement whose library is not served here. Only the member the
// app calls: a, the toolkit's blur(inputBitmap, radius), done in Kotlin as three box-blur passes per
// axis (close to the toolkit's Gaussian) over the bitmap's ARGB pixels.
package com.skydoves.cloudy.internals.render

import android.graphics.Bitmap

object RenderScriptToolkit {
    /**
     * blur(inputBitmap, radius): a new ARGB_8888 bitmap holding [bitmap] blurred with [radius]
     * (1 to 25 pixels, as the toolkit allows); null when there is no bitmap.
     */
    @JvmStatic
    fun a(radius: Int, bitmap: Bitmap?): Bitmap? {
        require(radius in 1..25) { "The radius should be between 1 and 25. $radius provided." }
        if (bitmap == null) return null
        val width = bitmap.width
        val height = bitmap.height
        val pixels = IntArray(width * height)
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height)
        val scratch = IntArray(pixels.size)
        // Three box passes per axis only approximate the toolkit's Gaussian kernel, so pixel
        // values differ slightly from its output.
        repeat(3) {
            boxBlur(pixels, scratch, width, height, radius, horizontal = true)
            boxBlur(scratch, pixels, width, height, radius, horizontal = false)
        }
        // The output is always ARGB_8888 and any input config is read, whereas the toolkit accepts
        // only ARGB_8888 or ALPHA_8 input and returns the input's config.
        val output = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        output.setPixels(pixels, 0, width, 0, 0, width, height)
        return output
    }

    /** One box-blur pass along rows or columns from [src] into [dst]; edges repeat the border pixel. */
    private fun boxBlur(src: IntArray, dst: IntArray, width: Int, height: Int, radius: Int, horizontal: Boolean) {
        val lines = if (horizontal) height else width
        val length = if (horizontal) width else height
        val window = 2 * radius + 1
        for (line in 0 until lines) {
            fun index(i: Int): Int {
                val p = i.coerceIn(0, length - 1)
                return if (horizontal) line * width + p else p * width + line
            }
            var a = 0; var r = 0; var g = 0; var b = 0
            for (i in -radius..radius) {
                val c = src[index(i)]
                a += c ushr 24; r += (c shr 16) and 0xFF; g += (c shr 8) and 0xFF; b += c and 0xFF
            }
            for (i in 0 until length) {
                dst[index(i)] = ((a / window) shl 24) or ((r / window) shl 16) or ((g / window) shl 8) or (b / window)
                val out = src[index(i - radius)]
                val inc = src[index(i + radius + 1)]
                a += (inc ushr 24) - (out ushr 24)
                r += ((inc shr 16) and 0xFF) - ((out shr 16) and 0xFF)
                g += ((inc shr 8) and 0xFF) - ((out shr 8) and 0xFF)
                b += (inc and 0xFF) - (out and 0xFF)
            }
        }
    }
}
