// The scale of the capture's screenshots to the display (1: full size).
package bitmaputil

class ScreenShotBitmapUtil {
    /**
     * BitmapCreator multiplies the display size by this value, so a value below 1 shrinks the
     * screenshot bitmap.
     */
    var scaleFactor = 1f
}
