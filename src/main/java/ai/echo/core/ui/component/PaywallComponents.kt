/*
 * Compose building blocks for a dark-themed subscription paywall. PaywallScreen collects the view
 * model's uiState and triggers loadOffers. It then wraps caller content in ErrorContent when the
 * subscriptions result holds an exception, or in PaywallContainer otherwise; both stack their
 * slots through PaywallLayout. SubscriptionList, PurchaseContent, RestoreSection and the
 * purchaseButtonText and purchaseButtonSubtext helpers are not called by PaywallScreen itself. A
 * plan choice travels up as a productId through onSubscriptionClick and comes back down as
 * selectedSubscription. Every period-to-string lookup here knows the same three SubscriptionPeriod
 * values and throws for any other.
 */
package ai.echo.core.ui.component

import ai.echo.config.EchoAppConfig
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.Surface
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.group
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.platform.UriHandler
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import appconfig.LocalEchoAppConfig
import ai.core.payment.model.SubscriptionPlan
import brushes.glowBrush
import buttons.AppButtons
import buttons.ButtonShape
import com.elvalia.acquisitionlib.offersErrorIcon
import com.valentinilk.shimmer.ShimmerBounds
import com.valentinilk.shimmer.defaultShimmerTheme
import com.valentinilk.shimmer.rememberShimmer
import com.valentinilk.shimmer.shimmer
import designsystem.AppIcon
import designsystem.AppTheme
import icons.networkErrorIcon
import modifiers.visible as visibleIf
import navigation.LocalSupportNavigator
import ai.echo.R
import support.SupportNavigator
import surfaces.ScreenBackground
import theme.LocalEchoColors
import theme.LocalEchoTypography
import ui.SubscriptionPeriod
import placeholder.shimmerPlaceholder as loadingPlaceholder
import theme.accent
import theme.body
import theme.bodySmall
import theme.button
import theme.caption
import theme.headline
import theme.link
import theme.onBackgroundAlpha
import theme.onSurfaceAlpha
import theme.primaryAlpha
import theme.subscriptionTitle
import theme.success
import java.io.IOException
import java.util.Currency

/**
 * One 16dp corner shape is used for the card border and clip in SubscriptionItem and for the card
 * placeholder in SubscriptionList, so the outline, ripple and placeholder all follow the same
 * corners.
 */
val cardShape = RoundedCornerShape(16.dp)

/**
 * Two plans: the first has a trial period and the second has none. Their periods are two of the
 * three that the lookups in this file accept, so rendering them does not throw. Passed to
 * isInvokeSelectedSubscriptionId, true selects the first plan and false selects the second.
 */
val defaultSubscriptions =
    listOf(
        SubscriptionPlan(
            productId = "",
            price = 0.0,
            currency = Currency.getInstance("USD"),
            period = SubscriptionPeriod(7, 3, 0),
            trialPeriod = SubscriptionPeriod(3, 3, 0),
        ),
        SubscriptionPlan(
            productId = "",
            price = 0.0,
            currency = Currency.getInstance("USD"),
            period = SubscriptionPeriod(0, 6, 0),
            trialPeriod = null,
        ),
    )

// Built lazily on first use and reused afterwards.
private var shieldIconCache: ImageVector? = null

/**
 * A getter rather than a stored property, so the path data is only built when something reads
 * shieldIcon; PurchaseContent reads it for the no-payment row.
 */
