/*
 * Renders a special-offer paywall in Compose. SpecialOfferPaywallScreen reads PaywallViewModel
 * state and shows one of three things depending on the subscriptions result: a spinner while it is
 * absent, ErrorContent when it failed, or, when it succeeded, a column of RestoreFooter,
 * CountdownContent, one OfferCard per offer and a terms link. Retry, restore and purchase taps
 * call back into the same view model, which is created through a Hilt factory. CountdownContent
 * splits the remaining seconds into two SelectableButton boxes around CountdownSeparator. A local
 * flag drives the exit confirmation dialog opened by the back button.
 */
package ai.echo.core.ui.component

import ai.echo.config.EchoAppConfig
import ai.echo.core.data.util.NetworkException
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Email
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.platform.UriHandler
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import appconfig.LocalEchoAppConfig
import buttons.AppButtons as EchoButtons
import app.theme2.EchoTheme
import designsystem.AppIcon as ThemedIcon
import brushes.glowBrush as fadeBrush
import icons.networkErrorIcon as networkFailureIcon
import app.resources.StringIds
import app.theme.EchoColorSchemeDefaults.LocalDefaultColorScheme
import theme.LocalEchoTypography
import theme.headline

/**
 * Shared 16dp corner shape that OfferCard uses for both its border and its clip, so the outline,
 * the clipped background and the ripple follow the same curve.
 */
val DefaultSpacing = RoundedCornerShape(16.dp)

@Composable
fun CountdownSeparator(modifier: Modifier) {
    Text(
        text = ":",
        modifier = modifier.padding(10.dp),
        fontSize = 32.sp,
        fontWeight = FontWeight.Bold,
        style = LocalEchoTypography.current.headline,
    )
}

@Composable
fun CountdownContent(
    remainingSeconds: Int,
    modifier: Modifier,
) {
    // The countdown always reads left to right, also in right-to-left locales.
    CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Ltr) {
        Row(
            modifier = modifier,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Integer division and remainder split the total: 125 seconds gives 2 and 5, shown as
            // "02" and "05". Minutes are not wrapped at 60, so 3700 seconds shows "61" and "40".
            SelectableButton(value = remainingSeconds / 60, isSelected = false, modifier = Modifier)
            CountdownSeparator(modifier = Modifier)
            // Only the seconds box gets the highlighted error colours; the minutes box keeps the
            // neutral style.
            SelectableButton(value = remainingSeconds % 60, isSelected = true, modifier = Modifier)
        }
    }
}

@Composable
fun SelectableButton(
    value: Int,
    isSelected: Boolean,
    modifier: Modifier,
) {
    val shape = RoundedCornerShape(8.dp)
    // Selected boxes get a translucent error tint with error-coloured text; others get a faint
    // onSurface tint and inherit the surrounding content colour.
    val containerColor = if (isSelected) {
        LocalDefaultColorScheme.current.errorAt(0.28)
    } else {
        LocalDefaultColorScheme.current.onSurfaceAt(0.08)
    }
    val contentColor =
        if (isSelected) {
            LocalDefaultColorScheme.current.error
        } else {
            LocalContentColor.current
        }
    Surface(
        modifier = modifier,
        shape = shape,
        color = containerColor,
        contentColor = contentColor,
    ) {
        // padStart only pads and never truncates: 7 becomes "07", while 123 stays "123".
        Text(
            text = value.toString().padStart(2, '0'),
            modifier = Modifier.padding(horizontal = 8.dp),
        )
    }
}

@Composable
fun ErrorContent(
    error: Throwable,
    onClose: () -> Unit,
    onRetry: () -> Unit,
    modifier: Modifier = Modifier,
    contentPadding: PaddingValues,
) {
    // The system insets from contentPadding come first, then the fixed inner padding; the larger
    // bottom value lifts the retry button away from the lower edge.
    Column(
        modifier = modifier
            .padding(contentPadding)
            .padding(start = 16.dp, top = 12.dp, end = 16.dp, bottom = 72.dp)
            .fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        IconButton(onClick = onClose, modifier = Modifier.size(24.dp)) {
            Icon(imageVector = Icons.Default.Close, contentDescription = null)
        }
        // The weighted spacer takes all free height, so the close button stays at the top while
        // the message and retry button sit at the bottom.
        Spacer(modifier = Modifier.weight(1f))
        // A NetworkException shows the network failure message; any other throwable shows the
        // offers failure message.
        if (error is NetworkException) {
            NetworkFailureContent()
        } else {
            OffersFailureContent()
        }
        // The retry button carries only a refresh icon and no text.
        EchoButtons.PrimaryButton(
            onClick = onRetry,
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 36.dp),
        ) {
            Icon(imageVector = Icons.Default.Refresh, contentDescription = null)
        }
    }
}

