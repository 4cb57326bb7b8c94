package ai.echo.feature.chat.component

import ai.echo.R
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.Stop
import androidx.compose.material3.FilledTonalButton
import androidx.compose.material3.Icon
import androidx.compose.material3.SmallFloatingActionButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.compositeOver
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import app.chat.model.Themeable
import app.theme.EchoColorScheme
import app.theme.EchoColorSchemeDefaults
import app.theme.EchoTypography
import app.ui.compose.ComposeHelpers
import image.RemoteImage

// The pieces the chat's components (ChatComponents.kt) draw with and no file holds, written from
// their calls onto the app's theme: icons, the avatar, the list's buttons, the dialog and top bar
// frames, and the colour and type roles under the names those components use.

/** The chat components' chevron: the back arrow (turned), the expand arrow, the exit button. */
object ChatIcons {
    fun u(): ImageVector = Icons.AutoMirrored.Filled.KeyboardArrowRight
}

/** A chatbot's round icon. */
@Composable
fun ChatbotAvatar(imageUrl: String?, modifier: Modifier?) {
    RemoteImage(imageUrl, (modifier ?: Modifier).size(24.dp).clip(CircleShape))
}

/** Scrolls the message list to its end. */
@Composable
fun ScrollToBottomButton(onClick: () -> Unit, modifier: Modifier) {
    SmallFloatingActionButton(onClick = onClick, modifier = modifier) {
        Icon(Icons.Filled.KeyboardArrowDown, null)
    }
}

/** Stops the answer streaming in; its label shows unless the scroll button stands beside it. */
@Composable
fun StopButton(onClick: () -> Unit, modifier: Modifier, showLabel: Boolean) {
    FilledTonalButton(onClick = onClick, modifier = modifier) {
        Icon(Icons.Filled.Stop, stringResource(R.string.chat_stop_button))
        if (showLabel) Text(stringResource(R.string.chat_stop_button))
    }
}

/** Shows that an answer is being written. */
@Composable
fun TypingIndicator(modifier: Modifier, large: Boolean) {
    Text("• • •", modifier, style = if (large) LocalTypography.titleBold18 else LocalTypography.bodyRegular16)
}

/** The app's alert dialog (dialog.AppAlertDialog) under the names the chat's dialogs call. */
@Composable
fun AppAlertDialog(
    onDismissRequest: () -> Unit,
    buttons: @Composable () -> Unit,
    title: @Composable () -> Unit,
    text: @Composable () -> Unit,
) {
    dialog.AppAlertDialog(onDismissRequest, buttons, title = title, text = text)
}

/** The app's top bar: [title], the [navigationIcon] slot and the [actions]. */
@Composable
fun AppTopBar(
    title: @Composable () -> Unit,
    modifier: Modifier,
    navigationIcon: @Composable () -> Unit,
    actions: @Composable RowScope.() -> Unit,
) {
    ComposeHelpers.SlotLayout(title, modifier, navigationIcon, { Row { actions() } })
}

/** A themed value for the current theme. */
fun <T> Themeable<T>.resolve(isDark: Boolean): T = select(isDark)

/** What the chat's bubbles show for an assistant without a chatbot. */
class BubbleStyle {
    @Composable
    fun defaultTitle(): String = stringResource(R.string.chat_title)
}

val LocalBubbleStyle = staticCompositionLocalOf { BubbleStyle() }

/** The surface the chat's cards and suggestions stand on: the theme's surface. */
object LocalSurfaceColor {
    val current: Color @Composable get() = EchoColorSchemeDefaults.LocalDefaultColorScheme.current.surface
}

/** [color] laid over the background, so a see-through surface colour draws opaque. */
@Composable
fun resolveSurfaceColor(color: Color): Color =
    color.takeIf { it != Color.Unspecified }?.compositeOver(EchoColorSchemeDefaults.LocalDefaultColorScheme.current.background)
        ?: EchoColorSchemeDefaults.LocalDefaultColorScheme.current.surface

private val LocalTypography: EchoTypography @Composable get() = app.theme.EchoFonts.LocalEchoFontFamily.current

// Colour roles of the chat components.
fun EchoColorScheme.withAlpha(alpha: Double): Color = onBackgroundAt(alpha)
val EchoColorScheme.primaryText: Color get() = onBackground
val EchoColorScheme.buttonContainer: Color get() = primary
val EchoColorScheme.buttonContent: Color get() = onPrimary

// Type roles of the chat components.
val EchoTypography.headerText: TextStyle get() = subtitleSemiBold16
val EchoTypography.overlayTitle: TextStyle get() = titleBold18
val EchoTypography.overlayCaption: TextStyle get() = bodyRegular12
val EchoTypography.chipText: TextStyle get() = bodyRegular14
val EchoTypography.buttonText: TextStyle get() = buttonSemiBold14