private val shieldIcon: ImageVector
    get() {
        shieldIconCache?.let { return it }
        // autoMirror = true makes Compose flip the icon horizontally in right-to-left layouts.
        // With a 20 by 20 viewport and 20dp default size, one viewport unit maps to one dp.
        val icon =
            ImageVector.Builder(
                name = "Shield",
                defaultWidth = 20.dp,
                defaultHeight = 20.dp,
                viewportWidth = 20f,
                viewportHeight = 20f,
                autoMirror = true,
            ).apply {
                // Paths are painted in declaration order, including those in nested groups, so
                // each later path draws over the earlier ones.
                group {
                    path(
                        fill = SolidColor(Color(0xFFFFFFFF)),
                        fillAlpha = 1f,
                        stroke = null,
                        strokeAlpha = 1f,
                        strokeLineWidth = 1f,
                        strokeLineCap = StrokeCap.Butt,
                        strokeLineJoin = StrokeJoin.Miter,
                        strokeLineMiter = 1f,
                        pathFillType = PathFillType.NonZero,
                    ) {
                        moveTo(-166f, -43f)
                        horizontalLineTo(255f)
                        verticalLineTo(-45f)
                        horizontalLineTo(-166f)
                        verticalLineTo(-43f)
                        close()
                        moveTo(270f, -28f)
                        verticalLineTo(191f)
                        horizontalLineTo(272f)
                        verticalLineTo(-28f)
                        horizontalLineTo(270f)
                        close()
                        moveTo(255f, 206f)
                        horizontalLineTo(-166f)
                        verticalLineTo(208f)
                        horizontalLineTo(255f)
                        verticalLineTo(206f)
                        close()
                        moveTo(-181f, 191f)
                        verticalLineTo(-28f)
                        horizontalLineTo(-183f)
                        verticalLineTo(191f)
                        horizontalLineTo(-181f)
                        close()
                        moveTo(-166f, 206f)
                        curveTo(-174.284f, 206f, -181f, 199.284f, -181f, 191f)
                        horizontalLineTo(-183f)
                        curveTo(-183f, 200.389f, -175.389f, 208f, -166f, 208f)
                        verticalLineTo(206f)
                        close()
                        moveTo(270f, 191f)
                        curveTo(270f, 199.284f, 263.284f, 206f, 255f, 206f)
                        verticalLineTo(208f)
                        curveTo(264.389f, 208f, 272f, 200.389f, 272f, 191f)
                        horizontalLineTo(270f)
                        close()
                        moveTo(255f, -43f)
                        curveTo(263.284f, -43f, 270f, -36.2843f, 270f, -28f)
                        horizontalLineTo(272f)
                        curveTo(272f, -37.3888f, 264.389f, -45f, 255f, -45f)
                        verticalLineTo(-43f)
                        close()
                        moveTo(-166f, -45f)
                        curveTo(-175.389f, -45f, -183f, -37.3888f, -183f, -28f)
                        horizontalLineTo(-181f)
                        curveTo(-181f, -36.2843f, -174.284f, -43f, -166f, -43f)
                        verticalLineTo(-45f)
                        close()
                    }
                    group {
                        path(
                            fill = null,
                            fillAlpha = 1f,
                            stroke = SolidColor(Color(0xFF9747FF)),
                            strokeAlpha = 1f,
                            strokeLineWidth = 1f,
                            strokeLineCap = StrokeCap.Butt,
                            strokeLineJoin = StrokeJoin.Miter,
                            strokeLineMiter = 1f,
                            pathFillType = PathFillType.NonZero,
                        ) {
                            moveTo(-151f, -11.5f)
                            horizontalLineTo(240f)
                            arcTo(4.5f, 4.5f, 0f, false, true, 244.5f, -7f)
                            verticalLineTo(190f)
                            arcTo(4.5f, 4.5f, 0f, false, true, 240f, 194.5f)
                            horizontalLineTo(-151f)
                            arcTo(4.5f, 4.5f, 0f, false, true, -155.5f, 190f)
                            verticalLineTo(-7f)
                            arcTo(4.5f, 4.5f, 0f, false, true, -151f, -11.5f)
                            close()
                        }
                        group {
                            // Icon in PurchaseContent applies a tint, which recolours every
                            // non-transparent pixel to the success colour while keeping each
                            // path's alpha. The colours written here therefore only matter through
                            // their alpha.
                            path(
                                fill = null,
                                fillAlpha = 1f,
                                stroke = SolidColor(Color(0xFF232426)),
                                strokeAlpha = 1f,
                                strokeLineWidth = 2f,
                                strokeLineCap = StrokeCap.Butt,
                                strokeLineJoin = StrokeJoin.Miter,
                                strokeLineMiter = 1f,
                                pathFillType = PathFillType.NonZero,
                            ) {
                                moveTo(9.75059f, 2.04658f)
                                lineTo(9.75292f, 2.04566f)
                                curveTo(9.9114f, 1.9834f, 10.0802f, 1.9856f, 10.2287f, 2.0473f)
                                lineTo(10.239f, 2.05161f)
                                lineTo(10.2494f, 2.05567f)
                                lineTo(15.4994f, 4.10151f)
                                lineTo(15.5006f, 4.10195f)
                                curveTo(15.6385f, 4.1555f, 15.764f, 4.2541f, 15.8557f, 4.3913f)
                                curveTo(15.9477f, 4.5287f, 15.9996f, 4.6963f, 16f, 4.8713f)
                                curveTo(16f, 4.8714f, 16f, 4.8716f, 16f, 4.8717f)
                                lineTo(16f, 9.1436f)
                                curveTo(16f, 13.1774f, 13.4796f, 16.8699f, 10.1824f, 17.9695f)
                                lineTo(10.1794f, 17.9705f)
                                curveTo(10.0628f, 18.0098f, 9.9372f, 18.0098f, 9.8206f, 17.9705f)
                                lineTo(9.81762f, 17.9695f)
                                curveTo(6.5209f, 16.8701f, 4f, 13.1688f, 4f, 9.1436f)
                                verticalLineTo(4.87007f)
                                curveTo(4f, 4.5069f, 4.2134f, 4.2088f, 4.5054f, 4.0905f)
                                lineTo(9.75059f, 2.04658f)
                                close()
                            }
                            // Filled at 40% alpha. Under the tint this stays translucent, giving a
                            // lighter body beneath the full-strength 2-unit outline above it.
                            path(
                                fill = SolidColor(Color(0xFF232426)),
                                fillAlpha = 0.4f,
                                stroke = null,
                                strokeAlpha = 0.4f,
                                strokeLineWidth = 1f,
                                strokeLineCap = StrokeCap.Butt,
                                strokeLineJoin = StrokeJoin.Miter,
                                strokeLineMiter = 1f,
                                pathFillType = PathFillType.NonZero,
                            ) {
                                moveTo(9.3875f, 1.11482f)
                                lineTo(4.1375f, 3.16066f)
                                curveTo(3.455f, 3.4334f, 3f, 4.1063f, 3f, 4.8701f)
                                verticalLineTo(9.1436f)
                                curveTo(3f, 13.5353f, 5.7387f, 17.6634f, 9.5013f, 18.9182f)
                                curveTo(9.825f, 19.0273f, 10.175f, 19.0273f, 10.4987f, 18.9182f)
                                curveTo(14.2612f, 17.6634f, 17f, 13.5444f, 17f, 9.1436f)
                                verticalLineTo(4.87007f)
                                curveTo(16.9994f, 4.5f, 16.8901f, 4.139f, 16.6869f, 3.8352f)
                                curveTo(16.4837f, 3.5314f, 16.1961f, 3.2993f, 15.8625f, 3.1698f)
                                lineTo(10.6125f, 1.12391f)
                                curveTo(10.2187f, 0.9602f, 9.7813f, 0.9602f, 9.3875f, 1.1148f)
                                close()
                            }
                            // This path never calls close(), so it is drawn as an open stroked
                            // polyline, with round caps and joins at its three points.
                            path(
                                fill = null,
                                fillAlpha = 1f,
                                stroke = SolidColor(Color(0xFF232426)),
                                strokeAlpha = 1f,
                                strokeLineWidth = 2f,
                                strokeLineCap = StrokeCap.Round,
                                strokeLineJoin = StrokeJoin.Round,
                                strokeLineMiter = 1f,
                                pathFillType = PathFillType.NonZero,
                            ) {
                                moveTo(8f, 10f)
                                lineTo(9.33333f, 11f)
                                lineTo(12f, 8.5f)
                            }
                        }
                    }
                }
            }.build()
        // Storing the vector before returning lets the next read take the early return at the top
        // of the getter instead of rebuilding every path.
        shieldIconCache = icon
        return icon
    }

