/*
 * Holds the new-chat button's content, a Text showing the localized new_chat_button string.
 */
package ai.echo.feature.discover

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.resources.StringIds

val newChatButton: @Composable () -> Unit = {
    Text(stringResource(StringIds.new_chat_button))
}
