/*
 * One class serves as three composable bodies, chosen by caseId. Case 0 is the initial chat
 * suggestions block. Case 1 is three link rows (rate, terms, privacy) shown through
 * SettingsComponents.showAppVersion. Any other value gives markdown text whose inline content is
 * sized to the enclosing box, and the second constructor fixes caseId at 2 for that. The four
 * untyped fields hold whatever each case needs and are cast back inside invoke, so caseId and
 * argument types must match or the casts throw when that branch composes. The vector icons for the
 * terms and privacy rows are built on first use and kept in shared caches.
 */
package ai.echo.feature.chat.component

import ai.echo.app.util.DefaultValueProvider
import ai.echo.config.AppConfig
import ai.echo.feature.settings.SettingsComponents
import ai.echo.feature.settings.SettingsLinkAction
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.g2_2
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.f_2
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.chat.model.Conversation
import info.AppInfo
import inlinecontent.InlineContentRenderer
import inlinecontent.InlineContentSpec
import markdown.MarkdownRenderer
import markdown.getMarkdownComposable
import navigation.Navigator
import app.resources.StringIds
import shapes.ShieldIconCache
import ui.ChatResources
import vectors.TermsIconCache

class SuggestionsContentLambda : @Composable (Any?) -> Unit {
    /**
     * Any value other than 0 or 1 falls through to the markdown branch.
     */
    val caseId: Int
    /**
     * The select callback in case 0, the AppInfo in case 1, and the text-layout callback in the
     * markdown case.
     */
    val onSelect: Any
    /**
     * A Navigator in cases 0 and 1, and the inline content map in the markdown case.
     */
    val anchor: Any
    /**
     * A Conversation in case 0, a g2_2 in case 1, and the MarkdownRenderer otherwise.
     */
    val handler: Any
    /**
     * The caller's expanded MutableState<Boolean> in case 0, an AppConfig in case 1, and the f_2
     * value for the renderer otherwise.
     */
    val extra: Any

    /**
     * This constructor is typed for cases 0 and 1, where anchor is read as a Navigator.
     */
    constructor(onSelect: Any, anchor: Navigator, handler: Any, extra: Any, caseId: Int) {
        this.caseId = caseId
        this.onSelect = onSelect
        this.anchor = anchor
        this.handler = handler
        this.extra = extra
    }

    /**
     * caseId is fixed at 2, which routes invoke to the markdown branch, and the parameter types
     * match the casts made there.
     */
    constructor(anchor: Map<*, *>, handler: MarkdownRenderer, extra: f_2, onSelect: Function1<*, *>) {
        caseId = 2
        this.anchor = anchor
        this.handler = handler
        this.extra = extra
        this.onSelect = onSelect
    }