/**
 * Chooses the message by exception type. Any IOException, including subclasses, shows
 * NetworkFailureContent; every other Throwable shows OffersFailureContent. Retry only forwards to
 * onRetry, so reloading is up to the caller.
 */
@Composable
fun ErrorContent(
    error: Throwable,
    onClose: () -> Unit,
    onRetry: () -> Unit,
    modifier: Modifier,
    content: @Composable () -> Unit,
) {
    PaywallLayout(
        header = {
            IconButton(onClick = onClose) {
                Icon(Icons.Default.Close, contentDescription = null)
            }
        },
        footer = {
            IconButton(onClick = onRetry) {
                Icon(Icons.Default.Refresh, contentDescription = null)
            }
        },
        modifier = modifier,
        message = {
            if (error is IOException) {
                NetworkFailureContent()
            } else {
                OffersFailureContent()
            }
        },
        content = content,
    )
}

/**
 * Works like ErrorContent, but with no message and an empty footer. Because message keeps its null
 * default, PaywallLayout composes nothing between the header and the caller content.
 */
@Composable
fun PaywallContainer(
    onClose: () -> Unit,
    modifier: Modifier,
    content: @Composable () -> Unit,
) {
    PaywallLayout(
        header = {
            IconButton(onClick = onClose) {
                Icon(Icons.Default.Close, contentDescription = null)
            }
        },
        footer = {},
        modifier = modifier,
        content = content,
    )
}

