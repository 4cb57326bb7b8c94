/*
 * Acts as a one-argument callback whose behaviour depends on kind. Kind 0 is a placement step that
 * puts a Placeable at an animated offset, kept within the constraints. Every other kind counts
 * taps and runs a settings toggle action on the tenth close-together tap. All four fields are
 * typed Any and cast inside invoke, so callers must pass the types each branch expects, or the
 * casts throw.
 */
package ai.echo.core.ui.component

import ai.echo.feature.settings.SettingsToggleAction
import androidx.compose.animation.core.Animatable
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.IntSize
import kotlin.jvm.internal.Ref
import kotlin.time.Duration
import kotlinx.datetime.Clock
import kotlinx.datetime.Instant

/**
 * For kind 0 the fields are an Animatable of Offset, Constraints, the Placeable and a State of
 * IntSize. Otherwise they are a ref to the last tap Instant, the maximum gap Duration, an IntRef
 * count and the toggle action.
 */
class LayoutOrTickLambda(
    val payload: Any,
    val constraints: Any,
    val counter: Any,
    val tickAction: Any,
    val kind: Int
) : (Any?) -> Unit {

    override fun invoke(arg: Any?) {
        when (kind) {
            0 -> {
                val scope = arg as Placeable.PlacementScope
                val animated = (payload as Animatable<*, *>).value as Offset
                val bounds = constraints as Constraints
                val size = (tickAction as State<*>).value as IntSize
                // Keep the placeable inside the available space
                val maxX = (bounds.maxWidth - size.width).coerceAtLeast(0).toFloat()
                // Example: maxWidth 300 and width 100 give maxX 200, so an animated x of 250 is
                // placed at 200 and an x of -20 at 0. If the placeable is wider than the bounds,
                // the limit is 0.
                val maxY = (bounds.maxHeight - size.height).coerceAtLeast(0).toFloat()
                val offset = Offset(animated.x.coerceIn(0f, maxX), animated.y.coerceIn(0f, maxY))
                with(scope) {
                    (counter as Placeable).place(offset.x.toInt(), offset.y.toInt())
                }
            }
            else -> {
                val now = Clock.System.now()
                @Suppress("UNCHECKED_CAST")
                val last = payload as Ref.ObjectRef<Instant>
                val count = counter as Ref.IntRef
                // Taps too far apart restart the count
                if ((now - last.element) > (constraints as Duration)) {
                    count.element = 0
                }
                // The timestamp is updated on every tap, so the gap is always measured between
                // consecutive taps.
                last.element = now
                // With a one-second gap, ten taps each under a second apart fire the action once.
                // The count then restarts at 0, so ten more taps are needed to fire it again.
                if (++count.element == 10) {
                    count.element = 0
                    (tickAction as SettingsToggleAction).invoke()
                }
            }
        }
    }
}
