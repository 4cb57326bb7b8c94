/*
 * Stateless composables for the image generator screen draw small fixed pieces: a title icon,
 * icons for the empty, error and placeholder states, and a centered text for a cancelled
 * generation. None of them takes parameters or holds state. Each reads its icon from a provider
 * object or its text from string resources. None calls another, so each can be placed on its own.
 */
package ai.echo.feature.imagegenerator

import acquisition.AcquisitionUtils
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.h
import androidx.compose.foundation.layout.l
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import errors.ChatErrorIcons
import feedback.FeedbackIcons
import gallery.GalleryUtils
import localization.ChatResources
import app.resources.StringIds
import app.theme.EchoFonts

internal object ImageGeneratorComposables {

    @Composable
    fun TitleLabel() {
        // `contentDescription` is null, so accessibility services treat the icon as decorative and
        // skip it.
        Icon(
            imageVector = FeedbackIcons.icon(),
            contentDescription = null,
            modifier = Modifier.padding(2.dp).h(12.dp),
        )
    }

    // region Placeholder contents

    @Composable
    fun EmptyStateContent() {
        // Also decorative: no content description, and no size or padding of its own.
        Icon(
            imageVector = GalleryUtils.emptyStateIcon(),
            contentDescription = null,
        )
    }

    @Composable
    fun ChatErrorContent() {
        // Sized by the caller's layout, since no modifier is passed.
        Icon(
            imageVector = ChatErrorIcons.errorIcon(),
            contentDescription = null,
        )
    }

    @Composable
    fun PlaceholderContent() {
        // The box takes the given modifier and centers the icon inside whatever bounds it gets.
        Box(modifier = Modifier.l(44.dp), contentAlignment = Alignment.Center) {
            Icon(
                imageVector = AcquisitionUtils.placeholderIcon(),
                contentDescription = null,
            )
        }
    }

    // endregion

    // region Cancelled message

    @Composable
    fun CancelledMessage() {
        Box(contentAlignment = Alignment.Center) {
            // The text style comes from `LocalEchoFontFamily.current`, so it follows whatever that
            // composition local provides where this is called.
            Text(
                text = ChatResources.stringResource(StringIds.image_generator_cancelled),
                modifier = Modifier.padding(12.dp),
                textAlign = TextAlign.Center,
                style = EchoFonts.LocalEchoFontFamily.current.bodyLight16
            )
        }
    }

    // endregion
}
