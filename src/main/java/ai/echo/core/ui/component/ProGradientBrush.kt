@file:OptIn(InternalComposeApi::class)

package ai.echo.core.ui.component

import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.ui.graphics.Brush
import app.theme.EchoColorSchemeDefaults.LocalDefaultColorScheme
import brush.gradientBrush

/**
 * The pro gradient brush of the current colour scheme, read with the composer in hand: the name
 * under which ComposeContentLambda2 calls it for the special offer's exit dialog title (the paywall's
 * dialogTextColor()).
 */
fun fontProviderPolicy(composer: Composer): Brush = gradientBrush(composer.consume(LocalDefaultColorScheme).proGradient)
