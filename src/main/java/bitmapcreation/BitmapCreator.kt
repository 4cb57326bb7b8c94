// Makes the bitmap of a capture screenshot: the display's size at the screenshots' scale.
package bitmapcreation

import android.app.Activity
import android.graphics.Bitmap
import bitmaputil.ScreenShotBitmapUtil
import display.DisplayHelper

class BitmapCreator(private val bitmapUtil: ScreenShotBitmapUtil) {
    fun createBitmap(activity: Activity): Bitmap {
        val size = DisplayHelper.getDisplaySize(activity)
        val scale = bitmapUtil.scaleFactor
        // maxOf(1, …) keeps each side at least one pixel, since createBitmap rejects zero: a
        // 1080x2400 display at scale 0.5 gives a 540x1200 bitmap, and scale 0 still gives 1x1.
        return Bitmap.createBitmap(
            maxOf(1, (size.x * scale).toInt()),
            maxOf(1, (size.y * scale).toInt()),
            Bitmap.Config.ARGB_8888,
        )
    }
}
