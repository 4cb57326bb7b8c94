/*
 * Adds an extension that appends an OnDpSizeChangedElement carrying the given callback to the end
 * of the modifier chain.
 */
package ai.echo.core.ui.layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.DpSize

fun Modifier.onDpSizeChanged(onDpSizeChanged: (DpSize) -> Unit): Modifier {
    return this.then(
        OnDpSizeChangedElement(
            onDpSizeChanged = onDpSizeChanged
        )
    )
}