    @Suppress("UNCHECKED_CAST")
    @Composable
    override fun invoke(scope: Any?) {
        when (caseId) {
            0 -> {
                // This list is only passed to SuggestionClickAction and used as a remember key.
                // The displayed items come from suggestionTexts below.
                val suggestions = listOf(
                    ChatResources.getString(StringIds.chat_initial_suggestion_1),
                    ChatResources.getString(StringIds.chat_initial_suggestion_2),
                    ChatResources.getString(StringIds.chat_initial_suggestion_3)
                )
                // Only expandedState's value selects the expanded look, while secondaryState goes
                // only to the expand action.
                val expandedState = rememberSaveable(init = remember { DefaultValueProvider(24) }) as MutableState<Boolean>
                val secondaryState = rememberSaveable(init = remember { DefaultValueProvider(25) }) as MutableState<Boolean>
                val title = ChatResources.getString(StringIds.chat_initial_suggestions_title)
                val suggestionTexts = listOf(
                    ChatResources.getString(StringIds.chat_initial_suggestion_1_text),
                    ChatResources.getString(StringIds.chat_initial_suggestion_2_text),
                    ChatResources.getString(StringIds.chat_initial_suggestion_3_text)
                )
                val expanded = expandedState.value
                val modifier = Modifier
                    .fillMaxWidth(1.0f)
                    .padding(horizontal = 16.dp)
                // These are unchecked casts, so a wrong argument type surfaces only when this
                // branch composes.
                val onSelectAction = onSelect as (String) -> Unit
                val navigator = anchor as Navigator
                val conversation = handler as Conversation
                // The action is rebuilt only when one of these keys changes; otherwise the same
                // instance survives recompositions.
                val clickAction = remember(onSelectAction, suggestions, expandedState, navigator, conversation) {
                    SuggestionClickAction(onSelectAction, suggestions, navigator, conversation, expandedState, 0)
                }
                // This caller-owned state is separate from the saved expandedState, and both go to
                // the expand action.
                val state = extra as MutableState<Boolean>
                val expandAction = remember(expandedState, secondaryState, navigator, conversation) {
                    SuggestionsExpandAction(navigator, conversation, state, expandedState, secondaryState, 0)
                }
                val stateAction = remember { SuggestionsStateAction(state, 0) }

                // The grid layout flag is left at its default here
                ExpandableSuggestions(
                    title,
                    suggestionTexts,
                    expanded,
                    clickAction,
                    expandAction,
                    modifier,
                    onStateChange = stateAction
                )
            }
            1 -> {
                val rateIcon = ChatResources.getRateIcon()
                // The app name from AppInfo is inserted into the rate label.
                val rateTitle = ChatResources.getFormattedString(
                    StringIds.settings_rate_button,
                    (onSelect as AppInfo).appName()
                )
                val navigator = anchor as Navigator
                val linkHandler = handler as g2_2
                val config = extra as AppConfig
                // All three SettingsLinkAction instances share navigator, handler and config. Only
                // the last argument differs: 0 for rate, 1 for terms, 2 for privacy.
                val rateAction = remember(navigator, linkHandler, config) {
                    SettingsLinkAction(navigator, linkHandler, config, 0)
                }
                SettingsComponents.showAppVersion(rateIcon, rateTitle, rateAction)

                // Icons are built once and cached for later compositions
                var termsIcon = TermsIconCache.icon
                // On a cache hit the builder below is skipped, so edits to this path data show
                // only once the cache is empty again.
                if (termsIcon == null) {
                    // The icon is 24 dp on a 24-unit viewport, so path units map one to one to dp.
                    // autoMirror flips it in right-to-left layouts.
                    val builder = ImageVector.Builder(
                        name = "Terms",
                        defaultWidth = 24.dp,
                        defaultHeight = 24.dp,
                        viewportWidth = 24.0f,
                        viewportHeight = 24.0f,
                        autoMirror = true
                    )
                    // The outer outline is stroke only, because fill is null, and drawn at full
                    // alpha.
                    builder.path(
                        fill = null,
                        fillAlpha = 1.0f,
                        stroke = SolidColor(Color(0xFF232426)),
                        strokeAlpha = 1.0f,
                        strokeLineWidth = 2.0f,
                        strokeLineCap = StrokeCap.Butt,
                        strokeLineJoin = StrokeJoin.Miter,
                        strokeLineMiter = 1.0f
                    ) {
                        // The outline spans x 4 to 20 and y 3.1111 to 20.8889, leaving 4 units of
                        // margin at each side.
                        moveTo(4.0f, 10.2222f)
                        curveTo(4.0f, 6.8702f, 4.0f, 5.1937f, 5.0418f, 4.1529f)
                        curveTo(6.0827f, 3.1111f, 7.7591f, 3.1111f, 11.1111f, 3.1111f)
                        horizontalLineTo(12.8889f)
                        curveTo(16.2409f, 3.1111f, 17.9173f, 3.1111f, 18.9582f, 4.1529f)
                        curveTo(20.0f, 5.1937f, 20.0f, 6.8702f, 20.0f, 10.2222f)
                        verticalLineTo(13.7778f)
                        curveTo(20.0f, 17.1298f, 20.0f, 18.8062f, 18.9582f, 19.8471f)
                        curveTo(17.9173f, 20.8889f, 16.2409f, 20.8889f, 12.8889f, 20.8889f)
                        horizontalLineTo(11.1111f)
                        curveTo(7.7591f, 20.8889f, 6.0827f, 20.8889f, 5.0418f, 19.8471f)
                        curveTo(4.0f, 18.8062f, 4.0f, 17.1298f, 4.0f, 13.7778f)
                        verticalLineTo(10.2222f)
                        close()
                    }
                    // The three inner lines use 40% stroke alpha and round caps. The last one ends
                    // at 12.8889, shorter than the two ending at 15.5556.
                    builder.path(
                        fill = null,
                        fillAlpha = 0.4f,
                        stroke = SolidColor(Color(0xFF232426)),
                        strokeAlpha = 0.4f,
                        strokeLineWidth = 2.0f,
                        strokeLineCap = StrokeCap.Round,
                        strokeLineJoin = StrokeJoin.Miter,
                        strokeLineMiter = 1.0f
                    ) {
                        moveTo(8.44446f, 12.0f)
                        horizontalLineTo(15.5556f)
                        moveTo(8.44446f, 8.4444f)
                        horizontalLineTo(15.5556f)
                        moveTo(8.44446f, 15.5555f)
                        horizontalLineTo(12.8889f)
                    }
                    termsIcon = builder.build()
                    TermsIconCache.icon = termsIcon
                }
                val termsTitle = ChatResources.getString(StringIds.settings_terms_button)
                val termsAction = remember(navigator, linkHandler, config) {
                    SettingsLinkAction(navigator, linkHandler, config, 1)
                }
                SettingsComponents.showAppVersion(termsIcon, termsTitle, termsAction)

                var shieldIcon = ShieldIconCache.icon
                if (shieldIcon == null) {
                    // Unlike the terms icon, this builder leaves autoMirror at its default.
                    val builder = ImageVector.Builder(
                        name = "Shield2",
                        defaultWidth = 24.dp,
                        defaultHeight = 24.dp,
                        viewportWidth = 24.0f,
                        viewportHeight = 24.0f
                    )
                    // The shield is drawn as two halves meeting at (12, 21) and (12, 3). This left
                    // half is at full alpha, and the right half below is at 40%.
                    builder.path(
                        fill = null,
                        fillAlpha = 1.0f,
                        stroke = SolidColor(Color(0xFF232426)),
                        strokeAlpha = 1.0f,
                        strokeLineWidth = 2.0f,
                        strokeLineCap = StrokeCap.Butt,
                        strokeLineJoin = StrokeJoin.Miter,
                        strokeLineMiter = 1.0f
                    ) {
                        moveTo(12.0f, 21.0f)
                        curveTo(11.082f, 21.0f, 10.758f, 20.8578f, 10.1091f, 20.5743f)
                        curveTo(7.7151f, 19.5285f, 3.9f, 17.067f, 3.9f, 11.9919f)
                        verticalLineTo(10.5753f)
                        curveTo(3.9f, 7.6971f, 3.9f, 6.258f, 4.2402f, 5.7747f)
                        curveTo(4.5795f, 5.2905f, 5.9322f, 4.827f, 8.6385f, 3.9f)
                        lineTo(9.15422f, 3.7236f)
                        curveTo(10.5645f, 3.2412f, 11.2692f, 3.0f, 12.0f, 3.0f)
                    }
                    builder.path(
                        fill = null,
                        fillAlpha = 0.4f,
                        stroke = SolidColor(Color(0xFF232426)),
                        strokeAlpha = 0.4f,
                        strokeLineWidth = 2.0f,
                        strokeLineCap = StrokeCap.Butt,
                        strokeLineJoin = StrokeJoin.Miter,
                        strokeLineMiter = 1.0f
                    ) {
                        // It mirrors the left half about x = 12; for example, 3.9 on the left
                        // becomes 12 + 8.1 = 20.1 (written 20.1009) here.
                        moveTo(12.0f, 21.0f)
                        curveTo(12.918f, 21.0f, 13.242f, 20.8578f, 13.8909f, 20.5743f)
                        curveTo(16.2849f, 19.5285f, 20.1009f, 17.0661f, 20.1009f, 11.9919f)
                        verticalLineTo(10.5753f)
                        curveTo(20.1009f, 7.6971f, 20.1009f, 6.258f, 19.7607f, 5.7747f)
                        curveTo(19.4205f, 5.2905f, 18.0678f, 4.827f, 15.3615f, 3.9009f)
                        lineTo(14.8458f, 3.7245f)
                        curveTo(13.4355f, 3.2412f, 12.7308f, 3.0f, 12.0f, 3.0f)
                    }
                    shieldIcon = builder.build()
                    ShieldIconCache.icon = shieldIcon
                }
                val privacyTitle = ChatResources.getString(StringIds.settings_privacy_button)
                val privacyAction = remember(navigator, linkHandler, config) {
                    SettingsLinkAction(navigator, linkHandler, config, 2)
                }
                SettingsComponents.showAppVersion(shieldIcon, privacyTitle, privacyAction)
            }
            else -> {
                // The cast assumes this lambda runs as BoxWithConstraints content, and its
                // constraints bound every inline item.
                val constraints = (scope as BoxWithConstraintsScope).constraints
                val inlineContents = anchor as Map<Any?, InlineContentSpec>
                val density = LocalDensity.current
                // Each input entry becomes an InlineTextContent under the same key. The remember
                // inside mapValues relies on the map's iteration order staying the same across
                // compositions.
                val inlineTextContent = inlineContents.mapValues { (_, value) ->
                    val itemConstraints = Constraints(
                        maxWidth = constraints.maxWidth,
                        maxHeight = constraints.maxHeight
                    )
                    // The state is seeded with the spec's measured size when measureSize is set,
                    // and null otherwise. InlineContentRenderer receives this state.
                    val sizeState = remember { mutableStateOf(value.measureSize?.invoke(density)) }
                    // Until the content size is known, fall back to a fixed placeholder
                    val width = sizeState.value?.let { with(density) { it.width.toSp() } } ?: 0.sp
                    // Until a size is known, the placeholder is 0 sp wide and 1 sp tall. Once
                    // known, both dimensions are converted through the current density.
                    val height = sizeState.value?.let { with(density) { it.height.toSp() } } ?: 1.sp
                    InlineTextContent(
                        Placeholder(width, height, value.verticalAlign),
                        rememberComposableLambda(
                            -877544637,
                            true,
                            InlineContentRenderer(itemConstraints, value, density, sizeState)
                        ) as @Composable (String) -> Unit
                    )
                }
                (handler as MarkdownRenderer).getMarkdownComposable(
                    extra as f_2,
                    onTextLayoutChanged = onSelect as (TextLayoutResult) -> Unit,
                    inlineContent = inlineTextContent
                )
            }
        }
    }
}