/**
 * Uses the same title string as OffersFailureContent. It differs in icon, in tint (onSurface
 * rather than primary), in description string and in having no support button.
 */
@Composable
fun NetworkFailureContent(modifier: Modifier = Modifier) {
    Column(
        modifier = modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        AppIcon(
            networkErrorIcon(),
            contentDescription = null,
            tint = LocalEchoColors.current.onSurface,
        )
        // This Spacer plus the title's 8dp vertical padding gives 24dp above the title text. The
        // padding plus the next 8dp Spacer gives 16dp between the title and the description.
        Spacer(modifier = Modifier.height(16.dp))
        Text(
            text = stringResource(R.string.paywall_offers_failure_title),
            modifier = Modifier.padding(vertical = 8.dp),
            textAlign = TextAlign.Center,
            style = LocalEchoTypography.current.headline,
        )
        Spacer(modifier = Modifier.height(8.dp))
        Text(
            text = stringResource(R.string.paywall_network_failure_description),
            color = LocalContentColor.current.copy(alpha = 0.4f),
            textAlign = TextAlign.Center,
            style = LocalEchoTypography.current.body,
        )
    }
}

/**
 * hidePurchaseButton removes the button from composition entirely. isLoading only feeds the
 * placeholder and visibleIf modifiers, so the rest of the column is still composed while loading.
 * Both 8dp Spacers sit outside every condition.
 */
@Composable
fun PurchaseContent(
    isPurchasing: Boolean,
    purchaseButtonText: String,
    purchaseButtonSubtext: String?,
    showNoPaymentInfo: Boolean,
    hidePurchaseButton: Boolean,
    isLoading: Boolean,
    onPurchaseClick: () -> Unit,
    onPrivacyClick: () -> Unit,
    onTermsClick: () -> Unit,
    modifier: Modifier = Modifier,
    showShimmer: Boolean = false,
) {
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        if (!hidePurchaseButton) {
            // The shimmer is created inside the if, so it exists only while showShimmer is true.
            // Turning the flag off and on again builds a fresh remembered shimmer.
            val shimmerModifier =
                if (showShimmer) {
                    val colors = LocalEchoColors.current
                    val shimmerTheme =
                        defaultShimmerTheme.copy(
                            blendMode = BlendMode.DstOut,
                            shaderColors =
                                listOf(
                                    colors.onPrimary.copy(alpha = 0.2f),
                                    colors.onPrimary.copy(alpha = 0.7f),
                                    colors.onPrimary.copy(alpha = 0.2f),
                                ),
                        )
                    // ShimmerBounds.View keeps the animation inside the button's own bounds.
                    Modifier.shimmer(rememberShimmer(ShimmerBounds.View, shimmerTheme))
                } else {
                    Modifier
                }
            AppButtons.Filled(
                onClick = onPurchaseClick,
                modifier =
                    Modifier
                        .loadingPlaceholder(isLoading, ButtonShape)
                        .then(shimmerModifier)
                        .fillMaxWidth(),
                enabled = !isPurchasing,
            ) {
                if (isPurchasing) {
                    CircularProgressIndicator()
                } else {
                    Column(horizontalAlignment = Alignment.CenterHorizontally) {
                        Text(text = purchaseButtonText)
                        // The second line appears only when a subtext is given; null leaves a
                        // one-line label.
                        purchaseButtonSubtext?.let { Text(text = it) }
                    }
                }
            }
        }
        Spacer(modifier = Modifier.height(8.dp))
        Row(
            modifier = Modifier.visibleIf(showNoPaymentInfo && !isLoading),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Icon(
                shieldIcon,
                contentDescription = null,
                tint = LocalEchoColors.current.success,
            )
            Spacer(modifier = Modifier.width(4.dp))
            Text(
                text = stringResource(R.string.paywall_no_payment_info),
                color = LocalEchoColors.current.success,
                style = LocalEchoTypography.current.caption,
            )
        }
        Spacer(modifier = Modifier.height(8.dp))
        Row(
            modifier =
                Modifier
                    .visibleIf(!isLoading)
                    .fillMaxWidth()
                    .height(IntrinsicSize.Min),
        ) {
            LinkButton(
                text = stringResource(R.string.paywall_privacy_button),
                onClick = onPrivacyClick,
                modifier = Modifier.weight(1f).fillMaxHeight(),
            )
            LinkButton(
                text = stringResource(R.string.paywall_terms_button),
                onClick = onTermsClick,
                modifier = Modifier.weight(1f).fillMaxHeight(),
            )
        }
    }
}

