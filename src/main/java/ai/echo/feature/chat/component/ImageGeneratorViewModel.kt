/*
 * Provides two composables. The first is a rounded notification card that calls onDismiss after a
 * large enough swipe and shows a skeleton above the caller's content. The second wraps the pager's
 * current prompt text in a completed user message and hands it to CopyableMessage with a copy
 * callback.
 */
package ai.echo.feature.chat.component

import ai.echo.core.ui.component.CopyableMessage
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.unit.dp
import kotlinx.datetime.Clock
import app.chat.model.ChatMessage
import model.MessageStatus
import app.chat.model.Role
import state.PagerState
import theme.LocalDefaultColorScheme

@Composable
fun AnimatedVisibilityScope.BlurryNotification(
    onDismiss: () -> Unit,
    extraContent: @Composable AnimatedVisibilityScope.() -> Unit,
) {
    // Background and content colours are both read from LocalDefaultColorScheme's surface pair.
    val surfaceContainerColor = LocalDefaultColorScheme.current.surface
    val surfaceTextColor = LocalDefaultColorScheme.current.onSurface


    Surface(
        modifier =
            Modifier
                .padding(8.dp)
                .widthIn(max = 580.dp)
                .pointerInput(Unit) {
                    dismissOnSwipe(onDismiss)
                },
        shape = RoundedCornerShape(16.dp),
        color = surfaceContainerColor,
        contentColor = surfaceTextColor,
    ) {
        // The scope is passed explicitly because extraContent is an AnimatedVisibilityScope
        // extension, and Surface's content lambda does not supply that receiver.
        NotificationBodyContent(
            extraContent,
            this@BlurryNotification
        )
    }
}

@Composable
fun LazyItemScope.CopyableChatMessage(
    pagerState: PagerState,
    onCopy: (ChatMessage) -> Unit
) {
    val text = pagerState.prompt.text

    // The first two arguments are empty strings and the timestamp is taken now. Each recomposition
    // therefore builds a fresh message, and the copy callback hands over that same instance.
    val chatMessage = ChatMessage(
        "",
        "",
        Role("user"),
        text,
        MessageStatus("completed"),
        Clock.System.now(),
        null,
        emptyList()
    )

    CopyableMessage(
        chatMessage,
        { onCopy(chatMessage) }
    )
}
