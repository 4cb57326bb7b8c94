/*
 * Holds the two button labels for the key dialog: a private integer kind picks the text, with 0
 * showing "Cancel" and any other value "Confirm", and two shared companion instances cover both
 * cases.
 */
package ai.echo.feature.settings

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

// Button labels of the pro key dialog.
internal class DialogButtonContent private constructor(private val kind: Int) {

    @Composable
    fun RowScope.Content() {
        when (kind) {
            0 -> Text("Cancel")
            else -> Text("Confirm")
        }
    }

    companion object {
        val cancelButtonContent: DialogButtonContent = DialogButtonContent(0)
        val confirmButtonContent: DialogButtonContent = DialogButtonContent(1)
    }
}
