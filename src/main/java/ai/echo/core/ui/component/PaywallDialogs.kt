/*
 * Compose dialogs and small widgets for the paywall and purchase-restore flows, mostly built on
 * AppAlertDialog with empty title, icon or text slots. RestoreStateContent picks which dialog to
 * show from a RestoreState, and the callers' dismiss lambdas close it. Buttons that leave the app
 * (subscription settings, support) call the outside service first and then the dismiss callback.
 * Services, config and app info come from composition locals by default, so these composables need
 * those locals provided unless the values are passed in. ExitDialogConfirmButton lays out its two
 * labels with a custom MeasurePolicy and uses the dialogTextColor gradient both as its fill and as
 * its label's text brush.
 */
package ai.echo.core.ui.component

import ai.echo.config.AppConfig
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import brush.gradientBrush
import app.chat.model.ChatMessage
import configuration.LocalAppConfig
import contentcolor.ProvideContentColor
import designsystem.AppAlertDialog
import designsystem.AppDialog
import designsystem.ButtonShape
import icons.AppIcons
import kotlin.time.Duration.Companion.seconds
import locals.LocalAppInfo
import locals.LocalBillingSetting
import locals.LocalExternalNavigator
import placeholder.PlaceholderHighlight
import placeholder.placeholder
import placeholder.shimmer
import app.resources.StringIds
import services.AppInfo
import services.BillingSetting
import services.ExternalNavigator
import theme.ColorSchemeDefaults
import theme.LocalAppContentColor
import theme.LocalTypography

/**
 * Shows an alert whose only content is a full-width confirm button; billingSetting and config fall
 * back to LocalBillingSetting and LocalAppConfig.
 */
@Composable
fun SpecialPaywallScreen(
    onDismiss: () -> Unit,
    billingSetting: BillingSetting = LocalBillingSetting.current,
    config: AppConfig = LocalAppConfig.current,
) {
    AppAlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            ExitDialogConfirmButton(
                onClick = {
                    billingSetting.openSubscriptionSettings(config)
                    onDismiss()
                },
                modifier = Modifier.fillMaxWidth(),
            )
        },
        icon = {},
        title = {},
        text = {},
    )
}

/**
 * Full-width gradient button with a centered title and a smaller tag-shaped label at its end edge,
 * both matched to their slots by layoutId.
 */
@Composable
fun ExitDialogConfirmButton(
    onClick: () -> Unit,
    modifier: Modifier,
) {
    // Centers the "text" child and pins the "label" child to the end edge.
    val measurePolicy = remember {
        // remember has no keys because the policy reads nothing from the parameters, so one
        // instance serves every recomposition.
        MeasurePolicy { measurables, constraints ->
            val looseConstraints = constraints.copy(minWidth = 0, minHeight = 0)
            // first throws NoSuchElementException when no child has the id, so the "text" and
            // "label" ids in the content below must stay in step with these lookups.
            val textPlaceable = measurables.first { it.layoutId == "text" }.measure(looseConstraints)
            val labelPlaceable = measurables.first { it.layoutId == "label" }.measure(looseConstraints)
            // With a bounded width the button takes all of it (e.g. 300); only when width is
            // unbounded does it shrink to the two children side by side.
            val width =
                if (constraints.hasBoundedWidth) constraints.maxWidth
                else textPlaceable.width + labelPlaceable.width
            // The row is as tall as the taller child, and both children are centered vertically
            // within it.
            val height = maxOf(textPlaceable.height, labelPlaceable.height)
            layout(width, height) {
                // With width 300, a 120-wide title lands at x = 90 and an 80-wide label at x =
                // 220, flush with the end edge.
                textPlaceable.place((width - textPlaceable.width) / 2, (height - textPlaceable.height) / 2)
                labelPlaceable.place(width - labelPlaceable.width, (height - labelPlaceable.height) / 2)
            }
        }
    }
    // Modifier order matters: clip comes before clickable so the ripple keeps the 16dp rounded
    // shape, and the gradient is drawn before the 2dp padding, so it also fills the inset margin
    // around the children.
    Layout(
        content = {
            val title = stringResource(StringIds.special_paywall_exit_dialog_confirm_button)
            Text(
                text = title,
                modifier = Modifier.layoutId("text").padding(horizontal = 8.dp),
                color = ColorSchemeDefaults.LocalDefaultColorScheme.current.textSecondary,
                style = LocalTypography.current.buttonText,
            )
            val subtitle = stringResource(StringIds.special_paywall_exit_dialog_confirm_button_label)
            Text(
                text = subtitle,
                modifier =
                    Modifier.layoutId("label")
                        .background(
                            Color(0x9927282A),
                            RoundedCornerShape(4.dp, 14.dp, 14.dp, 4.dp),
                        )
                        .padding(horizontal = 8.dp, vertical = 2.dp),
                textAlign = TextAlign.Center,
                style = LocalTypography.current.buttonText.copy(brush = dialogTextColor()),
            )
        },
        modifier =
            modifier
                .clip(RoundedCornerShape(16.dp))
                .clickable(onClick = onClick)
                .background(dialogTextColor())
                .padding(2.dp)
                .fillMaxWidth(),
        measurePolicy = measurePolicy,
    )
}

/**
 * Alert whose OK button opens support through the navigator and then dismisses; its body is
 * appInfo's toString text.
 */
@Composable
fun DismissableDialog(
    onDismissRequest: () -> Unit,
    appInfo: AppInfo = LocalAppInfo.current,
    navigator: ExternalNavigator = LocalExternalNavigator.current,
) {
    AppAlertDialog(
        onDismissRequest = onDismissRequest,
        confirmButton = {
            TextButton(
                onClick = {
                    navigator.openSupport()
                    onDismissRequest()
                },
            ) {
                Text(text = stringResource(android.R.string.ok))
            }
        },
        title = {},
        text = { Text(text = appInfo.toString()) },
    )
}

