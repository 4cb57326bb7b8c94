/*
 * Draws the two failure messages of the paywall. NetworkFailureContent shows an icon, the shared
 * failure title and the network description. OffersFailureContent shows the same layout with the
 * offers description and a contact-support button. Both centre their column at full width and dim
 * the description against the surrounding content colour.
 */
package ai.echo.core.ui.component

// The offers-failure and network-failure contents of PaywallScreen.kt, parked out of the build:
// PaywallComponents.kt has both under the same names and parameters, and PaywallScreen.kt's
// ErrorContent calls those.

import locals.LocalNavigator
import navigation.Navigator
import com.elvalia.acquisitionlib.e_2

@Composable
fun NetworkFailureContent(
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Tinted onSurfaceVariant, while the offers failure uses onSurface, so the network icon
        // reads softer.
        ThemedIcon(
            networkFailureIcon(),
            contentDescription = null,
            tint = LocalDefaultColorScheme.current.onSurfaceVariant,
        )
        Spacer(modifier = Modifier.height(16.dp))
        // Both screens use paywall_offers_failure_title; only the description string tells them
        // apart.
        Text(
            text = stringResource(StringIds.paywall_offers_failure_title),
            modifier = Modifier.padding(vertical = 8.dp),
            textAlign = TextAlign.Center,
            style = LocalEchoTypography.current.titleBold20,
        )
        Spacer(modifier = Modifier.height(8.dp))
        // Copying LocalContentColor at 0.4 alpha keeps the hue the parent provides and only fades
        // it.
        Text(
            text = stringResource(StringIds.paywall_network_failure_description),
            color = LocalContentColor.current.copy(alpha = 0.4f),
            textAlign = TextAlign.Center,
            style = LocalEchoTypography.current.capTextRegular18,
        )
    }
}

/**
 * The navigator and config default to their composition locals, and callers may pass their own.
 */
@Composable
fun OffersFailureContent(
    modifier: Modifier = Modifier,
    navigator: Navigator = LocalNavigator.current,
    appConfig: EchoAppConfig = LocalEchoAppConfig.current,
) {
    Column(
        modifier = modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        ThemedIcon(
            e_2.m(),
            contentDescription = null,
            tint = LocalDefaultColorScheme.current.onSurface,
        )
        Spacer(modifier = Modifier.height(16.dp))
        Text(
            text = stringResource(StringIds.paywall_offers_failure_title),
            modifier = Modifier.padding(vertical = 8.dp),
            textAlign = TextAlign.Center,
            style = LocalEchoTypography.current.titleBold20,
        )
        Spacer(modifier = Modifier.height(8.dp))
        Text(
            text = stringResource(StringIds.paywall_offers_failure_description),
            color = LocalContentColor.current.copy(alpha = 0.4f),
            textAlign = TextAlign.Center,
            style = LocalEchoTypography.current.capTextRegular18,
        )
        // An 8 dp gap separates the description from the support button. The button's click opens
        // support through the navigator with the app config read at composition.
        Spacer(modifier = Modifier.height(8.dp))
        // The arguments are positional, so their order must follow the SecondaryButton parameter
        // list: click action, icon, label, then the remaining optional values.
        EchoButtons.SecondaryButton(
            { navigator.openSupport(appConfig) },
            { Icon(imageVector = Icons.Default.Email, contentDescription = null) },
            { Text(text = stringResource(StringIds.paywall_contact_support)) },
            null,
            false,
            null,
            null,
            null,
        )
    }
}