/**
 * Keying the Hilt view model by source gives each source its own PaywallViewModel in the current
 * store owner. A later screen with the same source reuses that model, along with the paywallId and
 * offerId it was built with, because the factory only runs when no model exists under the key.
 */
@Composable
fun SpecialOfferPaywallScreen(
    paywallId: String,
    source: String,
    onDismiss: () -> Unit,
    modifier: Modifier,
    offerId: String?,
    backHandlerEnabled: Boolean = true,
    uriHandler: UriHandler = LocalUriHandler.current,
    appConfig: EchoAppConfig = LocalEchoAppConfig.current,
    viewModel: PaywallViewModel =
        hiltViewModel<PaywallViewModel, PaywallViewModel.Factory>(key = source) { factory ->
            factory.createScreen(paywallId, source, offerId)
        },
    loadOnStart: Boolean = true,
) {
    // collectAsStateWithLifecycle collects only while the lifecycle is at least started, so
    // changes made in the background appear when the screen returns.
    val uiState by viewModel.state.collectAsStateWithLifecycle()
    val subscriptions = uiState.subscriptions
    val context = LocalContext.current
    val contentPadding = WindowInsets.safeDrawing.asPaddingValues()
    var isExitDialogVisible by remember { mutableStateOf(false) }
    // LaunchedEffect(Unit) runs once each time this enters composition, not on every
    // recomposition; with loadOnStart false, nothing here starts the load.
    if (loadOnStart) {
        LaunchedEffect(Unit) {
            viewModel.loadSubscriptions()
        }
    }
    // The exit dialog is offered only once offers have loaded; while loading or after a failure
    // the enabled handler still takes the back press but does nothing.
    BackHandler(enabled = backHandlerEnabled) {
        if (uiState.subscriptions?.isSuccess == true) {
            isExitDialogVisible = true
        }
    }
    EchoTheme(true) {
        // subscriptions is a nullable Result. Null means nothing has arrived yet, so error and
        // offers are both null and the spinner shows; a failure fills error and a success fills
        // offers.
        val error = subscriptions?.exceptionOrNull()
        val offers = subscriptions?.getOrNull()
        Box(modifier = modifier.fillMaxSize()) {
            // Error is checked first, so a failed result always shows ErrorContent. An empty offer
            // list still shows the footer, countdown and terms link, just with no cards.
            when {
                error != null -> ErrorContent(
                    error = error,
                    onClose = onDismiss,
                    onRetry = { viewModel.loadSubscriptions() },
                    contentPadding = contentPadding,
                )
                offers == null -> CircularProgressIndicator(modifier = Modifier.align(Alignment.Center))
                else -> Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(contentPadding)
                        .padding(horizontal = 16.dp),
                    verticalArrangement = Arrangement.spacedBy(16.dp),
                ) {
                    // This screen always shows the restore link, and its close button calls the
                    // same onDismiss as the error screen.
                    RestoreFooter(
                        isRestoreVisible = true,
                        onClose = onDismiss,
                        onRestore = { viewModel.restoreSubscriptions() },
                        modifier = Modifier,
                    )
                    // A missing special offer state or duration counts as 0 seconds and shows
                    // "00:00".
                    CountdownContent(
                        remainingSeconds = uiState.specialOfferState?.remainingDuration?.inWholeSeconds?.toInt() ?: 0,
                        modifier = Modifier.align(Alignment.CenterHorizontally),
                    )
                    // Every offer gets its own card, and tapping one starts its purchase directly;
                    // isSelected only changes the look, not what is bought.
                    offers.forEach { offer ->
                        OfferCard(
                            price = offer.formattedPrice(),
                            originalPrice = offer.copy(price = offer.price * 2).formattedPrice(),
                            isSelected = offer.trialPeriod != null,
                            badgeText = stringResource(StringIds.paywall_trial_with_day_info, offer.trialPeriod?.days ?: 0),
                            onClick = { viewModel.startPurchase(io.ktor.http.cio.e_2.j(context), offer.productId) },
                            modifier = Modifier.fillMaxWidth(),
                        )
                    }
                    // The terms link opens eulaUrl from the app config through the uriHandler
                    // parameter, which defaults to the composition's handler but can be passed in.
                    TextButton(
                        onClick = { uriHandler.openUri(appConfig.eulaUrl) },
                        modifier = Modifier.align(Alignment.CenterHorizontally),
                    ) {
                        Text(text = stringResource(StringIds.paywall_terms_button))
                    }
                }
            }
            // The dialog has only OK and Cancel buttons. OK calls onDismiss to leave the paywall,
            // while Cancel or a tap outside just hides the dialog again.
            if (isExitDialogVisible) {
                AlertDialog(
                    onDismissRequest = { isExitDialogVisible = false },
                    confirmButton = {
                        TextButton(onClick = onDismiss) {
                            Text(text = stringResource(android.R.string.ok))
                        }
                    },
                    dismissButton = {
                        TextButton(onClick = { isExitDialogVisible = false }) {
                            Text(text = stringResource(android.R.string.cancel))
                        }
                    },
                )
            }
        }
    }
}

