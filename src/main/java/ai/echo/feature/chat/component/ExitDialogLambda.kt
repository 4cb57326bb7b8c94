/*
 * Holds fixed composable lambdas: the dismiss and confirm labels for the blurry-message exit
 * dialog, plus lazy-list item content showing a loading indicator or nothing.
 */
package ai.echo.feature.chat.component

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.resources.StringIds

object ExitDialogLambda {
    /**
     * Row-scoped button content that shows only the localized dismiss label.
     */
    internal val TEXT_LAMBDA: @Composable (RowScope.() -> Unit) = {
                                Text(stringResource(StringIds.chat_blurry_message_exit_confirmation_dialog_dismiss_button))
    }
    internal val FILLED_LAMBDA: @Composable (RowScope.() -> Unit) = {
                        Text(stringResource(StringIds.chat_blurry_message_exit_confirmation_dialog_confirm_button))
    }
    /**
     * Stretches the indicator across the item width, inset 16dp on each side.
     */
    internal val LOADING_ITEM_LAMBDA: @Composable (LazyItemScope.() -> Unit) = {
        LoadingIndicator(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
        )
    }
    /**
     * Draws nothing; the list item exists but has no visible content.
     */
    internal val EMPTY_ITEM_LAMBDA: @Composable (LazyItemScope.() -> Unit) = {
    }
}