/**
 * clip comes before clickable, so the press ripple stays inside the CircleShape pill. The caller's
 * modifier is applied first, so its size sets how far the pill extends.
 */
@Composable
fun LinkButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier,
) {
    Box(
        modifier = modifier.clip(CircleShape).clickable(onClick = onClick),
        contentAlignment = Alignment.Center,
    ) {
        Text(
            text = text,
            textAlign = TextAlign.Center,
            style = LocalEchoTypography.current.link,
        )
    }
}

/**
 * Stacks its slots top to bottom in a fixed order inside ScreenBackground: header, optional
 * message, caller content, then footer.
 */
@Composable
fun PaywallLayout(
    header: @Composable () -> Unit,
    footer: @Composable () -> Unit,
    modifier: Modifier,
    message: (@Composable () -> Unit)? = null,
    content: @Composable () -> Unit,
) {
    ScreenBackground(modifier = modifier.fillMaxSize()) {
        Column {
            header()
            // A null message composes nothing, so header sits directly above content.
            message?.invoke()
            content()
            footer()
        }
    }
}

/**
 * The ViewModel is keyed by source. Two screens with the same source in one ViewModel store owner
 * therefore share one instance, and factory.createScreen runs only for the first, so later
 * paywallId or placement values are not applied. A different source gets its own instance.
 */
@Composable
fun PaywallScreen(
    paywallId: String,
    source: String,
    onDismiss: () -> Unit,
    modifier: Modifier,
    placement: String?,
    handleBack: Boolean = true,
    uriHandler: UriHandler = LocalUriHandler.current,
    appConfig: EchoAppConfig = LocalEchoAppConfig.current,
    viewModel: PaywallViewModel =
        hiltViewModel<PaywallViewModel, PaywallViewModel.Factory>(key = source) { factory ->
            factory.createScreen(paywallId, source, placement)
        },
    loadOnStart: Boolean = true,
    content: @Composable () -> Unit,
) {
    // state.value is read again inside the back handler, so a back press sees the value current at
    // that moment rather than the one from the last composition.
    val state = viewModel.uiState.collectAsStateWithLifecycle()
    val offers = state.value.subscriptions
    if (loadOnStart) {
        // Keyed on Unit, so loadOffers runs once when the screen enters composition and not on
        // recomposition. With loadOnStart false, nothing loads until the retry button calls
        // loadOffers.
        LaunchedEffect(Unit) {
            viewModel.loadOffers()
        }
    }
    // A system back press reports the current state to viewModel.onDismiss before calling
    // onDismiss. The close buttons pass onDismiss straight through, so only the back path reaches
    // viewModel.onDismiss. handleBack = false turns this handler off.
    BackHandler(enabled = handleBack) {
        viewModel.onDismiss(state.value)
        onDismiss()
    }
    // darkTheme = true forces the dark palette whatever the system setting is.
    AppTheme(darkTheme = true) {
        // exceptionOrNull is null both while subscriptions is null and once it holds a success, so
        // the plain container shows in both cases. Only a failed result selects ErrorContent. The
        // caller content is passed to both branches, so in the error case it still appears, below
        // the message.
        val error = offers?.exceptionOrNull()
        if (error != null) {
            ErrorContent(
                error = error,
                onClose = onDismiss,
                onRetry = { viewModel.loadOffers() },
                modifier = modifier,
                content = content,
            )
        } else {
            PaywallContainer(
                onClose = onDismiss,
                modifier = modifier,
                content = content,
            )
        }
    }
}

