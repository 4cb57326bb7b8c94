package images

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource

/** The app's drawable image for Kotlin callers, as EchoImage draws it: foundation's Image of painterResource(id). */
@Composable
fun ResourceImage(id: Int, modifier: Modifier, contentDescription: String?) =
    Image(painterResource(id), contentDescription, modifier)

/** The app's drawable image, placed in its bounds by [alignment] and [contentScale]; decorative. */
@Composable
fun ResourceImage(id: Int, modifier: Modifier, alignment: Alignment = Alignment.Center, contentScale: ContentScale = ContentScale.Fit) =
    Image(painterResource(id), null, modifier, alignment, contentScale)
