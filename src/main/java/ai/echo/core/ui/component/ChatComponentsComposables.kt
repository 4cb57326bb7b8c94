/*
 * Draws three image-slot shapes for ChatComponentsCalls: an icon tinted in a given colour or the
 * local content colour, an empty box, and an icon centred on a coloured circle. Both icon forms
 * draw the same lazily built vector.
 */
@file:JvmName("ChatComponentsComposables")

package ai.echo.core.ui.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp
import app.theme.EchoColorSchemeDefaults.LocalDefaultColorScheme
import appicons.placeholderIcon

/** The image slots' icon (its drawing was not recovered: a placeholder disc), built once. */
private val imageSlotIcon: ImageVector by lazy { placeholderIcon("ImageSlot") }

/** [tint] as a colour, or [default] when it is 0 (not given). */
private fun colorOr(tint: Long, default: Color): Color = if (tint == 0L) default else Color(tint.toULong())

@Composable
@JvmName("tintedIcon")
fun tintedIcon(modifier: Modifier?, tint: Long) {
    // The tint is read as Color's packed ULong value, not as an ARGB int, and 0 falls back to the
    // local content colour.
    Icon(imageSlotIcon, null, modifier ?: Modifier, colorOr(tint, LocalContentColor.current))
}

@Composable
@JvmName("noIcon")
fun noIcon(modifier: Modifier?) {
    Box(modifier ?: Modifier)
}

@Composable
@JvmName("tintedCircleIcon")
fun tintedCircleIcon(modifier: Modifier?, tint: Long, background: Long) {
    // The caller's modifier comes before the background, so its size and padding decide where the
    // circle is drawn. A background of 0 uses onSurface at 0.08, and the icon sits 8 dp inside the
    // disc.
    Box(
        (modifier ?: Modifier).background(colorOr(background, LocalDefaultColorScheme.current.onSurfaceAt(0.08)), CircleShape),
        contentAlignment = Alignment.Center,
    ) {
        Icon(imageSlotIcon, null, Modifier.padding(8.dp), colorOr(tint, LocalContentColor.current))
    }
}
