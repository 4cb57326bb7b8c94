/*
 * Shows a five-star rating prompt whose title, text and confirm label follow the number of stars
 * chosen, and hands that number to the caller. The count is kept in saveable state, so it survives
 * recreation such as rotation. Tapping a star sets the count, and the confirm button stays
 * disabled until at least one star is picked.
 */
package ai.echo.core.ui.component

import ai.echo.R
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Star
import androidx.compose.material.icons.outlined.StarOutline
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource

/**
 * The app rating dialog of the chat, the image generator and the ancestry analyzer: five stars,
 * the title and text of the rating picked, and the button that hands it to [onRating] (the rating
 * result handler). [onDismiss], when given, closes it without a rating.
 */
@Composable
fun RatingDialog(onRating: (Int) -> Unit, onDismiss: (() -> Unit)? = null, modifier: Modifier? = null) {
    // Zero means no star has been chosen yet. The only assignment sets 1 to 5 from a star tap, so
    // the count never goes back to zero once a star is tapped.
    var rating by rememberSaveable { mutableIntStateOf(0) }
    // Picks the title and text pair by range: 0 gives the initial prompt, 1 to 3 the below-four
    // pair, 4 its own pair, and 5 falls to else. For example, a tap on the third star gives 3,
    // which takes the second branch.
    val (title, text) = when {
        rating == 0 -> R.string.rating_dialog_initial_title to R.string.rating_dialog_initial_text
        rating < 4 -> R.string.rating_dialog_below_four_stars_title to R.string.rating_dialog_below_four_stars_text
        rating == 4 -> R.string.rating_dialog_four_stars_title to R.string.rating_dialog_four_stars_text
        else -> R.string.rating_dialog_five_stars_title to R.string.rating_dialog_five_stars_text
    }
    // A back press or outside tap calls onDismiss only when one was given; with null it does
    // nothing here, so only onRating can end the dialog.
    AlertDialog(
        onDismissRequest = { onDismiss?.invoke() },
        modifier = modifier ?: Modifier,
        confirmButton = {
            TextButton(onClick = { onRating(rating) }, enabled = rating > 0) {
                // Five stars show the rate label and any other count shows the send label,
                // including the zero count of the disabled button.
                Text(stringResource(if (rating == 5) R.string.rating_dialog_rate_button else R.string.rating_dialog_send_button))
            }
        },
        title = { Text(stringResource(title)) },
        text = {
            Column {
                Text(stringResource(text))
                Row {
                    for (star in 1..5) {
                        // Each click lambda captures its own loop value, so tapping the fourth
                        // star sets rating to 4. The tags ratingStar1 to ratingStar5 let UI tests
                        // find each star.
                        IconButton(onClick = { rating = star }, modifier = Modifier.testTag("ratingStar$star")) {
                            // Stars up to the rating are filled and the rest are outlined: with
                            // rating 3, stars 1 to 3 are filled and 4 and 5 are outlined. Each
                            // icon's description is its star number.
                            Icon(if (star <= rating) Icons.Filled.Star else Icons.Outlined.StarOutline, star.toString())
                        }
                    }
                }
            }
        },
    )
}