/**
 * Draws one tappable offer with a faint glow background, an optional struck-through original price
 * above the price, and, when selected, a corner badge. Tapping anywhere inside the clipped shape
 * calls onClick.
 */
@Composable
fun OfferCard(
    price: String,
    originalPrice: String?,
    isSelected: Boolean,
    badgeText: String,
    onClick: () -> Unit,
    modifier: Modifier,
) {
    // The border draws along DefaultSpacing, and the clip that follows confines the Canvas
    // background and the clickable ripple to the same rounded shape.
    Box(
        modifier = modifier
            .border(2.dp, LocalDefaultColorScheme.current.onSurface, DefaultSpacing)
            .clip(DefaultSpacing)
            .clickable(onClick = onClick),
    ) {
        // The glow brush built from accent1 covers the whole card at 20% opacity behind the text.
        val backgroundBrush = fadeBrush(LocalDefaultColorScheme.current.accent1)
        Canvas(
            modifier = Modifier
                .matchParentSize()
                .alpha(0.2f),
        ) {
            drawRect(brush = backgroundBrush)
        }
        // Selected cards align their prices to the start, leaving room for the badge at the top
        // end; other cards centre them.
        Column(
            modifier = Modifier
                .align(if (isSelected) Alignment.CenterStart else Alignment.Center)
                .padding(start = 16.dp),
            horizontalAlignment = if (isSelected) Alignment.Start else Alignment.CenterHorizontally,
        ) {
            // The screen always passes a doubled price here, e.g. a 4.99 offer shows 9.98 struck
            // through, so this branch always runs for its cards.
            if (originalPrice != null) {
                Text(
                    text = originalPrice,
                    color = LocalDefaultColorScheme.current.onSurface,
                    textDecoration = TextDecoration.LineThrough,
                    style = LocalEchoTypography.current.subtitleSemiBold16,
                )
                Spacer(modifier = Modifier.height(2.dp))
            }
            Text(
                text = price,
                color = LocalDefaultColorScheme.current.onSurface,
                style = LocalEchoTypography.current.subtitleSemiBold16,
            )
        }
        // badgeText is used only in this branch, so the "0 days" text the screen builds for offers
        // without a trial is never shown.
        if (isSelected) {
            Surface(
                modifier = Modifier.align(Alignment.TopEnd),
                shape = RoundedCornerShape(topEnd = 16.dp, bottomStart = 16.dp),
                color = LocalDefaultColorScheme.current.onSurface,
                contentColor = LocalDefaultColorScheme.current.surface,
            ) {
                Text(
                    text = badgeText,
                    modifier = Modifier.padding(horizontal = 12.dp, vertical = 4.dp),
                )
            }
        }
    }
}

@Composable
fun RestoreFooter(
    isRestoreVisible: Boolean,
    onClose: () -> Unit,
    onRestore: () -> Unit,
    modifier: Modifier,
) {
    // SpaceBetween pins close to the start and restore to the end; without restore, the close
    // button sits alone at the start.
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        IconButton(onClick = onClose, modifier = Modifier.size(24.dp)) {
            Icon(imageVector = Icons.Default.Close, contentDescription = null)
        }
        if (isRestoreVisible) {
            // Clip comes before clickable so the ripple is circular, and padding comes after it so
            // the padded area also takes taps.
            Box(
                modifier = Modifier
                    .clip(CircleShape)
                    .clickable(onClick = onRestore)
                    .padding(horizontal = 12.dp)
                    .heightIn(min = 24.dp),
                contentAlignment = Alignment.Center,
            ) {
                Text(
                    text = stringResource(StringIds.paywall_restore_button),
                    textAlign = TextAlign.Center,
                    style = LocalEchoTypography.current.buttonSemiBold14,
                )
            }
        }
    }
}
