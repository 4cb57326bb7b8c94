/*
 * Wraps material3's Scaffold so screens get the app's colours without passing them, and hands
 * every argument on unchanged. The default colours are read from LocalDefaultColorScheme during
 * the caller's composition, so they follow whichever scheme is provided nearest; the default
 * insets are material3's own.
 */
package app.discover

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.material3.Scaffold
import androidx.compose.material3.ScaffoldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.theme.EchoColorSchemeDefaults

/**
 * The screens' scaffold: material3's Scaffold with a [topBar] and a [bottomBar] (none by default),
 * on the theme's background with its text colour at 95 %.
 */
@Composable
@JvmName("AppScaffold")
fun AppScaffold(
    modifier: Modifier = Modifier,
    topBar: @Composable () -> Unit = {},
    bottomBar: @Composable () -> Unit = {},
    containerColor: Color = EchoColorSchemeDefaults.LocalDefaultColorScheme.current.background,
    contentColor: Color = EchoColorSchemeDefaults.LocalDefaultColorScheme.current.onBackgroundAt(0.95),
    contentWindowInsets: WindowInsets = ScaffoldDefaults.contentWindowInsets,
    content: @Composable (PaddingValues) -> Unit,
) {
    // content receives the PaddingValues that Scaffold computes from the bars and insets, and must
    // apply them itself to stay clear of the bars.
    Scaffold(
        modifier = modifier,
        topBar = topBar,
        bottomBar = bottomBar,
        containerColor = containerColor,
        contentColor = contentColor,
        contentWindowInsets = contentWindowInsets,
        content = content,
    )
}