/**
 * Selection changes three things: a 2dp primary border instead of a faint 1dp one, an accent glow
 * behind the title, and a solid badge instead of a faint one. The border is applied before the
 * clip, so the clip bounds the glow, badge and ripple but not the border line.
 */
@Composable
fun SubscriptionItem(
    title: String,
    showTrialBadge: Boolean,
    isSelected: Boolean,
    trialBadgeLabel: String,
    onClick: () -> Unit,
    modifier: Modifier,
) {
    val borderModifier =
        if (isSelected) {
            Modifier.border(2.dp, LocalEchoColors.current.primary, cardShape)
        } else {
            Modifier.border(1.dp, LocalEchoColors.current.onBackgroundAlpha(0.28), cardShape)
        }
    Box(
        modifier =
            modifier
                .then(borderModifier)
                .clip(cardShape)
                .clickable(onClick = onClick),
    ) {
        if (isSelected) {
            val brush = glowBrush(LocalEchoColors.current.accent)
            // The Canvas is the Box's first child, so its 20%-alpha glow paints beneath the title
            // and badge. matchParentSize sizes it to the card without changing the Box's measured
            // size.
            Canvas(modifier = Modifier.matchParentSize().alpha(0.2f)) {
                drawRect(brush)
            }
        }
        Text(
            text = title,
            modifier =
                Modifier
                    .padding(vertical = 3.dp)
                    .padding(horizontal = 16.dp, vertical = 20.dp),
            color = LocalEchoColors.current.primary,
            style = LocalEchoTypography.current.subscriptionTitle,
        )
        // The badge's 16dp topEnd and bottomStart corners match cardShape's 16dp corner at the
        // card's top right. The Box's clip trims anything past the card outline.
        if (showTrialBadge) {
            val badgeColor =
                if (isSelected) {
                    LocalEchoColors.current.primary
                } else {
                    LocalEchoColors.current.primaryAlpha(0.2)
                }
            val badgeContentColor =
                if (isSelected) {
                    LocalEchoColors.current.onPrimary
                } else {
                    LocalEchoColors.current.onSurfaceAlpha(0.52)
                }
            Surface(
                modifier = Modifier.align(Alignment.TopEnd),
                shape = RoundedCornerShape(topEnd = 16.dp, bottomStart = 16.dp),
                color = badgeColor,
                contentColor = badgeContentColor,
            ) {
                Text(text = trialBadgeLabel)
            }
        }
    }
}

/**
 * Renders one card per plan in list order, followed by the trial info for the selected plan and
 * then a trial switch when both kinds of plan exist. Selection is only reported upward as a
 * productId, so nothing changes on screen until the caller passes the new plan back as
 * selectedSubscription.
 */
