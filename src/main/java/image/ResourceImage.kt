/*
 * Draws a drawable resource by its id with foundation's Image.
 */
package image

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource

/** A drawable resource of the app drawn with [contentScale], as the chat's buttons draw their background. */
@Composable
fun ResourceImage(id: Int, modifier: Modifier, contentDescription: String?, contentScale: ContentScale) {
    // contentScale is passed by name because the next positional slot is alignment, which stays
    // centered.
    Image(painterResource(id), contentDescription, modifier, contentScale = contentScale)
}
