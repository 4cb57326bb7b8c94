/*
 * Draws a rounded bar made of a looping equalizer animation, a cycling line of reading text and a
 * stop button. StopIconButton is the public entry and lays the three out in a Row. All colors come
 * from the surrounding content color. The surface uses that color at reduced alpha, the equalizer
 * is tinted with it, and the stop button fills with it while drawing its icon in the scheme
 * background color.
 */
package ai.echo.core.ui.component

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Stop
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ai.echo.R as AnimationsR
import com.airbnb.lottie.LottieProperty
import com.airbnb.lottie.SimpleColorFilter
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.rememberLottieComposition
import com.airbnb.lottie.compose.rememberLottieDynamicProperties
import com.airbnb.lottie.compose.rememberLottieDynamicProperty
import ai.echo.R
import app.theme.EchoColorSchemeDefaults.LocalDefaultColorScheme as LocalColorScheme
import androidx.compose.material3.LocalContentColor as LocalForegroundColor
import app.theme.EchoFonts.LocalEchoFontFamily as LocalTypography
import app.theme.EchoColorSchemeDefaults.overlayOnBackground as compositeOverBackground

/**
 * The list order is the order the texts cycle through. Any index reported by
 * animateReadingTextLoop must stay within 0 to 3.
 */
private val readingTextIds = listOf(
    R.string.chat_reading_text_1,
    R.string.chat_reading_text_2,
    R.string.chat_reading_text_3,
    R.string.chat_reading_text_4
)

@Composable
private fun AnimatedReadingText(
    modifier: Modifier
) {
    // This is held in state so that each index the loop reports recomposes the Text. It starts at
    // the first string.
    var index by remember { mutableIntStateOf(0) }

    // Keying on Unit starts the loop once when the text enters composition. Recomposition does not
    // restart it, and the loop is cancelled when the text leaves.
    LaunchedEffect(Unit) {
        animateReadingTextLoop { newIndex ->
            index = newIndex
        }
    }

    Text(
        text = stringResource(readingTextIds[index]),
        style = LocalTypography.current.bodyRegular16,
        color = LocalForegroundColor.current,
        modifier = modifier
    )
}

@Composable
private fun Equalizer(modifier: Modifier) {
    // aspectRatio(1f) keeps the animation square at the given size. clipToBounds stops any of its
    // drawing from spilling outside the box.
    Box(
        modifier = modifier.aspectRatio(1f).clipToBounds()
    ) {
        val composition by rememberLottieComposition(LottieCompositionSpec.RawRes(AnimationsR.raw.equalizer_new))

        // The "**" key path matches every layer, so the whole animation is tinted with the current
        // content color.
        val property = rememberLottieDynamicProperty(
            LottieProperty.COLOR_FILTER,
            SimpleColorFilter(LocalForegroundColor.current.toArgb()),
            "**"
        )

        // The animation loops forever. Until the raw resource has loaded, the composition is null.
        LottieAnimation(
            composition = composition,
            modifier = Modifier.fillMaxSize(),
            iterations = LottieConstants.IterateForever,
            dynamicProperties = rememberLottieDynamicProperties(property)
        )
    }
}

@Composable
fun StopIconButton(
    onStopClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    Surface(
        modifier = modifier,
        shape = RoundedCornerShape(24),
        color = compositeOverBackground(LocalForegroundColor.current.copy(alpha = 0.32f)),
        contentColor = LocalForegroundColor.current
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Equalizer(Modifier.size(24.dp))
            // weight(1f) gives the text all the width left between the fixed 24dp equalizer and
            // the stop button.
            AnimatedReadingText(Modifier.weight(1f))
            StopButton(onStopClick)
        }
    }
}

@Composable
internal fun StopButton(
    onStopClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // The clip is applied before clickable and background, so both the press feedback and the fill
    // follow the rounded shape.
    Box(
        modifier = modifier
            .clip(RoundedCornerShape(16))
            .clickable(onClick = onStopClick)
            .background(LocalForegroundColor.current)
            .pointerInput(Unit) {}
    ) {
        // The icon uses the scheme's background color against a box filled with the content color,
        // which inverts the bar's colors so the icon stands out.
        CompositionLocalProvider(LocalContentColor provides LocalColorScheme.current.background) {
            Icon(
                imageVector = Icons.Filled.Stop,
                contentDescription = null
            )
        }
    }
}
