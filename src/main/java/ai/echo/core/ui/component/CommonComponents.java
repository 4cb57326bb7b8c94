/*
 * Exposes paywall composables that take an explicit composer and masks, and turns each call into
 * the parameter layout its Kotlin composable expects.
 */
package ai.echo.core.ui.component;

import ai.echo.config.EchoAppConfig;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.platform.UriHandler;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Shared composables of the screens under the names and in the compiled form (explicit composer,
 * changed and default flags) that the decompiled callers use; each hands on to its composable.
 */
public final class CommonComponents {
    private CommonComponents() {
    }

    /** The paywall router's image paywall: ImagePaywall. */
    public static void ImagePaywall(String paywallId, String source, Function0<Unit> onDismiss, Modifier modifier, String placement, boolean handleBack, boolean darkTheme, UriHandler uriHandler, EchoAppConfig appConfig, PaywallViewModel viewModel, boolean loadOnStart, ComposableLambda content, Composer composer, int changed, int defaults) {
        // The 0 after changed fills the second changed mask, which marks none of the later
        // parameters as known; defaults passes through unchanged.
        ImagePaywallKt.ImagePaywall(paywallId, source, onDismiss, modifier, placement, handleBack, darkTheme, uriHandler, appConfig, viewModel, loadOnStart, content, composer, changed, 0, defaults);
    }

    /** A limit paywall's message from string ids: MessageWithUpgrade; a null modifier is the default. */
    public static void MessageWithUpgrade(int imageRes, int titleRes, int descriptionRes, Modifier modifier, Composer composer, int changed) {
        // Bit 3 (value 8) of the defaults mask stands for the fourth parameter, modifier. A null
        // modifier sends 8 so the composable uses its own default; any other modifier sends 0.
        PaywallMessagesKt.MessageWithUpgrade(imageRes, titleRes, descriptionRes, modifier, composer, changed, modifier == null ? 8 : 0);
    }

    /** A paywall's message from texts: TitleDescriptionRow; a null modifier is the default. */
    public static void TitleDescriptionRow(int imageRes, String title, String description, Modifier modifier, Composer composer, int changed) {
        // This follows the same rule as MessageWithUpgrade: only the modifier can default, and a
        // null modifier is signalled with 8.
        PaywallMessagesKt.TitleDescriptionRow(imageRes, title, description, modifier, composer, changed, modifier == null ? 8 : 0);
    }
}
