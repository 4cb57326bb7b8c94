package app.ui.compose

import ai.echo.core.data.analytics.Analytics
import ai.echo.core.data.analytics.AnalyticsEvent
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import icons.EchoIcons

/**
 * The holder through which the rest of the app calls the helpers of ComposeHelpers.kt: Java calls
 * them as statics (ComposeHelpers.SeparatorLine(modifier, composer, changed)) and Kotlin as
 * ComposeHelpers.trackEvent(...). Each member hands on to the top-level function of the same job.
 */
object ComposeHelpers {
    /** Cache of the Pro icon that Resources2 builds on first use. */
    @JvmStatic
    var cachedIconThird: ImageVector? = null

    /** Sends [name] with [params] and, when given, [payload] (see [trackEvent] in ComposeHelpers.kt). */
    @JvmStatic
    fun trackEvent(analytics: Analytics, name: String, params: Array<out Pair<String, Any?>>, payload: AnalyticsEvent?) =
        analytics.trackEvent(name, *params, payload = payload)

    /** Sends [name] with [params] and [payloads], each keyed by its class name. */
    @JvmStatic
    fun trackEventWithPayload(analytics: Analytics, name: String, params: Array<out Pair<String, Any?>>, payloads: List<AnalyticsEvent>) =
        analytics.trackEventWithPayload(name, *params, payloads = payloads)

    /** The Help icon: a rounded square with a question mark. */
    @JvmStatic
    fun icon(): ImageVector = EchoIcons.Help

    /** The error chip with its close button. */
    @JvmStatic
    @Composable
    fun LabeledChip(text: String, onClick: () -> Unit, modifier: Modifier) = app.ui.compose.LabeledChip(text, onClick, modifier)

    /** The drag handle of a sheet: a 52 x 4 dp rounded bar in the content colour. */
    @JvmStatic
    @Composable
    fun ThemedIcon(modifier: Modifier) = app.ui.compose.ThemedIcon(modifier)

    /**
     * The top app bar in the theme's colours: [title], the navigation [content] and [actions]
     * (slots return Any? so that Java's composable lambda objects fit them).
     */
    @OptIn(ExperimentalMaterial3Api::class)
    @JvmStatic
    @Composable
    fun SlotLayout(
        title: @Composable () -> Any?,
        modifier: Modifier = Modifier,
        content: @Composable () -> Any?,
        actions: @Composable RowScope.() -> Any? = {},
        windowInsets: WindowInsets = TopAppBarDefaults.windowInsets,
    ) = TitledSection({ title() }, modifier, { content() }, { actions() }, windowInsets)

    /** A remote image clipped to 12 dp corners. */
    @JvmStatic
    @Composable
    fun SmallIcon(imageUrl: String, modifier: Modifier) = app.ui.compose.SmallIcon(imageUrl, modifier)

    /** The loading tile: a faint rounded surface with a small progress circle. */
    @JvmStatic
    @Composable
    fun SeparatorLine(modifier: Modifier) = app.ui.compose.SeparatorLine(modifier)
}
