package images

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource

/** The app's drawable image for Kotlin callers, as EchoImage draws it: foundation's Image of painterResource(id). */
@Composable
fun ResourceImage(id: Int, modifier: Modifier, contentDescription: String?) =
    Image(painterResource(id), contentDescription, modifier)
