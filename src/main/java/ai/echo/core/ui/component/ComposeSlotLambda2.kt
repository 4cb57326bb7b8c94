/*
 * Emits one of five Compose layouts, chosen by caseIndex, from three untyped arguments whose
 * meaning changes with each case. Cases 0 and 1 lay out pairs of buttons, and case 2 places
 * onboarding content inside ScreenContainer. Case 3 draws an illustration card with a header and
 * three feature lines, and any other index passes discover content to OverlayHost with an
 * OverlayState. The two secondary constructors fix the argument slots and the case for cases 2 and
 * 3. Each nested layout below runs the same fixed sequence of composer calls before its children
 * are emitted.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package ai.echo.core.ui.component

import ai.echo.config.EchoAppConfig
import ai.echo.feature.chat.component.ChatBubbleComposables
import ai.echo.feature.discover.DiscoverLambda
import ai.echo.feature.onboarding.OnboardingContentLambda
import ai.echo.feature.onboarding.OnboardingUiState
import ai.echo.feature.settings.SettingsComponents
import androidx.compose.foundation.layout.FillElement
import androidx.compose.foundation.layout.LayoutWeightElement
import buttons.EchoButtonDefaults
import buttons.EchoButtons
import handlers.ActionHandler
import icons.EchoIcons
import illustrations.Illustration
import images.EchoImage
import overlay.OverlayHost
import overlay.OverlayState
import screen.ScreenContainer
import shapes.RoundedShapes
import app.resources.StringIds
import app.theme.EchoColorScheme
import app.theme.EchoColorSchemeDefaults
import androidx.compose.runtime.*
import androidx.compose.ui.b
import androidx.compose.ui.graphics.*
import androidx.compose.foundation.layout.a
import androidx.compose.foundation.layout.b

/**
 * Composable slot content shared by several screens; [caseIndex] selects which layout [invoke] emits.
 */