@Composable
fun SubscriptionList(
    subscriptions: List<SubscriptionPlan>,
    selectedSubscription: SubscriptionPlan,
    showTrialInfo: Boolean,
    isLoading: Boolean,
    onSubscriptionClick: (String) -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        subscriptions.forEach { subscription ->
            val priceRes =
                when (subscription.period) {
                    SubscriptionPeriod(0, 6, 0) -> R.string.paywall_yearly_price
                    SubscriptionPeriod(0, 5, 0) -> R.string.paywall_monthly_price
                    SubscriptionPeriod(7, 3, 0) -> R.string.paywall_weekly_price
                    else -> error("Unexpected subscription")
                }
            val title = stringResource(priceRes, subscription.formattedPrice())
            val trialPeriod = subscription.trialPeriod
            val trialBadgeLabel =
                if (trialPeriod != null && showTrialInfo) {
                    stringResource(R.string.paywall_trial_with_day_info, trialPeriod.days)
                } else {
                    stringResource(R.string.paywall_trial_badge)
                }
            SubscriptionItem(
                title = title,
                showTrialBadge = trialPeriod != null,
                isSelected = subscription.productId == selectedSubscription.productId,
                trialBadgeLabel = trialBadgeLabel,
                onClick = { onSubscriptionClick(subscription.productId) },
                modifier = Modifier.loadingPlaceholder(isLoading, cardShape).fillMaxWidth(),
            )
            Spacer(modifier = Modifier.height(16.dp))
        }
        // The info text describes selectedSubscription, which does not have to be in
        // subscriptions. Its period goes through the same three-way lookup and throws for any
        // other period.
        if (showTrialInfo) {
            val trialPeriod = selectedSubscription.trialPeriod
            val period = selectedSubscription.period
            val infoRes =
                if (trialPeriod != null) {
                    when (period) {
                        SubscriptionPeriod(0, 6, 0) -> R.string.paywall_subscription_info_yearly_with_trial
                        SubscriptionPeriod(0, 5, 0) -> R.string.paywall_subscription_info_monthly_with_trial
                        SubscriptionPeriod(7, 3, 0) -> R.string.paywall_subscription_info_weekly_with_trial
                        else -> error("Unexpected subscription")
                    }
                } else {
                    when (period) {
                        SubscriptionPeriod(0, 6, 0) -> R.string.paywall_subscription_info_yearly_without_trial
                        SubscriptionPeriod(0, 5, 0) -> R.string.paywall_subscription_info_monthly_without_trial
                        SubscriptionPeriod(7, 3, 0) -> R.string.paywall_subscription_info_weekly_without_trial
                        else -> error("Unexpected subscription")
                    }
                }
            val info = stringResource(infoRes, selectedSubscription.formattedPrice())
            Text(
                text = info,
                modifier = Modifier.visibleIf(!isLoading),
                color = LocalEchoColors.current.onBackgroundAlpha(0.75),
                textAlign = TextAlign.Center,
                style = LocalEchoTypography.current.bodySmall,
            )
            Spacer(modifier = Modifier.height(16.dp))
        }
        // The trial toggle is only offered when plans both with and without a trial exist.
        val hasTrialToggle =
            remember(subscriptions) {
                subscriptions.any { it.trialPeriod != null } && subscriptions.any { it.trialPeriod == null }
            }
        if (hasTrialToggle) {
            val isTrialSelected = selectedSubscription.trialPeriod != null
            // firstNotNullOf would throw if no plan had a trial, which hasTrialToggle rules out
            // here. The label uses the first trial found, so when trial lengths differ only the
            // first one's days are shown.
            val trialPeriod = subscriptions.firstNotNullOf { it.trialPeriod }
            Surface(
                onClick = { isInvokeSelectedSubscriptionId(subscriptions, !isTrialSelected, onSubscriptionClick) },
                modifier = Modifier.loadingPlaceholder(isLoading, CircleShape),
                shape = CircleShape,
                color = Color(0x14FFFFFF),
                contentColor = LocalEchoColors.current.onSurface,
            ) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Text(
                        text =
                            if (showTrialInfo) {
                                stringResource(R.string.paywall_trial_with_day_info, trialPeriod.days)
                            } else {
                                stringResource(R.string.paywall_trial_badge)
                            },
                    )
                    Switch(
                        checked = isTrialSelected,
                        onCheckedChange = { isInvokeSelectedSubscriptionId(subscriptions, it, onSubscriptionClick) },
                    )
                }
            }
        }
    }
}

/**
 * Selects the first plan whose trial presence equals showTrialButtonText: true matches plans with
 * a trial and false matches plans without one. This is because (trialPeriod == null) != flag holds
 * exactly when a plan has a trial and the flag is true, or has none and the flag is false. With
 * defaultSubscriptions, true reports the first plan's id and false the second's. If no plan
 * matches, onSelectSubscription is not called.
 */
fun isInvokeSelectedSubscriptionId(
    subscriptions: List<SubscriptionPlan>,
    showTrialButtonText: Boolean,
    onSelectSubscription: (String) -> Unit,
) {
    subscriptions.firstOrNull {
        (it.trialPeriod == null) != showTrialButtonText
    }?.productId?.let { onSelectSubscription(it) }
}

/**
 * The close icon sits at the start and the restore link at the end, pushed apart by SpaceBetween.
 * clip and clickable come before padding, so the 12dp side padding is part of the tappable pill.
 * heightIn keeps the pill at least as tall as the 24dp close button.
 */
