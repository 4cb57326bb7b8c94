/*
 * Places a child centered horizontally, with its center three quarters of the way down the
 * available space; layout direction is not used.
 */
package ai.echo.feature.splash

import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import kotlin.math.roundToInt

object SplashAlignment : Alignment {
    override fun align(size: IntSize, space: IntSize, layoutDirection: LayoutDirection): IntOffset {
        // For a 36x36 child in 1080x1920 space, x is 540 - 18 = 522 and y is 1440 - 18 = 1422.
        val centerX = (space.width / 2f - size.width / 2f).roundToInt()
        // ProgressIndicator 박스를 화면 하단 쪽에 배치 (75% 위치)
        val centerY = (space.height * 3 / 4f - size.height / 2f).roundToInt()
        return IntOffset(centerX, centerY)
    }
}
