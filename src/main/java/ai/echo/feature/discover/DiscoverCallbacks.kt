package ai.echo.feature.discover

import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.drawscope.DrawScope
import app.chat.model.DiscoverSection
import androidx.compose.ui.unit.DpSize

// Kind 0 opens a section, 1 stores a measured size, any other kind draws the brush behind the content.
class DiscoverCallbacks(
    private val kind: Int,
    private val target: Any
) : (Any) -> Unit {
    /**
     * Both target and value must match the kind's expected types, or the casts throw.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any) {
        when (kind) {
            0 -> {
                val section = value as DiscoverSection
                (target as (String) -> Unit).invoke(section.id)
            }
            // Overwrites the stored size with each new measurement.
            1 -> (target as MutableState<DpSize>).value = value as DpSize
            else -> (value as DrawScope).drawRect(target as Brush)
        }
    }
}
