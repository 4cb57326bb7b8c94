/*
 * Builds the settings screen in Compose from small shared pieces: a tappable pro card, titled
 * blocks that group icon rows, and a version line. SettingsScreen takes all of its data from the
 * caller and reports user actions back through callbacks. The only state it keeps itself is one
 * flag for showing the pro-key dialog. Restore goes out through a callback, contact goes through
 * the app navigator, and rate, terms and privacy go through SettingsLinkAction, with analytics
 * read from a composition local. When showProKeyEntry is set, the version text also gets a pointer
 * handler that is given that same flag.
 */
package ai.echo.feature.settings

import ai.echo.R
import ai.echo.config.EchoAppConfig
import ai.echo.core.ui.component.ClickableButton
import ai.echo.core.ui.component.RestoreDialog
import ai.echo.core.ui.component.RestoreState

import androidx.compose.foundation.clickable
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Email
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material.icons.filled.Star
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.platform.UriHandler
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import coil3.network.E
import components.ColoredCard
import components.EchoScaffold
import icons.helpIcon
import locals.LocalAnalytics
import palette.EchoPalette
import palettelocal.LocalEchoPalette
import platform.AppInfo
import platform.AppNavigator
import platformlocal.LocalAppInfo
import platformlocal.LocalAppNavigator
import resources.EchoIcons
import resources.LocalEchoAppConfig
import resources.LocalEchoIcons
import shapes.roundedShape
import theme.LocalDefaultColorScheme
import theme.LocalEchoTypography
import topbar.EchoTopAppBar

// --- Version Text ---
@Composable
fun showAppVersion(
	modifier: Modifier, appInfo: AppInfo = LocalAppInfo.current
) {
	val context = appInfo.context
	// A null versionName falls back to an empty string, so the formatted label still renders with
	// no version filled in.
	val version =
		context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""
	Text(
		text = stringResource(R.string.settings_version, version),
		modifier = modifier,
		color = LocalDefaultColorScheme.current.onBackgroundAt(0.2),
		style = LocalEchoTypography.current.labelMedium12,
	)
}

// --- Shared Card Surface ---
@Composable
fun SettingsSurface(
	onClick: () -> Unit, modifier: Modifier = Modifier, icons: EchoIcons = LocalEchoIcons.current
) {
	ColoredCard(LocalDefaultColorScheme.current.cardBackground) {
		// The caller's modifier comes before clickable, so its padding sits outside the tap area;
		// passing Modifier.padding(16.dp) would leave a 16 dp border that does not react to taps.
		Box(modifier = modifier.clickable(onClick = onClick)) {
			ProCard(icons = icons)
		}
	}
}

@Composable
fun PointerRow(
	label: Int, modifier: Modifier = Modifier
) {
	// The label is a string resource id, resolved here with stringResource.
	Row(
		modifier = modifier
	) {
		Icon(
			imageVector = pointerIcon,
			contentDescription = null,
		)

		Spacer(Modifier.size(4.dp))

		Text(
			text = stringResource(label), style = LocalEchoTypography.current.labelBold14,
		)
	}
}

// Short horizontal stroke drawn at half opacity
private val pointerIcon: ImageVector by lazy {
	ImageVector.Builder(
		name = "Pointer",
		defaultWidth = 24.dp,
		defaultHeight = 24.dp,
		viewportWidth = 24f,
		viewportHeight = 24f
	).apply {
		// The stroke runs from x 10 to x 14 at y 12, a 4-unit line centred in the 24-unit
		// viewport. With fill set to null, only the stroke alpha affects what is drawn.
		path(
			fill = null,
			fillAlpha = 0.5f,
			stroke = SolidColor(Color(0xFF232426)),
			strokeAlpha = 0.5f,
			strokeLineWidth = 2f,
			strokeLineCap = StrokeCap.Round,
			strokeLineJoin = StrokeJoin.Miter,
			strokeLineMiter = 1f,
		) {
			moveTo(10f, 12f)
			lineTo(14f, 12f)
		}
	}.build()
}

// --- Pro Card ---
@Composable
fun ProCard(
	modifier: Modifier = Modifier,
	appInfo: AppInfo = LocalAppInfo.current,
	icons: EchoIcons = LocalEchoIcons.current,
) {
	// The title resource is formatted with the app name, so the same card text serves any app that
	// supplies its own AppInfo.
	Row(modifier = modifier) {
		Icon(
			imageVector = icons.proBadge,
			contentDescription = null,
		)
		Spacer(Modifier.size(4.dp))
		Text(
			text = stringResource(
				R.string.settings_pro_card_title, appInfo.appName()
			), style = LocalEchoTypography.current.subtitleSemiBold16
		)
	}
}

@Composable
fun SettingsDescription(
	text: String,
	modifier: Modifier = Modifier,
	content: @Composable () -> Unit,
) {
	Column(modifier = modifier) {
		// The heading is drawn at 52 percent of the background's contrast colour, with 4 dp of
		// vertical padding and an 8 dp gap before the grouped content.
		Text(
			text = text,
			modifier = Modifier.padding(vertical = 4.dp),
			color = LocalDefaultColorScheme.current.onBackgroundAt(0.52),
			style = LocalEchoTypography.current.bodyLight14,
		)
		Spacer(Modifier.height(8.dp))
		E(null, roundedShape(16)) {
			content()
		}
	}
}

