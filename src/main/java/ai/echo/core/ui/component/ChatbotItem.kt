/*
 * Draws a chatbot card from a Chatbot. It reads colours, fonts and icons from composition locals
 * and reports taps and favorite toggles through callbacks, holding no state of its own.
 * ChatbotItemWithTheme wraps the card in the chatbot's accent colour, which the card reads through
 * LocalAccentColor.
 */
package ai.echo.core.ui.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.chat.model.Chatbot
import app.theme.AccentColorProvider
import app.theme.AccentColorProvider.LocalEchoColorScheme as LocalAccentColor
import app.theme.EchoColorSchemeDefaults.LocalDefaultColorScheme
import app.theme.EchoFonts.LocalEchoFontFamily
import app.ui.resources.LocalResources2
import app.ui.resources.Resources2
import image.RemoteImage

/**
 * A chatbot's card (discover, favorites, home): its image, the favorite toggle, its name with the
 * new badge and, for a user without pro, the pro icon on a pro chatbot, and its description. A tap
 * on the card calls [onClick]; the toggle calls [onFavoriteClick] with the new state (true: make
 * it a favorite). Icons come from [resources] (null: the app's set).
 */
@Composable
fun ChatbotItem(
    chatbot: Chatbot,
    isUserPro: Boolean,
    onClick: () -> Unit,
    onFavoriteClick: (Boolean) -> Unit,
    modifier: Modifier?,
    resources: Resources2?,
) {
    // A null resources falls back to the local set. ChatbotItemWithTheme always passes a non-null
    // default, so this fallback serves only direct callers.
    val icons = resources ?: LocalResources2.current
    val colors = LocalDefaultColorScheme.current
    val typography = LocalEchoFontFamily.current
    // The favorite state comes from whether favoriteInstant is set. The card keeps no copy of it,
    // so the state changes only when the caller passes an updated chatbot.
    val isFavorite = chatbot.favoriteInstant != null
    Surface(
        onClick = onClick,
        modifier = modifier ?: Modifier,
        shape = RoundedCornerShape(16.dp),
        color = colors.surface,
        contentColor = colors.onSurface,
    ) {
        Column(Modifier.padding(12.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                // The image is the chatbot's own image, or else its large icon picked for the
                // current dark or light scheme.
                RemoteImage(
                    chatbot.image ?: chatbot.largeIcon?.select(colors.isDark),
                    Modifier.size(48.dp).clip(CircleShape),
                    contentScale = ContentScale.Crop,
                )
                // The weighted spacer takes the remaining width and pushes the favorite toggle to
                // the end of the row.
                Spacer(Modifier.weight(1f))
                // The callback gets the requested state, not the current one: tapping an already
                // favorited chatbot reports false.
                IconButton(onClick = { onFavoriteClick(!isFavorite) }) {
                    Icon(
                        if (isFavorite) icons.favoritedIcon else icons.favoriteIcon,
                        contentDescription = null,
                        tint = if (isFavorite) LocalAccentColor.current else LocalContentColor.current,
                    )
                }
            }
            Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(4.dp)) {
                // Weight with fill = false lets a long name shrink and end in an ellipsis, leaving
                // room for the pro icon and the badge, without stretching a short name.
                Text(
                    chatbot.name,
                    modifier = Modifier.weight(1f, fill = false),
                    style = typography.subtitleSemiBold16,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                )
                // The pro icon shows only for a pro chatbot seen by a user without pro; pro users
                // see no marker.
                if (chatbot.isPro && !isUserPro) {
                    Icon(icons.proIcon, contentDescription = null, modifier = Modifier.size(16.dp))
                }
                if (chatbot.isNew) {
                    // The badge's surface takes the accent colour, and its content uses onAccent.
                    Surface(shape = RoundedCornerShape(8.dp), color = LocalAccentColor.current, contentColor = colors.onAccent) {
                        ChatComposables.NewBadge()
                    }
                }
            }
            // A null description leaves the text out entirely; a long one is cut at three lines.
            chatbot.description?.let {
                Text(
                    it,
                    style = typography.bodyRegular14,
                    color = colors.onSurfaceAt(0.52),
                    maxLines = 3,
                    overflow = TextOverflow.Ellipsis,
                )
            }
        }
    }
}

/**
 * [ChatbotItem] in the chatbot's own colour: its colorType (1 to 5) picks the accent colour that the
 * card's accents (favorite, new badge) are drawn in; without one the content colour is used.
 */
@Composable
fun ChatbotItemWithTheme(
    chatbot: Chatbot,
    isUserPro: Boolean,
    onClick: () -> Unit,
    onFavoriteClick: (Boolean) -> Unit,
    modifier: Modifier = Modifier,
    resources: Resources2 = LocalResources2.current,
) {
    AccentColorProvider.provideAccentColor(chatbot.colorType) {
        ChatbotItem(chatbot, isUserPro, onClick, onFavoriteClick, modifier, resources)
    }
}
