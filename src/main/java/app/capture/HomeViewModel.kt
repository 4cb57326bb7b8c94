// The capture's drawing of the rects of sensitive views onto a screenshot
// (ScreenshotOcclusionHandler passes it the rects it collected): drawRects, moved out of
// DebugHelper, a class the minifier merged from library members.
package app.capture

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect

/**
 * The class holds no state, and drawRects is reached through its companion.
 */
class HomeViewModel {
    companion object {
        /**
         * Paint's default style is FILL, so each rect is covered in solid red, hiding what lies
         * under it; the stroke width does not change a filled rect.
         */
        fun drawRects(canvas: Canvas, rects: List<Rect>) {
            try {
                // An empty list draws nothing.
                if (rects.isNotEmpty()) {
                    rects.forEach { rect ->
                        val paint = Paint().apply {
                            color = Color.RED
                            strokeWidth = 3f
                        }
                        // Rects are drawn in the canvas's current coordinates. If a draw throws
                        // partway through, the rects already drawn stay on the canvas.
                        canvas.drawRect(rect, paint)
                    }
                }
            } catch (e: Exception) {
                // Drawing failures are swallowed so a debug overlay never breaks the caller.
                e.message
            }
        }
    }
}
