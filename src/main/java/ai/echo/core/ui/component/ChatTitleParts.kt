/*
 * Builds the chat top bar's title rows. Each plain entry function takes the caller's composer and
 * hands on through ChatTitleCalls to a matching composable. Every row pads the caller's modifier
 * by 16 dp horizontally, centres its children vertically and ends with the same one-line title
 * text. Before the text it puts nothing, a vector icon or a remote image.
 */
package ai.echo.core.ui.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.resources.StringIds
import image.RemoteImage

// The chat top bar's title rows (ChatTitleContent's variant 0). The first four functions are the
// forms that decompiled code calls with the composer and masks in hand; they reach the composables
// below through ChatTitleCalls (a composable is called with a composer from Java only).

/** The title of a chat without a chatbot: [label], or the default chat title when it is null. */
fun LabeledText(modifier: Modifier?, label: String?, composer: Composer, changed: Int) =
    ChatTitleCalls.label(modifier, label, composer, changed)

/** A premium chatbot's title: [icon] (the pro icon) before [title]. */
fun PaywallFeatureRow(changed: Int, composer: Composer, modifier: Modifier?, icon: ImageVector, title: String) =
    ChatTitleCalls.iconRow(modifier, icon, title, composer, changed)

/** A chatbot's title with its icon for the current theme ([imageUrl]) before its name. */
fun SectionHeader(title: String, imageUrl: String, modifier: Modifier?, composer: Composer, changed: Int) =
    ChatTitleCalls.imageRow(title, imageUrl, false, modifier, composer, changed)

/** A chatbot's title with its round image ([imageUrl], none when null) before its name. */
fun SectionSubheader(title: String, imageUrl: String?, modifier: Modifier?, composer: Composer, changed: Int) =
    ChatTitleCalls.imageRow(title, imageUrl, true, modifier, composer, changed)

@Composable
private fun TitleText(title: String) {
    // The title stays on one line without wrapping, so a long title is cut with an ellipsis rather
    // than making the top bar taller.
    Text(title, maxLines = 1, softWrap = false, overflow = TextOverflow.Ellipsis)
}

/** [LabeledText]'s composable. */
@Composable
@JvmName("chatTitleLabel")
fun ChatTitleLabel(modifier: Modifier?, label: String?) {
    // The padding follows the caller's modifier, so any size or background the caller sets
    // includes the 16 dp inset.
    Row(modifier = (modifier ?: Modifier).padding(horizontal = 16.dp), verticalAlignment = Alignment.CenterVertically) {
        // A null label falls back to the chat_title string resource, which is resolved during
        // composition.
        TitleText(label ?: stringResource(StringIds.chat_title))
    }
}

/** [PaywallFeatureRow]'s composable. */
@Composable
@JvmName("chatTitleIconRow")
fun ChatTitleIconRow(modifier: Modifier?, icon: ImageVector, title: String) {
    Row(
        modifier = (modifier ?: Modifier).padding(horizontal = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The icon is fixed at 24 dp, whatever size the vector itself declares, and the row spaces
        // it 8 dp from the title.
        Icon(icon, contentDescription = null, modifier = Modifier.size(24.dp))
        TitleText(title)
    }
}

/** [SectionHeader]'s and [SectionSubheader]'s composable; [round] clips the image to a circle. */
@Composable
@JvmName("chatTitleImageRow")
fun ChatTitleImageRow(title: String, imageUrl: String?, round: Boolean, modifier: Modifier?) {
    Row(
        modifier = (modifier ?: Modifier).padding(horizontal = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Without an image URL only the title is drawn, so no 8 dp gap appears before it.
        if (imageUrl != null) {
            val imageModifier = Modifier.size(24.dp)
            // A round image is clipped to a circle and cropped to fill it. A square one is fitted
            // whole inside the 24 dp box, which can leave empty bands.
            RemoteImage(
                imageUrl,
                if (round) imageModifier.clip(CircleShape) else imageModifier,
                contentScale = if (round) ContentScale.Crop else ContentScale.Fit,
            )
        }
        TitleText(title)
    }
}
