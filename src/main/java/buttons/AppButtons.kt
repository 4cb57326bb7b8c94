package buttons

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** The shape of the app's buttons. */
val ButtonShape = RoundedCornerShape(16.dp)

/** The app's buttons: a filled main action and an outlined one with an icon before its text. */
object AppButtons {
    @Composable
    fun Filled(onClick: () -> Unit, modifier: Modifier = Modifier, enabled: Boolean = true, content: @Composable RowScope.() -> Unit) {
        Button(onClick = onClick, modifier = modifier, enabled = enabled, shape = ButtonShape, content = content)
    }

    @Composable
    fun Outlined(onClick: () -> Unit, icon: @Composable () -> Unit, text: @Composable () -> Unit, modifier: Modifier = Modifier) {
        OutlinedButton(onClick = onClick, modifier = modifier, shape = ButtonShape) {
            icon()
            text()
        }
    }
}