@Composable
fun SettingsRow(
	icon: ImageVector,
	text: String,
	onClick: () -> Unit,
	modifier: Modifier = Modifier,
	enabled: Boolean = true,
) {
	// The whole padded row is the tap target, and its children are spaced 8 dp apart.
	Row(
		modifier = modifier
			.fillMaxWidth()
			.clickable(onClick = onClick)
			.padding(12.dp),
		horizontalArrangement = Arrangement.spacedBy(8.dp),
		verticalAlignment = Alignment.CenterVertically
	) {
		Icon(
			imageVector = icon,
			contentDescription = null,
		)
		// Weight 1f lets the label take all remaining width, which pushes the optional trailing
		// icon to the end of the row.
		Text(
			text = text,
			modifier = Modifier.weight(1f),
			color = LocalDefaultColorScheme.current.onBackground,
			style = LocalEchoTypography.current.subtitleSemiBold16,
		)
		// enabled only decides whether the trailing icon is drawn; the row stays clickable either
		// way.
		if (enabled) {
			Icon(
				imageVector = helpIcon(),
				contentDescription = null,
				tint = LocalDefaultColorScheme.current.onSurfaceAt(0.52),
			)
		}
	}
}

@Composable
fun SettingsScreen(
	isPremium: Boolean,
	showRestoreAction: Boolean,
	showProKeyEntry: Boolean,
	restoreState: RestoreState?,
	proKey: String,
	onBackClick: () -> Unit,
	onProCardClick: () -> Unit,
	onRestoreClick: () -> Unit,
	onRestoreDismiss: () -> Unit,
	onProKeyChange: (String) -> Unit,
	modifier: Modifier = Modifier,
	appInfo: AppInfo = LocalAppInfo.current,
	config: EchoAppConfig = LocalEchoAppConfig.current,
	uriHandler: UriHandler = LocalUriHandler.current,
	navigator: AppNavigator = LocalAppNavigator.current,
	palette: EchoPalette = LocalEchoPalette.current,
) {
	// This single MutableState is read and written through showRestoreSheet and is also passed
	// as-is to the version text's pointer handler, so both work on one value. Because it uses
	// remember rather than rememberSaveable, it resets when the composition is recreated.
	val proKeyDialogVisible = remember { mutableStateOf(false) }
	var showRestoreSheet by proKeyDialogVisible
	val analytics = LocalAnalytics.current

	// Only the horizontal and top safe-drawing insets become inner padding, so the bottom inset is
	// not applied to the scrolling column.
	EchoScaffold(
		topBar = { SettingsTopBar(onBackClick = onBackClick) },
		contentWindowInsets = WindowInsets.safeDrawing.only(WindowInsetsSides.Horizontal + WindowInsetsSides.Top),
	) { innerPadding ->
		Column(modifier = modifier.padding(innerPadding).verticalScroll(rememberScrollState())) {
			// The pro card appears only for non-premium users, and a tap on it is handed straight
			// to onProCardClick.
			if (!isPremium) {
				SettingsSurface(onClick = onProCardClick)
			}
			// Support: restore (offered while not premium) and the support mail; about: rate, terms
			// and privacy, each logged before its link opens (SettingsLinkAction 0, 1, 2).
			SettingsDescription(text = stringResource(R.string.settings_support_title)) {
				Column {
					if (showRestoreAction) {
						SettingsRow(Icons.Filled.Refresh, stringResource(R.string.settings_restore_button), onRestoreClick)
					}
					// The contact tap is logged as "setContact" before the navigator opens support
					// with the current config.
					SettingsRow(Icons.Filled.Email, stringResource(R.string.settings_contact_button), {
						analytics.track("setContact")
						navigator.openSupport(config)
					})
				}
			}
			SettingsDescription(text = stringResource(R.string.settings_about_title)) {
				// Each action is rebuilt only when analytics, the URI handler or the config
				// changes, so recomposition reuses the same instances.
				val rate = remember(analytics, uriHandler, config) { SettingsLinkAction(analytics, uriHandler, config, 0) }
				val terms = remember(analytics, uriHandler, config) { SettingsLinkAction(analytics, uriHandler, config, 1) }
				val privacy = remember(analytics, uriHandler, config) { SettingsLinkAction(analytics, uriHandler, config, 2) }
				Column {
					SettingsRow(Icons.Filled.Star, stringResource(R.string.settings_rate_button, appInfo.appName()), { rate.invoke() })
					SettingsRow(Icons.Filled.Info, stringResource(R.string.settings_terms_button), { terms.invoke() })
					SettingsRow(Icons.Filled.Lock, stringResource(R.string.settings_privacy_button), { privacy.invoke() })
				}
			}
			// The pointer input is keyed on the remembered state object, so its gesture handler is
			// not restarted on ordinary recompositions. Without showProKeyEntry, the version text
			// gets a plain Modifier and no tap handling.
			showAppVersion(
				modifier = if (showProKeyEntry) Modifier.pointerInput(proKeyDialogVisible) { detectProKeyDialogTaps(proKeyDialogVisible) } else Modifier,
				appInfo = appInfo,
			)
		}
	}

	// This dialog is composed on every pass, outside the scaffold, with the current restoreState,
	// which may be null, and the caller's dismiss callback.
	RestoreDialog(
		state = restoreState,
		onDismiss = onRestoreDismiss,
	)

	// The dialog starts from the caller's current proKey. Confirming reports the entered key
	// through onProKeyChange before closing, while dismissing only closes and reports nothing.
	if (showRestoreSheet) {
		ProKeyDialog(
			initialKey = proKey,
			onDismissRequest = { showRestoreSheet = false },
			onConfirmClick = {
				onProKeyChange(it)
				showRestoreSheet = false
			},
		)
	}
}

@Composable
fun SettingsTopBar(
	onBackClick: () -> Unit,
	modifier: Modifier = Modifier,
) {
	// The navigation button forwards its click to onBackClick, and the title is fixed to the
	// settings title string.
	EchoTopAppBar(
		title = { Text(text = stringResource(R.string.settings_title)) },
		modifier = modifier,
		navigationIcon = {
			ClickableButton(
				onClick = onBackClick,
			)
		},
	)
}