@Composable
fun RestoreSection(
    onClose: () -> Unit,
    onRestore: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = androidx.compose.foundation.layout.Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        IconButton(onClick = onClose, modifier = Modifier.size(24.dp)) {
            Icon(Icons.Default.Close, contentDescription = null)
        }
        Box(
            modifier =
                Modifier
                    .clip(CircleShape)
                    .clickable(onClick = onRestore)
                    .padding(horizontal = 12.dp)
                    .heightIn(min = 24.dp),
            contentAlignment = Alignment.Center,
        ) {
            Text(
                text = stringResource(R.string.paywall_restore_button),
                textAlign = TextAlign.Center,
                style = LocalEchoTypography.current.button,
            )
        }
    }
}

/**
 * The outlined button calls supportNavigator.openSupport(appConfig); retrying is the footer button
 * in ErrorContent. Both dependencies default to composition locals, so a caller can pass its own.
 */
@Composable
fun OffersFailureContent(
    modifier: Modifier = Modifier,
    supportNavigator: SupportNavigator = LocalSupportNavigator.current,
    appConfig: EchoAppConfig = LocalEchoAppConfig.current,
) {
    Column(
        modifier = modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        AppIcon(
            offersErrorIcon(),
            contentDescription = null,
            tint = LocalEchoColors.current.primary,
        )
        Spacer(modifier = Modifier.height(16.dp))
        Text(
            text = stringResource(R.string.paywall_offers_failure_title),
            modifier = Modifier.padding(vertical = 8.dp),
            textAlign = TextAlign.Center,
            style = LocalEchoTypography.current.headline,
        )
        Spacer(modifier = Modifier.height(8.dp))
        Text(
            text = stringResource(R.string.paywall_offers_failure_description),
            color = LocalContentColor.current.copy(alpha = 0.4f),
            textAlign = TextAlign.Center,
            style = LocalEchoTypography.current.body,
        )
        Spacer(modifier = Modifier.height(8.dp))
        AppButtons.Outlined(
            onClick = { supportNavigator.openSupport(appConfig) },
            icon = { Icon(Icons.Default.Refresh, contentDescription = null) },
            text = { Text(stringResource(R.string.paywall_contact_support)) },
        )
    }
}

/**
 * With a trial, picks a subtext string for each period. Without one, it reuses the price strings
 * that SubscriptionList shows as card titles, so the button repeats that card's price line. Both
 * branches format with formattedPrice and throw for any period outside the three known ones.
 */
@Composable
fun purchaseButtonSubtext(selectedSubscription: SubscriptionPlan): String {
    val trial = selectedSubscription.trialPeriod
    val period = selectedSubscription.period
    val subtextRes =
        if (trial != null) {
            when (period) {
                SubscriptionPeriod(0, 6, 0) -> R.string.paywall_purchase_button_subtext_yearly
                SubscriptionPeriod(0, 5, 0) -> R.string.paywall_purchase_button_subtext_monthly
                SubscriptionPeriod(7, 3, 0) -> R.string.paywall_purchase_button_subtext_weekly
                else -> error("Unexpected subscription")
            }
        } else {
            when (period) {
                SubscriptionPeriod(0, 6, 0) -> R.string.paywall_yearly_price
                SubscriptionPeriod(0, 5, 0) -> R.string.paywall_monthly_price
                SubscriptionPeriod(7, 3, 0) -> R.string.paywall_weekly_price
                else -> error("Unexpected subscription")
            }
        }
    return stringResource(subtextRes, selectedSubscription.formattedPrice())
}

/**
 * The branches are checked in order. A plan with a trial gets the day-count text only when
 * showTrialButtonText is true and the plain free-trial text otherwise. Any plan without a trial
 * gets the continue text whatever the flag is. For example, a trial plan with the flag false
 * yields the plain free-trial string.
 */
@Composable
fun purchaseButtonText(
    selectedSubscription: SubscriptionPlan,
    showTrialButtonText: Boolean,
): String {
    val trial = selectedSubscription.trialPeriod
    return when {
        trial != null && showTrialButtonText ->
            stringResource(R.string.paywall_purchase_button_free_trial_with_day_info, trial.days)

        trial != null ->
            stringResource(R.string.paywall_purchase_button_free_trial)

        else ->
            stringResource(R.string.paywall_purchase_button_continue)
    }
}