class ComposeSlotLambda2(
    val firstArg: Any?,
    val secondArg: Any?,
    val thirdArg: Any?,
    val caseIndex: Int,
) : Function2<Any?, Any?, Unit> {

    /**
     * Builds case 2. onClick goes into firstArg, modifier into secondArg and uiState into
     * thirdArg, so the stored order differs from the parameter order. invoke casts the values back
     * from these slots.
     */
    constructor(
        modifier: androidx.compose.ui.l_2,
        uiState: OnboardingUiState,
        onClick: () -> Unit,
    ) : this(onClick, modifier, uiState, 2)

    /**
     * Builds case 3 with the same slot layout: onClick in firstArg, modifier in secondArg and
     * illustration in thirdArg.
     */
    constructor(
        modifier: androidx.compose.ui.l_2,
        onClick: () -> Unit,
        illustration: Illustration,
    ) : this(onClick, modifier, illustration, 3)

    /**
     * Every branch casts composerArg to j_2 and changed to Number, so callers must pass those
     * types. The three stored arguments are cast only inside the branch that runs. A value of the
     * wrong type therefore fails with a ClassCastException when invoke runs, not when the object
     * is constructed.
     */
    override operator fun invoke(composerArg: Any?, changed: Any?) {
        // Indexes 0 to 3 each have their own branch. Every other value, negatives included, falls
        // through to the overlay branch at the end.
        when (caseIndex) {
            0 -> {
                // Only the low two bits of changed take part in the skip test. With changed = 6, 6
                // and 3 gives 2, so A() is asked. With changed = 7 the bits give 3, and the layout
                // is always emitted.
                val composer = composerArg as androidx.compose.runtime.j_2
                // Skip when nothing changed and the composer allows skipping.
                if (((changed as Number).toInt() and 3) == 2 && (composer as androidx.compose.runtime.n).A()) {
                    (composer as androidx.compose.runtime.n).N()
                } else {
                    // Column settings: 8f goes to j_2.g for the arrangement, and 24f goes to b_2.q
                    // on the base modifier, which the column then receives.
                    val arrangement = androidx.compose.foundation.layout.j_2.g(8f)
                    val modifierCompanion = androidx.compose.ui.l_2.b
                    val paddedModifier = androidx.compose.foundation.layout.b_2.q(modifierCompanion, 24f, 0.0f, 2)
                    val columnPolicy = androidx.compose.foundation.layout.s.a(arrangement,
                            androidx.compose.ui.b_2.y, composer, 6)
                    val composerImpl = composer as androidx.compose.runtime.n
                    val compoundKey = composerImpl.P
                    val localMap = composerImpl.m()
                    val columnModifier = androidx.compose.ui.a_2.c(composer, paddedModifier)
                    val nodeFactory = androidx.compose.ui.node.g.b
                    // The sequence from here to the X call with g.d is repeated for every nested
                    // layout in this class. It records P and m(), builds the modifier, calls X(),
                    // then calls l(nodeFactory) when O is true or g0() otherwise, and then stores
                    // the policy, local map, key and modifier.
                    composerImpl.X()
                    if (composerImpl.O) {
                        composerImpl.l(nodeFactory)
                    } else {
                        composerImpl.g0()
                    }
                    androidx.compose.runtime.v_2.X(composer, androidx.compose.ui.node.g.f, columnPolicy)
                    androidx.compose.runtime.v_2.X(composer, androidx.compose.ui.node.g.e, localMap)
                    val setCompositeKeyHash = androidx.compose.ui.node.g.g
                    // The key setter runs only when O is true or when J() no longer equals the
                    // compoundKey read before X().
                    if (composerImpl.O || composerImpl.J() != compoundKey) {
                        androidx.privacysandbox.ads.adservices.java.internal.a_2.r(compoundKey, composerImpl, compoundKey,
                                setCompositeKeyHash)
                    }
                    androidx.compose.runtime.v_2.X(composer, androidx.compose.ui.node.g.d, columnModifier)
                    val echoButtons = EchoButtons.instance
                    // Both buttons get j1_2.c with 1.0f on the base modifier, so they share the
                    // same width setting.
                    val firstButtonModifier = androidx.compose.foundation.layout.j1_2.c(modifierCompanion, 1.0f)
                    val firstLabel = ButtonComposables.firstButtonLabel
                    // firstArg must be a () -> Unit here. The same lambda drives the first button
                    // directly and the second button through the cached wrapper.
                    val onClick = firstArg as () -> Unit
                    echoButtons.primaryButton(onClick, firstButtonModifier, false, null, null, null, null, firstLabel,
                            composer, 12582960, 124)
                    // The block between T(606395482) and p(false) caches the second button's
                    // action. f is called on onClick, config and handler in that order. Because
                    // the results are joined with `or`, which does not short-circuit, all three
                    // checks always run.
                    composerImpl.T(606395482)
                    val onClickChanged = composerImpl.f(onClick)
                    val config = secondArg as EchoAppConfig
                    val configChanged = onClickChanged or composerImpl.f(config)
                    val handler = thirdArg as ActionHandler
                    val anyChanged = configChanged or composerImpl.f(handler)
                    var remembered = composerImpl.J()
                    // A new ComposeActionLambda is built and stored with d0 when any check
                    // returned true or when J() returned the i_2.a marker. Otherwise the lambda
                    // from J() is reused. For example, if only handler reports a change,
                    // anyChanged is true and the fresh lambda captures the new handler.
                    if (anyChanged || remembered === androidx.compose.runtime.i_2.a) {
                        remembered = ComposeActionLambda(onClick, config, handler, 3)
                        composerImpl.d0(remembered)
                    }
                    val secondOnClick = remembered as () -> Unit
                    composerImpl.p(false)
                    echoButtons.secondaryButton(secondOnClick,
                            androidx.compose.foundation.layout.j1_2.c(modifierCompanion, 1.0f), false, null, null, null,
                            null, ButtonComposables.secondButtonLabel, composer, 12582960, 124)
                    composerImpl.p(true)
                }
            }
            1 -> {
                val composer = composerArg as androidx.compose.runtime.j_2
                if (((changed as Number).toInt() and 3) == 2 && (composer as androidx.compose.runtime.n).A()) {
                    (composer as androidx.compose.runtime.n).N()
                } else {
                    // Row settings: a 16f arrangement and j1_2.c with 1.0f on the row. Each of the
                    // two children below gets weight 1.0f, so they split the row's width equally.
                    val arrangement = androidx.compose.foundation.layout.j_2.g(16f)
                    val modifierCompanion = androidx.compose.ui.l_2.b
                    val fullWidthModifier = androidx.compose.foundation.layout.j1_2.c(modifierCompanion, 1.0f)
                    val rowPolicy = androidx.compose.foundation.layout.f1_2.b(arrangement,
                            androidx.compose.ui.b_2.v, composer, 6)
                    val composerImpl = composer as androidx.compose.runtime.n
                    val compoundKey = composerImpl.P
                    val localMap = composerImpl.m()
                    val rowModifier = androidx.compose.ui.a_2.c(composer, fullWidthModifier)
                    val nodeFactory = androidx.compose.ui.node.g.b
                    composerImpl.X()
                    if (composerImpl.O) {
                        composerImpl.l(nodeFactory)
                    } else {
                        composerImpl.g0()
                    }
                    val setMeasurePolicy = androidx.compose.ui.node.g.f
                    androidx.compose.runtime.v_2.X(composer, setMeasurePolicy, rowPolicy)
                    val setLocalMap = androidx.compose.ui.node.g.e
                    androidx.compose.runtime.v_2.X(composer, setLocalMap, localMap)
                    val setCompositeKeyHash = androidx.compose.ui.node.g.g
                    if (composerImpl.O || composerImpl.J() != compoundKey) {
                        androidx.privacysandbox.ads.adservices.java.internal.a_2.r(compoundKey, composerImpl, compoundKey,
                                setCompositeKeyHash)
                    }
                    val setModifier = androidx.compose.ui.node.g.d
                    androidx.compose.runtime.v_2.X(composer, setModifier, rowModifier)
                    val echoButtons = EchoButtons.instance
                    if (!(1.0f > 0.0)) {
                        throw IllegalArgumentException("invalid weight 1.0; must be greater than zero")
                    }
                    // The true argument is the fill flag, so the first button occupies its whole
                    // weighted share.
                    val weightElement = LayoutWeightElement(1.0f, true)
                    val firstContent = ChatBubbleComposables.firstButtonContent
                    echoButtons.secondaryButton(firstArg as () -> Unit, weightElement, false, null, null, null, null,
                            firstContent, composer, 12582912, 124)
                    if (!(1.0f > 0.0)) {
                        throw IllegalArgumentException("invalid weight 1.0; must be greater than zero")
                    }
                    // The second half of the row is a nested box rather than a single button. It
                    // repeats the node sequence with its own key, boxKey, and the primary button
                    // is emitted after the image inside it.
                    val boxWeightElement = LayoutWeightElement(1.0f, true)
                    val boxPolicy = androidx.compose.foundation.layout.n.e(androidx.compose.ui.b_2.a, false)
                    val boxKey = composerImpl.P
                    val boxLocalMap = composerImpl.m()
                    val boxModifier = androidx.compose.ui.a_2.c(composer, boxWeightElement)
                    composerImpl.X()
                    if (composerImpl.O) {
                        composerImpl.l(nodeFactory)
                    } else {
                        composerImpl.g0()
                    }
                    androidx.compose.runtime.v_2.X(composer, setMeasurePolicy, boxPolicy)
                    androidx.compose.runtime.v_2.X(composer, setLocalMap, boxLocalMap)
                    if (composerImpl.O || composerImpl.J() != boxKey) {
                        androidx.privacysandbox.ads.adservices.java.internal.a_2.r(boxKey, composerImpl, boxKey,
                                setCompositeKeyHash)
                    }
                    androidx.compose.runtime.v_2.X(composer, setModifier, boxModifier)
                    val boxScope = androidx.compose.foundation.layout.q_2.a
                    // secondArg must be an Illustration in this case. The drawable id is looked up
                    // in images by the current color scheme's themeMode. images therefore needs an
                    // entry for every theme mode in use, because a missing entry yields null,
                    // which cannot be cast to Number.
                    val imageMap = (secondArg as Illustration).images
                    val localColorScheme = EchoColorSchemeDefaults.localColorScheme
                    val imageRes = (imageMap.get(
                            (composerImpl.k(localColorScheme) as EchoColorScheme).themeMode) as Number).toInt()
                    val crop = androidx.compose.ui.layout.h_2.b
                    val imageModifier = androidx.compose.ui.draw.a_2.c(boxScope.a(modifierCompanion),
                            EchoButtonDefaults.shape)
                    EchoImage.image(imageRes, imageModifier, null, crop, 0.0f, 0, composer, 24624, 232)
                    // x_2.g_2 is passed as the first and third colors, the scheme's primary as the
                    // second and fourth, and 0L for the last two.
                    val defaultColor = androidx.compose.ui.graphics.x_2.g_2
                    val colors = EchoButtonDefaults.colors(defaultColor,
                            (composerImpl.k(localColorScheme) as EchoColorScheme).primary, defaultColor,
                            (composerImpl.k(localColorScheme) as EchoColorScheme).primary, 0L, 0L, composer, 48)
                    val contentPadding = androidx.compose.foundation.layout.b_2.b(2f, 12f)
                    val buttonModifier = androidx.compose.foundation.layout.j1_2.c(modifierCompanion, 1.0f)
                    val secondContent = ChatBubbleComposables.secondButtonContent
                    // thirdArg must be a () -> Unit here and drives the primary button, while
                    // firstArg drove the secondary one.
                    echoButtons.primaryButton(thirdArg as () -> Unit, buttonModifier, false, null, colors,
                            contentPadding, null, secondContent, composer, 12779568, 76)
                    // This branch ends with two p(true) calls, one for each of its two X()
                    // sequences, compared with one in case 0.
                    composerImpl.p(true)
                    composerImpl.p(true)
                }
            }
            2 -> {
                val composer = composerArg as androidx.compose.runtime.j_2
                if (((changed as Number).toInt() and 3) == 2 && (composer as androidx.compose.runtime.n).A()) {
                    (composer as androidx.compose.runtime.n).N()
                } else {
                    val fillElement: FillElement = androidx.compose.foundation.layout.j1_2.c
                    secondArg as androidx.compose.ui.l_2
                    // The content lambda is built under key -51357225. It receives uiState from
                    // thirdArg and onClick from firstArg, the reverse of the constructor's
                    // parameter order.
                    ScreenContainer.container(fillElement,
                            androidx.compose.runtime.internal.b_2.b(-51357225,
                                    OnboardingContentLambda(thirdArg as OnboardingUiState, firstArg as () -> Unit),
                                    composer), composer, 48, 0)
                }
            }
            3 -> {
                val composer = composerArg as androidx.compose.runtime.j_2
                if (((changed as Number).toInt() and 3) == 2 && (composer as androidx.compose.runtime.n).A()) {
                    (composer as androidx.compose.runtime.n).N()
                } else {
                    // The card modifier starts from secondArg, wraps it with a_2.c and the 16f
                    // rounded shape, then with j_2.c together with firstArg, and finally with
                    // j1_2.c at 1.0f. Order matters in a modifier chain, so reordering these wraps
                    // changes which step applies on top of which.
                    val shape = RoundedShapes.rounded(16f)
                    val cardModifier = androidx.compose.foundation.layout.j1_2.c(
                            androidx.compose.foundation.j_2.c(
                                    androidx.compose.ui.draw.a_2.c(secondArg as androidx.compose.ui.l_2, shape), false,
                                    null, firstArg as () -> Unit, 7), 1.0f)
                    val boxPolicy = androidx.compose.foundation.layout.n.e(androidx.compose.ui.b_2.a, false)
                    val composerImpl = composer as androidx.compose.runtime.n
                    val compoundKey = composerImpl.P
                    val localMap = composerImpl.m()
                    val boxModifier = androidx.compose.ui.a_2.c(composer, cardModifier)
                    val nodeFactory = androidx.compose.ui.node.g.b
                    composerImpl.X()
                    if (composerImpl.O) {
                        composerImpl.l(nodeFactory)
                    } else {
                        composerImpl.g0()
                    }
                    val setMeasurePolicy = androidx.compose.ui.node.g.f
                    androidx.compose.runtime.v_2.X(composer, setMeasurePolicy, boxPolicy)
                    val setLocalMap = androidx.compose.ui.node.g.e
                    androidx.compose.runtime.v_2.X(composer, setLocalMap, localMap)
                    val setCompositeKeyHash = androidx.compose.ui.node.g.g
                    if (composerImpl.O || composerImpl.J() != compoundKey) {
                        androidx.privacysandbox.ads.adservices.java.internal.a_2.r(compoundKey, composerImpl, compoundKey,
                                setCompositeKeyHash)
                    }
                    val setModifier = androidx.compose.ui.node.g.d
                    androidx.compose.runtime.v_2.X(composer, setModifier, boxModifier)
                    val boxScope = androidx.compose.foundation.layout.q_2.a
                    // thirdArg must be an Illustration here. It uses the same themeMode lookup and
                    // the same missing-entry rule as case 1, but is drawn with h_2.f instead of
                    // h_2.b and without the shape wrap.
                    val imageMap = (thirdArg as Illustration).images
                    val localColorScheme = EchoColorSchemeDefaults.localColorScheme
                    val imageRes = (imageMap.get(
                            (composerImpl.k(localColorScheme) as EchoColorScheme).themeMode) as Number).toInt()
                    val fit = androidx.compose.ui.layout.h_2.f
                    val modifierCompanion = androidx.compose.ui.l_2.b
                    val imageModifier = boxScope.a(modifierCompanion)
                    EchoImage.image(imageRes, imageModifier, null, fit, 0.0f, 0, composer, 24624, 232)
                    // One 12f value is passed to b_2.o for both the text column and the chevron
                    // icon, so both sit at the same inset.
                    val padding = 12f
                    val paddedModifier = androidx.compose.foundation.layout.b_2.o(modifierCompanion, padding)
                    // The column receives j_2.c with a flag of 0 instead of the 6 used in case 0.
                    // Its children are the header and then three feature lines in fixed order,
                    // each with its own string id.
                    val columnPolicy = androidx.compose.foundation.layout.s.a(androidx.compose.foundation.layout.j_2.c,
                            androidx.compose.ui.b_2.y, composer, 0)
                    val columnKey = composerImpl.P
                    val columnLocalMap = composerImpl.m()
                    val columnModifier = androidx.compose.ui.a_2.c(composer, paddedModifier)
                    composerImpl.X()
                    if (composerImpl.O) {
                        composerImpl.l(nodeFactory)
                    } else {
                        composerImpl.g0()
                    }
                    androidx.compose.runtime.v_2.X(composer, setMeasurePolicy, columnPolicy)
                    androidx.compose.runtime.v_2.X(composer, setLocalMap, columnLocalMap)
                    if (composerImpl.O || composerImpl.J() != columnKey) {
                        androidx.privacysandbox.ads.adservices.java.internal.a_2.r(columnKey, composerImpl, columnKey,
                                setCompositeKeyHash)
                    }
                    androidx.compose.runtime.v_2.X(composer, setModifier, columnModifier)
                    SettingsComponents.proCardHeader(null, null, null, composer, 0)
                    SettingsComponents.proCardFeature(StringIds.settings_pro_card_description_1, null, composer, 0)
                    SettingsComponents.proCardFeature(StringIds.settings_pro_card_description_2, null, composer, 0)
                    SettingsComponents.proCardFeature(StringIds.settings_pro_card_description_3, null, composer, 0)
                    // This p(true) follows the column's sequence, so the chevron below is emitted
                    // after the column and placed through boxScope.b with b_2.f.
                    composerImpl.p(true)
                    androidx.compose.material3.r_2.b(EchoIcons.chevron(), null,
                            androidx.compose.foundation.layout.b_2.o(boxScope.b(
                                    androidx.compose.ui.draw.a_2.a(modifierCompanion, 0.7f),
                                    androidx.compose.ui.b_2.f), padding), 0L, composer, 48, 8)
                    composerImpl.p(true)
                }
            }
            else -> {
                // Default case: firstArg must be an OverlayState, secondArg an o and thirdArg a
                // Function3. The last two go into DiscoverLambda with 3 as its first argument. The
                // result is built under key -1594352936 and handed to OverlayHost with the overlay
                // state.
                val composer = composerArg as androidx.compose.runtime.j_2
                if (((changed as Number).toInt() and 3) == 2 && (composer as androidx.compose.runtime.n).A()) {
                    (composer as androidx.compose.runtime.n).N()
                } else {
                    val content = androidx.compose.runtime.internal.b_2.b(-1594352936,
                            DiscoverLambda(3, secondArg as androidx.compose.ui.o, thirdArg as Function3<*, *, *, *>),
                            composer)
                    OverlayHost.host(firstArg as OverlayState, content, composer, 384)
                }
            }
        }
    }
}