/**
 * Maps RESTORE outcomes to dialogs: SUCCESS shows the blocking spinner, FAILURE the purchase
 * sheet, NONE the special paywall.
 */
@Composable
fun RestoreStateContent(state: RestoreState?, onDismiss: () -> Unit) {
    // The else branch covers null and any other RestoreState values, which render nothing.
    when (state) {
        RestoreState.SUCCESS -> {
            EmptyStateBox()
        }
        RestoreState.FAILURE -> {
            PurchaseSheet(onDismiss)
        }
        RestoreState.NONE -> {
            SpecialPaywallScreen(onDismiss)
        }
        else -> Unit
    }
}

/**
 * Alert with only an OK button, which calls onDismiss just as an outside tap does.
 */
@Composable
fun PurchaseSheet(onDismiss: () -> Unit) {
    AppAlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            TextButton(onClick = onDismiss) { Text(text = stringResource(android.R.string.ok)) }
        },
        icon = {},
        title = {},
        text = {},
    )
}

/**
 * Spinner inside a dialog the user cannot close; it stays until the caller stops composing it,
 * e.g. when RestoreStateContent gets a new state.
 */
@Composable
fun EmptyStateBox() {
    // Blocking dialog: dismiss requests are ignored.
    AppDialog(
        onDismissRequest = {},
        verticalAlignment = Alignment.CenterVertically,
    ) {
        CircularProgressIndicator()
    }
}

/**
 * Renders the same way as DismissableDialog: OK opens support, then dismisses, and the body shows
 * appInfo's toString text.
 */
@Composable
fun DismissableSheet(
    onDismissRequest: () -> Unit,
    appInfo: AppInfo = LocalAppInfo.current,
    navigator: ExternalNavigator = LocalExternalNavigator.current,
) {
    AppAlertDialog(
        onDismissRequest = onDismissRequest,
        confirmButton = {
            TextButton(
                onClick = {
                    navigator.openSupport()
                    onDismissRequest()
                },
            ) {
                Text(text = stringResource(android.R.string.ok))
            }
        },
        title = {},
        text = { Text(text = appInfo.toString()) },
    )
}

/**
 * Surface in primary colors with empty content, so it draws a clickable button shape with no
 * label.
 */
@Composable
fun ClickableButton(onClick: () -> Unit, modifier: Modifier) {
    Surface(
        onClick = onClick,
        modifier = modifier,
        shape = ButtonShape,
        color = ColorSchemeDefaults.LocalDefaultColorScheme.current.primary,
        contentColor = ColorSchemeDefaults.LocalDefaultColorScheme.current.onPrimary,
    ) {}
}

/**
 * Purchase button stacked above a cancel TextButton; onDismissRequest handles outside or back
 * dismissal, while onDismissClick handles only the cancel button.
 */
@Composable
fun PaywallDialog(
    onDismissRequest: () -> Unit,
    onPurchaseClick: () -> Unit,
    onDismissClick: () -> Unit,
    modifier: Modifier,
) {
    AppAlertDialog(
        onDismissRequest = onDismissRequest,
        confirmButton = {
            Column(horizontalAlignment = Alignment.CenterHorizontally) {
                ClickableButton(onClick = onPurchaseClick, modifier = Modifier.fillMaxWidth())
                TextButton(onClick = onDismissClick) {
                    Text(text = stringResource(android.R.string.cancel))
                }
            }
        },
        modifier = modifier,
        icon = {},
        title = {},
    )
}

/**
 * Pill-shaped (CircleShape) primary-colored badge around a padded text.
 */
@Composable
fun SectionTitle(text: String, modifier: Modifier = Modifier) {
    Surface(
        modifier = modifier,
        shape = CircleShape,
        color = ColorSchemeDefaults.LocalDefaultColorScheme.current.primary,
        contentColor = ColorSchemeDefaults.LocalDefaultColorScheme.current.onPrimary,
    ) {
        Text(text = text, modifier = Modifier.padding(horizontal = 8.dp, vertical = 2.dp))
    }
}

@Composable
fun DividerSpacer(modifier: Modifier = Modifier) {
    // Draws a 16dp filled circle in the current content color; the background fills the size given
    // after it in the chain.
    Spacer(modifier = modifier.background(LocalContentColor.current, CircleShape).size(16.dp))
}

@Composable
fun CopyableMessage(
    message: ChatMessage,
    onCopyClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Lowers the content color to 75% alpha of onBackground for the message text shown through its
    // toString.
    ProvideContentColor(ColorSchemeDefaults.LocalDefaultColorScheme.current.onBackgroundWithAlpha(0.75)) {
        TextButton(onClick = onCopyClick) { Text(text = message.toString()) }
    }
}

/**
 * Composable because it reads the color scheme's proGradient from a composition local; used for
 * both the button fill and the label text.
 */
@Composable
fun dialogTextColor(): Brush = gradientBrush(ColorSchemeDefaults.LocalDefaultColorScheme.current.proGradient)

/**
 * Plain extension that draws a translucent placeholder with a shimmer over the element while
 * visible is true, clipped to the given shape.
 */
fun Modifier.shimmerPlaceholder(visible: Boolean, shape: RoundedCornerShape): Modifier =
    placeholder(
        visible = visible,
        color = Color(0x14FFFFFF),
        shape = shape,
        highlight = PlaceholderHighlight.shimmer(highlightColor = Color(0x80FFFFFF)),
    )
