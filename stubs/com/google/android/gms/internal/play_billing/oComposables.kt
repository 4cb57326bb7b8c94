// Not a library: the Kotlin members of the minifier's class o (the app's own code, whose bodies were
// not recovered; each stands in with what its callers show):
// - stopIcon: the icon of the stop button beside the "Stop" text (the speaking bar, through
//   widgets.IconWidgets) and of the input bar while an answer is written; a filled square, built
//   once.
// - H(modifier): a restartable composable whose only parameter is its modifier, placed in an image
//   slot with BoxScope.matchParentSize(); an empty box of that modifier.
// - G(checked, onCheckedChange, modifier, enabled, interactionSource): the app's switch; material3's
//   Switch with those arguments.
@file:JvmName("oComposables")

package com.google.android.gms.internal.play_billing

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.material3.Switch
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

private var stop: ImageVector? = null

/** The stop icon: a 12 by 12 square centred in a 24 by 24 viewport (body not recovered). */
fun stopIcon(): ImageVector = stop ?: ImageVector.Builder(
    name = "Stop",
    defaultWidth = 24.dp,
    defaultHeight = 24.dp,
    viewportWidth = 24f,
    viewportHeight = 24f,
).path(fill = SolidColor(Color.Black)) {
    moveTo(6f, 6f)
    horizontalLineTo(18f)
    verticalLineTo(18f)
    horizontalLineTo(6f)
    close()
}.build().also { stop = it }

/** The image slot's placeholder: an empty box of [modifier] (body not recovered). */
@Composable
@JvmName("H")
fun imageSlotBox(modifier: Modifier) {
    Box(modifier)
}

/** The app's switch: material3 Switch (body not recovered). */
@Composable
@JvmName("G")
fun appSwitch(
    checked: Boolean,
    onCheckedChange: ((Boolean) -> Unit)?,
    modifier: Modifier,
    enabled: Boolean,
    interactionSource: MutableInteractionSource?,
) {
    Switch(
        checked = checked,
        onCheckedChange = onCheckedChange,
        modifier = modifier,
        enabled = enabled,
        interactionSource = interactionSource,
    )
}
