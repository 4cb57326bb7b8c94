// Not a library: the composable member F of the minifier's class g (the app's own code, its body not
// recovered). F(modifier) is a restartable composable whose only parameter is its modifier; the
// callers place it in an image slot with BoxScope.matchParentSize(). It stands in with an empty box
// of that modifier, so the slot keeps its size and draws nothing of its own.
@file:JvmName("gComposables")

package coil3.network

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** The image slot's placeholder: an empty box of [modifier] (body not recovered). */
@Composable
@JvmName("F")
fun imageSlotPlaceholder(modifier: Modifier) {
    Box(modifier)
}
