/*
 * Draws a subscription paywall screen and, through a second mode of the same callable, a profile
 * menu button, both as Compose content. PaywallContentLambda3 is handed to Compose as a
 * three-argument function, and invoke picks the mode from arity. In paywall mode it stacks a
 * background image, a header, a gradient title, a list of feature rows, an optional plan toggle
 * and a purchase footer, reading everything from a PaywallScreenState. The plan shown to the user
 * lives in one state holder that the toggle, the price labels and the subscribe action all share,
 * and the helper selectPlanByOffer writes to it.
 */
package ai.echo.core.ui.component

import ai.echo.core.data.model.OnboardingPaywallType
import ai.echo.feature.favorites.SavedStateFactories
import ai.echo.feature.imagegenerator.ImageGeneratorActions
import ai.echo.feature.imagegenerator.ImageGeneratorSingletons
import androidx.compose.foundation.layout.FillElement
import billing.Plan
import brushes.Brushes
import drawables.Drawables
import icons.InfinityIcon
import images.Images
import paths.PathBuilders
import profile.Profile
import shapes.AppShapes
import strings.Strings
import textres.TextResources
import theme.AppColors
import theme.AppTypography
import theme.ColorLocals
import theme.TypographyLocals
import uihelpers.ConditionalModifiers
import uihelpers.UiHelpers
import kotlin.random.Random

/**
 * Callable given to Compose with the scope or state, the composer and the changed-bits integer as
 * its three arguments. arity 0 selects the paywall, and then paywallType must be an
 * OnboardingPaywallType. Any other arity reads paywallType as a nullable Profile. enabled goes to
 * the purchase footer in paywall mode, and in the other mode it must be true for anything to be
 * drawn.
 */
class PaywallContentLambda3(val arity: Int, val paywallType: Any?, val enabled: Boolean) : Function3<Any?, Any?, Any?, Unit> {

    /**
     * Builds the whole paywall inside one composition pass. Its three arguments arrive untyped
     * from invoke and are cast right away, so a wrong argument type fails with a
     * ClassCastException, not a silent skip.
     */
    private fun renderPaywallContent(scopeArg: Any?, composerArg: Any?, changedArg: Any?) {
        // The scope argument carries the screen state: products result, progress flags, padding
        // and the close, restore, privacy and terms callbacks.
        val paywallState = scopeArg as PaywallScreenState
        val composer = composerArg as androidx.compose.runtime.j_2
        val intValue = (changedArg as Number).toInt()
        val c = composer as androidx.compose.runtime.n

        // Derives change bits for the state argument when the caller supplied none in the low
        // bits. With intValue 0, bit 8 is clear, so the c.f check runs; if it reports true the
        // result is 0 or 4 = 4, otherwise 2. When intValue already has bit 2 or 4 set, it is kept
        // as it is.
        val changedFlags = if ((intValue and 6) == 0) {
            intValue or (if ((intValue and 8) == 0) {
                if (c.f(paywallState)) 4 else 2
            } else {
                if (c.h(paywallState)) 4 else 2
            })
        } else intValue

        // Skips drawing only when the masked bits equal 18 and c.A() agrees. With changedFlags 4,
        // 4 and 0x13 is 0, so the screen is drawn. With changedFlags 18, 18 and 0x13 is 18, so
        // c.N() runs and nothing below is emitted.
        if ((changedFlags and 0x13) == 18 && c.A()) {
            c.N()
        } else {
            // The background image fills the available area and is emitted before the main layout
            // node, so every later element is drawn over it.
            val paywallBackground = Drawables.paywall_background
            val backgroundScale = androidx.compose.ui.layout.h_2.f
            val baseModifier = androidx.compose.ui.l_2.b
            val fillModifier: FillElement = androidx.compose.foundation.layout.j1_2.c
            Images.ResourceImage(paywallBackground, fillModifier, null, backgroundScale, 0.0f, 0, composer, 25008, 232)

            // Opens the outer layout node that holds the whole screen. The same steps repeat for
            // every layout node in this method: build the measure policy, read the composition id
            // and locals, create or reuse the node, then set measure, locals, id (only when new or
            // changed) and modifier, in that order.
            val boxArrangement = androidx.compose.foundation.layout.j_2.c
            val boxAlignment = androidx.compose.ui.b_2.y
            val boxMeasure = androidx.compose.foundation.layout.s.a(boxArrangement, boxAlignment, composer, 0)
            val boxComposer = composer as androidx.compose.runtime.n
            val boxCompositionId = boxComposer.P
            val boxLocals = boxComposer.m()
            val boxModifier = androidx.compose.ui.a_2.c(composer, fillModifier)
            val boxConstructor = androidx.compose.ui.node.g.b
            boxComposer.X()
            if (boxComposer.O) boxComposer.l(boxConstructor) else boxComposer.g0()
            val setBoxMeasure = androidx.compose.ui.node.g.f
            androidx.compose.runtime.v_2.X(composer, setBoxMeasure, boxMeasure)
            val setBoxLocals = androidx.compose.ui.node.g.e
            androidx.compose.runtime.v_2.X(composer, setBoxLocals, boxLocals)
            val setBoxCompositionId = androidx.compose.ui.node.g.g
            if (boxComposer.O || boxComposer.J() != boxCompositionId) {
                androidx.privacysandbox.ads.adservices.java.internal.a_2.r(boxCompositionId, boxComposer, boxCompositionId, setBoxCompositionId)
            }
            val setBoxModifier = androidx.compose.ui.node.g.d
            androidx.compose.runtime.v_2.X(composer, setBoxModifier, boxModifier)

            // Inner box with a full-size modifier. The hero image, header actions and title are
            // placed inside it through boxScope alignment.
            val fillSizeModifier = androidx.compose.foundation.layout.j1_2.c(androidx.compose.foundation.layout.u_2.a(baseModifier), 1.0f)
            val columnMeasure = androidx.compose.foundation.layout.n.e(androidx.compose.ui.b_2.a, false)
            val columnCompositionId = boxComposer.P
            val columnLocals = boxComposer.m()
            val columnModifier = androidx.compose.ui.a_2.c(composer, fillSizeModifier)
            boxComposer.X()
            if (boxComposer.O) boxComposer.l(boxConstructor) else boxComposer.g0()
            androidx.compose.runtime.v_2.X(composer, setBoxMeasure, columnMeasure)
            androidx.compose.runtime.v_2.X(composer, setBoxLocals, columnLocals)
            if (boxComposer.O || boxComposer.J() != columnCompositionId) {
                androidx.privacysandbox.ads.adservices.java.internal.a_2.r(columnCompositionId, boxComposer, columnCompositionId, setBoxCompositionId)
            }
            androidx.compose.runtime.v_2.X(composer, setBoxModifier, columnModifier)

            // boxScope supplies the alignment modifiers for the children of the inner box.
            val boxScope = androidx.compose.foundation.layout.q_2.a
            val groupOne = OnboardingPaywallType.GROUP_1
            // This cast is the precondition for arity 0: a null or non-OnboardingPaywallType value
            // throws here, before any visible content is emitted.
            val typeValue = paywallType as OnboardingPaywallType
            // GROUP_1 shows the group_2_paywall drawable; every other paywall type shows
            // horror_paywall.
            val titleRes = if (typeValue == groupOne) Drawables.group_2_paywall else Drawables.horror_paywall
            val imageScale = androidx.compose.ui.layout.h_2.b

            // The draw lambda from ChatApiBlocks(10) is created once and then reused across
            // recompositions, because nothing but the marker check can replace it.
            c.T(-2097433236)
            var drawBlock = c.J()
            if (drawBlock == androidx.compose.runtime.i_2.a) {
                drawBlock = ai.echo.core.chatapi.ChatApiBlocks(10)
                c.d0(drawBlock)
            }
            val drawLambda = drawBlock as (Any?) -> Unit
            c.p(false)
            val iconModifier = boxScope.a(androidx.compose.ui.draw.a_2.g(baseModifier, drawLambda))
            Images.ResourceImage(titleRes, iconModifier, null, imageScale, 0.0f, 0, composer, 24624, 232)

            c.T(-2097428311)
            val uiStateContainer = paywallState.uiState
            val hasError = uiStateContainer.productsResult?.isFailure ?: false
            // The header actions are shown unless loading the products failed
            if (!hasError) {
                // The result is read again so isSuccess is false both while products are still
                // loading (null result) and on failure. The header is shown during loading, and
                // only a success passes true.
                val errorUiStateT = paywallState.uiState
                val isSuccess = errorUiStateT.productsResult?.isSuccess ?: false

                // Header padding is 16 left, 12 top and 16 right, and the screen padding from
                // paywallState is added on top of that in the next modifier.
                val headerModifier = androidx.compose.foundation.layout.b_2.s(
                    boxScope.b(baseModifier, androidx.compose.ui.b_2.b),
                    16.0f, 12f, 16f, 0.0f, 8
                )

                val paddingTopDef = paywallState.padding.c()
                val paddingStartDef = UiHelpers.startPadding(paywallState.padding, composer)
                val paddingEndDef = UiHelpers.endPadding(paywallState.padding, composer)

                val contentModifier = androidx.compose.foundation.layout.b_2.s(
                    headerModifier, paddingStartDef, paddingTopDef, paddingEndDef, 0.0f, 8
                )

                val onClose = paywallState.onClose
                val onRestore = paywallState.onRestore

                // Close and restore callbacks are handed straight from the state to the header, so
                // this screen adds no logic of its own to them.
                PaywallParts.HeaderActions(isSuccess, onClose, onRestore, contentModifier, composer, 0)
            }
            c.p(false)

            val pricelessTitle = Strings.priceless_paywall_title

            c.T(-558463918)
            // Builds the title brush from the theme's accent colors, so the title gradient follows
            // whatever colors the current AppColors holds.
            val textColor = Brushes.gradient(
                (c.k(ColorLocals.LocalAppColors) as AppColors).accentColors
            )
            c.p(false)
            val textColors = androidx.compose.ui.text.b0(textColor)

            // Styles the priceless title resource with the gradient brush, then draws it with the
            // theme's title style and aligned by boxScope inside the inner box.
            val title = TextResources.styledStringResource(pricelessTitle, textColors, composer, 0)
            val typographyKey = TypographyLocals.LocalAppTypography
            val typography = (c.k(typographyKey) as AppTypography).titleStyle

            androidx.compose.material3.o0_2.c(
                title, boxScope.b(baseModifier, androidx.compose.ui.b_2.t),
                0L,
                0L,
                null,
                null,
                null,
                0L,
                null,
                androidx.compose.ui.text.style.f_2(3),
                0L,
                0,
                false,
                0,
                0,
                null,
                null,
                typography,
                composer,
                0, 0, 130556
            )

            c.p(true)
            // Fixed 24-unit spacer between the hero area and the feature list.
            androidx.compose.foundation.layout.b_2.d(composer, androidx.compose.foundation.layout.j1_2.d(baseModifier, 24f))

            // Feature rows are spaced 8 units apart. Their modifier applies 0.7f through a draw
            // modifier and adds 32 to each side of the screen's start and end padding.
            val featureSpacing = androidx.compose.foundation.layout.j_2.g(8f)
            val featureModifier = androidx.compose.foundation.layout.j1_2.c(androidx.compose.ui.draw.a_2.a(baseModifier, 0.7f), 1.0f)

            val featurePaddingStart = UiHelpers.startPadding(paywallState.padding, composer)
            val featurePaddingEnd = UiHelpers.endPadding(paywallState.padding, composer)

            val featureModifierPadded = androidx.compose.foundation.layout.b_2.s(
                featureModifier, featurePaddingStart + 32f, 0.0f, featurePaddingEnd + 32f, 0.0f, 10
            )

            val featureMeasure = androidx.compose.foundation.layout.s.a(featureSpacing, boxAlignment, composer, 6)
            val featureCompositionId = boxComposer.P
            val featureLocals = boxComposer.m()
            val featureLayoutModifier = androidx.compose.ui.a_2.c(composer, featureModifierPadded)
            boxComposer.X()
            if (boxComposer.O) boxComposer.l(boxConstructor) else boxComposer.g0()
            androidx.compose.runtime.v_2.X(composer, setBoxMeasure, featureMeasure)
            androidx.compose.runtime.v_2.X(composer, setBoxLocals, featureLocals)
            if (boxComposer.O || boxComposer.J() != featureCompositionId) {
                androidx.privacysandbox.ads.adservices.java.internal.a_2.r(featureCompositionId, boxComposer, featureCompositionId, setBoxCompositionId)
            }
            androidx.compose.runtime.v_2.X(composer, setBoxModifier, featureLayoutModifier)

            // Theme colors are read once here, and every feature row's random tint below draws
            // from screenColors.accentColors.
            val screenColors = c.k(ColorLocals.LocalAppColors) as AppColors

            // GROUP_1 lists five features (descriptions 1, 4, 5, 2, 3), and every other type lists
            // three (descriptions 1, 2, 3).
            when (typeValue) {
                OnboardingPaywallType.GROUP_1 -> {
                    c.T(-594293002)
                    // The infinity vector is built only while InfinityIcon.cached is null and is
                    // stored there afterwards. Later compositions, and other screens reading the
                    // same field, reuse the built icon instead of re-running the path commands.
                    var featureIcon = InfinityIcon.cached
                    if (featureIcon == null) {
                        val builder = androidx.compose.ui.graphics.vector.e_2(
                            "Infinity",
                            24.0f,
                            24.0f,
                            24.0f,
                            24.0f,
                            0L,
                            0,
                            false,
                            224
                        )
                        val iconTint = androidx.compose.ui.graphics.h0_2.e(4293190886L)
                        val iconBrush = androidx.compose.ui.graphics.b1_2(iconTint)

                        val path = PathBuilders.startPath(7.59f, 9.011f)
                        path.d(2.2f, 2.2f, -1.468f, 0.382f, false)
                        path.i(-0.447f, 0.306f, -0.8f, 0.773f, -0.989f, 1.34f)
                        path.u(0.002f)
                        path.i(-0.04f, 0.122f, -0.082f, 0.402f, -0.107f, 0.739f)
                        path.d(11.0f, 11.0f, -0.025f, 0.503f, false)
                        path.u(0.047f)
                        path.d(9.0f, 9.0f, 0.024f, 0.503f, false)
                        path.i(0.025f, 0.337f, 0.067f, 0.616f, 0.107f, 0.735f)
                        path.p(0.001f, 0.005f)
                        path.i(0.19f, 0.567f, 0.542f, 1.034f, 0.989f, 1.34f)
                        path.i(0.444f, 0.304f, 0.96f, 0.434f, 1.468f, 0.382f)
                        val pathOps = path.a
                        pathOps.add(androidx.compose.ui.graphics.vector.v_2(0.051f, -0.006f, 0.102f, -0.006f))
                        path.i(0.43f, 0.0f, 0.932f, -0.25f, 1.57f, -0.93f)
                        path.i(0.514f, -0.547f, 1.012f, -1.258f, 1.54f, -2.053f)
                        path.i(-0.528f, -0.795f, -1.026f, -1.506f, -1.54f, -2.054f)
                        path.i(-0.638f, -0.678f, -1.14f, -0.93f, -1.57f, -0.93f)
                        path.d(1.0f, 1.0f, -0.102f, -0.005f, true)
                        path.q(12f, 13.798f)
                        path.i(-0.404f, 0.581f, -0.83f, 1.146f, -1.28f, 1.625f)
                        path.i(-0.757f, 0.804f, -1.737f, 1.54f, -2.975f, 1.56f)
                        path.d(4.2f, 4.2f, -2.753f, -0.726f, true)
                        path.d(4.6f, 4.6f, -1.756f, -2.356f, true)
                        path.i(-0.13f, -0.387f, -0.18f, -0.897f, -0.205f, -1.225f)
                        path.c(12.0f, 12.0f, 3.0f, 12.07f)
                        path.u(-0.057f)
                        path.o(4f, 12.0f)
                        path.p(-1.0f, -0.014f)
                        path.u(-0.017f)
                        path.p(0.001f, -0.04f)
                        path.d(11.0f, 11.0f, 0.03f, -0.605f, true)
                        path.i(0.025f, -0.328f, 0.076f, -0.838f, 0.205f, -1.223f)
                        path.i(0.32f, -0.96f, 0.932f, -1.794f, 1.756f, -2.358f)
                        path.d(4.2f, 4.2f, 2.753f, -0.726f, true)
                        path.i(1.238f, 0.02f, 2.218f, 0.756f, 2.974f, 1.56f)
                        path.i(0.45f, 0.479f, 0.877f, 1.044f, 1.281f, 1.625f)
                        path.i(0.404f, -0.581f, 0.83f, -1.146f, 1.28f, -1.625f)
                        path.i(0.757f, -0.804f, 1.737f, -1.54f, 2.975f, -1.56f)
                        path.i(0.973f, -0.089f, 1.94f, 0.17f, 2.753f, 0.726f)
                        path.d(4.6f, 4.6f, 1.756f, 2.358f, true)
                        path.i(0.129f, 0.386f, 0.18f, 0.895f, 0.205f, 1.223f)
                        path.d(12.0f, 12.0f, 0.03f, 0.605f, true)
                        path.u(0.057f)
                        path.o(20f, 12.0f)
                        path.p(1.0f, 0.013f)
                        path.u(0.017f)
                        path.p(-0.001f, 0.04f)
                        path.d(12.0f, 12.0f, -0.03f, 0.606f, true)
                        path.i(-0.024f, 0.328f, -0.075f, 0.838f, -0.206f, 1.225f)
                        path.d(4.6f, 4.6f, -1.755f, 2.356f, true)
                        path.d(4.2f, 4.2f, -2.753f, 0.726f, true)
                        path.i(-1.238f, -0.02f, -2.218f, -0.756f, -2.974f, -1.56f)
                        path.i(-0.45f, -0.479f, -0.877f, -1.044f, -1.281f, -1.625f)
                        path.q(20f, 12.0f)
                        path.p(1.0f, 0.013f)
                        path.u(-0.027f)
                        path.e()
                        path.q(19f, 12.0f)
                        path.u(0.024f)
                        path.d(8.0f, 8.0f, -0.025f, 0.503f, true)
                        path.i(-0.026f, 0.337f, -0.067f, 0.616f, -0.107f, 0.735f)
                        path.p(-0.001f, 0.005f)
                        path.d(2.6f, 2.6f, -0.989f, 1.34f, true)
                        path.i(-0.444f, 0.304f, -0.96f, 0.434f, -1.468f, 0.382f)
                        path.d(1.0f, 1.0f, -0.102f, -0.006f, false)
                        path.i(-0.43f, 0.0f, -0.932f, -0.25f, -1.57f, -0.93f)
                        path.i(-0.514f, -0.547f, -1.012f, -1.258f, -1.54f, -2.053f)
                        path.i(0.528f, -0.795f, 1.026f, -1.506f, 1.54f, -2.054f)
                        path.i(0.638f, -0.678f, 1.14f, -0.93f, 1.57f, -0.93f)
                        path.d(1.0f, 1.0f, 0.102f, -0.005f, false)
                        path.d(2.2f, 2.2f, 1.468f, 0.382f, true)
                        path.i(0.447f, 0.306f, 0.8f, 0.773f, 0.989f, 1.34f)
                        path.u(0.002f)
                        path.i(0.04f, 0.122f, 0.082f, 0.402f, 0.107f, 0.739f)
                        path.d(10.0f, 10.0f, 0.025f, 0.503f, true)
                        path.e()
                        path.q(4f, 12.0f)
                        path.p(-1.0f, -0.014f)
                        path.u(0.027f)
                        path.e()
                        // Adds the finished path commands to the builder with the fill brush made
                        // from the fixed tint above.
                        androidx.compose.ui.graphics.vector.e_2.b(
                            builder, pathOps, 1, iconBrush, 1.0f, null, 1.0f, 0.0f, 0, 0, 4f
                        )
                        // Only the built result is cached, so the path commands above run once per
                        // process while the cache holds a value.
                        featureIcon = builder.c()
                        InfinityIcon.cached = featureIcon
                    }
                    val featureIconColor = screenColors.accentColors

                    // Each feature icon remembers one random accent color until the colors change
                    c.T(-2097378882)
                    // A new random tint is drawn only when the color list is reported as changed
                    // or when the slot still holds the marker value. Otherwise the tint picked
                    // earlier is reused, so recomposition does not make icons flicker between
                    // colors.
                    val iconColorChanged = c.f(featureIconColor)
                    var rememberedColor = c.J()
                    if (iconColorChanged || rememberedColor == androidx.compose.runtime.i_2.a) {
                        // Picks one entry of the accent color list using the default Random, and
                        // keeps only its packed value.
                        val randomIconColor = (kotlin.collections.d0_2.V(featureIconColor as Collection<*>, Random.a) as androidx.compose.ui.graphics.x_2).a
                        rememberedColor = androidx.compose.ui.graphics.x_2(randomIconColor)
                        c.d0(rememberedColor)
                    }
                    val iconColor = (rememberedColor as androidx.compose.ui.graphics.x_2).a
                    c.p(false)
                    // Each FeatureRow gets its own independently remembered tint, so two rows may
                    // end up with the same or different accent colors.
                    PaywallParts.FeatureRow(featureIcon, iconColor, Strings.generic_paywall_description_1, null, composer, 0)

                    // The remaining icons come from shared providers and are not built here.
                    val featureIcon2 = Images.paywallFeatureIcon()
                    val featureIcon2Color = screenColors.accentColors

                    c.T(-2097371298)
                    val iconColor2Changed = c.f(featureIcon2Color)
                    var rememberedColor2 = c.J()
                    if (iconColor2Changed || rememberedColor2 == androidx.compose.runtime.i_2.a) {
                        val randomIconColor = (kotlin.collections.d0_2.V(featureIcon2Color as Collection<*>, Random.a) as androidx.compose.ui.graphics.x_2).a
                        rememberedColor2 = androidx.compose.ui.graphics.x_2(randomIconColor)
                        c.d0(rememberedColor2)
                    }
                    val iconColor2 = (rememberedColor2 as androidx.compose.ui.graphics.x_2).a
                    c.p(false)
                    PaywallParts.FeatureRow(featureIcon2, iconColor2, Strings.generic_paywall_description_4, null, composer, 0)

                    // The lock vector is built lazily, the same way as the infinity icon, and
                    // cached in UiHelpers.lockIcon.
                    var lockIcon = UiHelpers.lockIcon
                    if (lockIcon == null) {
                        val builder = androidx.compose.ui.graphics.vector.e_2(
                            "Lock",
                            24f,
                            24f,
                            24f,
                            24f,
                            0L,
                            0,
                            false,
                            224
                        )
                        val bodyTint = androidx.compose.ui.graphics.h0_2.e(4280493094L)
                        val bodyBrush = androidx.compose.ui.graphics.b1_2(bodyTint)
                        // The body outline starts at (3, 16) and is drawn with rounded corners as
                        // cubic segments inside the 24 by 24 viewport.
                        val bodyPath = PathBuilders.startPath(3.0f, 16.0f)
                        bodyPath.f(3f, 13.172f, 3f, 11.757f, 3.7911f, 10.879f)
                        bodyPath.f(4.5813f, 10.0f, 5.8548f, 10.0f, 8.4f, 10.0f)
                        bodyPath.m(15.6f)
                        bodyPath.f(18.1452f, 10.0f, 19.4187f, 10.0f, 20.2089f, 10.879f)
                        bodyPath.f(21f, 11.757f, 21f, 13.172f, 21f, 16f)
                        bodyPath.f(21f, 18.828f, 21f, 20.243f, 20.2089f, 21.121f)
                        bodyPath.f(19.4187f, 22.0f, 18.1452f, 22.0f, 15.6f, 22.0f)
                        bodyPath.m(8.4f)
                        bodyPath.f(5.8548f, 22.0f, 4.5813f, 22.0f, 3.7911f, 21.121f)
                        bodyPath.f(3f, 20.243f, 3f, 18.828f, 3f, 16f)
                        bodyPath.e()
                        // The body path is added with bodyBrush passed in the stroke position and
                        // a stroke width of 2f, not as a fill.
                        androidx.compose.ui.graphics.vector.e_2.b(
                            builder, bodyPath.a, 0, null, 1.0f,
                            bodyBrush, 1.0f, 2f, 0, 0, 1.0f
                        )
                        val shackleTint = androidx.compose.ui.graphics.h0_2.e(4280493094L)
                        val shackleBrush = androidx.compose.ui.graphics.b1_2(shackleTint)
                        // The shackle is a separate path so it can be added with its own alpha of
                        // 0.4f.
                        val shacklePath = androidx.compose.animation.core.i1_2(2)
                        shacklePath.q(12f, 14f)
                        shacklePath.t(18f)
                        shacklePath.q(6.59998f, 10.0f)
                        shacklePath.t(8f)
                        shacklePath.f(6.6f, 6.4087f, 7.1689f, 4.8826f, 8.1816f, 3.7574f)
                        shacklePath.f(9.1943f, 2.6321f, 10.5678f, 2.0f, 12f, 2.0f)
                        shacklePath.f(13.4321f, 2f, 14.8057f, 2.6321f, 15.8184f, 3.7574f)
                        shacklePath.f(16.8311f, 4.8826f, 17.4f, 6.4087f, 17.4f, 8.0f)
                        shacklePath.t(10.0f)
                        androidx.compose.ui.graphics.vector.e_2.b(
                            builder, shacklePath.a, 0, null, 0.4f,
                            shackleBrush, 0.4f, 2f, 1, 0, 1.0f
                        )
                        // Both paths live in the one builder, so the cached icon draws body and
                        // shackle together.
                        lockIcon = builder.c()
                        UiHelpers.lockIcon = lockIcon
                    }
                    val featureIcon3Color = screenColors.accentColors

                    c.T(-2097363714)
                    val iconColor3Changed = c.f(featureIcon3Color)
                    var rememberedColor3 = c.J()
                    if (iconColor3Changed || rememberedColor3 == androidx.compose.runtime.i_2.a) {
                        val randomIconColor = (kotlin.collections.d0_2.V(featureIcon3Color as Collection<*>, Random.a) as androidx.compose.ui.graphics.x_2).a
                        rememberedColor3 = androidx.compose.ui.graphics.x_2(randomIconColor)
                        c.d0(rememberedColor3)
                    }
                    val iconColor3 = (rememberedColor3 as androidx.compose.ui.graphics.x_2).a
                    c.p(false)
                    // The lock row uses description 5, which appears only on the GROUP_1 screen.
                    PaywallParts.FeatureRow(lockIcon, iconColor3, Strings.generic_paywall_description_5, null, composer, 0)

                    val featureIcon4 = coil3.network.g.Z()
                    val featureIcon4Color = screenColors.accentColors

                    c.T(-2097356098)
                    val iconColor4Changed = c.f(featureIcon4Color)
                    var rememberedColor4 = c.J()
                    if (iconColor4Changed || rememberedColor4 == androidx.compose.runtime.i_2.a) {
                        val randomIconColor = (kotlin.collections.d0_2.V(featureIcon4Color as Collection<*>, Random.a) as androidx.compose.ui.graphics.x_2).a
                        rememberedColor4 = androidx.compose.ui.graphics.x_2(randomIconColor)
                        c.d0(rememberedColor4)
                    }
                    val iconColor4 = (rememberedColor4 as androidx.compose.ui.graphics.x_2).a
                    c.p(false)
                    PaywallParts.FeatureRow(featureIcon4, iconColor4, Strings.generic_paywall_description_2, null, composer, 0)

                    val featureIcon5 = com.elvalia.acquisitionlib.e_2.p()
                    val featureIcon5Color = screenColors.accentColors

                    c.T(-2097348482)
                    val iconColor5Changed = c.f(featureIcon5Color)
                    var rememberedColor5 = c.J()
                    if (iconColor5Changed || rememberedColor5 == androidx.compose.runtime.i_2.a) {
                        val randomIconColor = (kotlin.collections.d0_2.V(featureIcon5Color as Collection<*>, Random.a) as androidx.compose.ui.graphics.x_2).a
                        rememberedColor5 = androidx.compose.ui.graphics.x_2(randomIconColor)
                        c.d0(rememberedColor5)
                    }
                    val iconColor5 = (rememberedColor5 as androidx.compose.ui.graphics.x_2).a
                    c.p(false)
                    PaywallParts.FeatureRow(featureIcon5, iconColor5, Strings.generic_paywall_description_3, null, composer, 0)
                    // Closes the GROUP_1 branch before the shared layout node is closed after the
                    // when.
                    c.p(false)
                }

                else -> {
                    // The fallback branch reuses the same random-tint pattern, with j() reading
                    // the color's packed value.
                    c.T(-593093550)
                    val defaultIcon = org.slf4j.helpers.h_2.r()
                    val defaultFeatureIcon = screenColors.accentColors

                    c.T(-2097339778)
                    val defaultColorChanged = c.f(defaultFeatureIcon)
                    var defaultRememberedColor = c.J()
                    if (defaultColorChanged || defaultRememberedColor == androidx.compose.runtime.i_2.a) {
                        val colorInner = (kotlin.collections.d0_2.V(defaultFeatureIcon as Collection<*>, Random.a) as androidx.compose.ui.graphics.x_2).j()
                        defaultRememberedColor = androidx.compose.ui.graphics.x_2(colorInner)
                        c.d0(defaultRememberedColor)
                    }
                    val defaultIconColor = (defaultRememberedColor as androidx.compose.ui.graphics.x_2).j()
                    c.s()
                    PaywallParts.FeatureRow(defaultIcon, defaultIconColor, Strings.generic_paywall_description_1, null, composer, 0)

                    val defaultFeatureIcon2 = coil3.network.g.Z()
                    c.T(-2097332162)
                    // All three fallback rows key their tint on the same accent list, named
                    // defaultFeatureIcon here, so a theme change redraws every row's color.
                    val defaultColor2Changed = c.f(defaultFeatureIcon)
                    var defaultRememberedColor2 = c.J()
                    if (defaultColor2Changed || defaultRememberedColor2 == androidx.compose.runtime.i_2.a) {
                        val colorInner = (kotlin.collections.d0_2.V(defaultFeatureIcon as Collection<*>, Random.a) as androidx.compose.ui.graphics.x_2).j()
                        defaultRememberedColor2 = androidx.compose.ui.graphics.x_2(colorInner)
                        c.d0(defaultRememberedColor2)
                    }
                    val defaultIconColor2 = (defaultRememberedColor2 as androidx.compose.ui.graphics.x_2).j()
                    c.s()
                    PaywallParts.FeatureRow(defaultFeatureIcon2, defaultIconColor2, Strings.generic_paywall_description_2, null, composer, 0)

                    val defaultFeatureIcon3 = com.elvalia.acquisitionlib.e_2.p()
                    c.T(-2097324546)
                    val defaultColor3Changed = c.f(defaultFeatureIcon)
                    var defaultRememberedColor3 = c.J()
                    if (defaultColor3Changed || defaultRememberedColor3 == androidx.compose.runtime.i_2.a) {
                        val colorInner = (kotlin.collections.d0_2.V(defaultFeatureIcon as Collection<*>, Random.a) as androidx.compose.ui.graphics.x_2).j()
                        defaultRememberedColor3 = androidx.compose.ui.graphics.x_2(colorInner)
                        c.d0(defaultRememberedColor3)
                    }
                    val defaultIconColor3 = (defaultRememberedColor3 as androidx.compose.ui.graphics.x_2).j()
                    c.s()
                    PaywallParts.FeatureRow(defaultFeatureIcon3, defaultIconColor3, Strings.generic_paywall_description_3, null, composer, 0)
                    // Closes the fallback branch so both branches leave the composer at the same
                    // depth.
                    c.s()
                }
            }

            c.r()

            // getOrNull yields null both while loading (null result) and on failure, so
            // availablePlans is null in both cases.
            val planData = paywallState.uiState.productsResult
            val availablePlans = planData?.getOrNull() as List<Plan>?

            c.T(-320848639)
            // The selected-plan holder is rebuilt whenever the plan list changes and starts at the
            // first plan. For a null or empty list it starts at null, which later sends the price
            // labels to the fallback plans.
            val plansChanged = c.f(availablePlans)
            var selectedPlanState = c.J()
            if (plansChanged || selectedPlanState == androidx.compose.runtime.i_2.a) {
                selectedPlanState = androidx.compose.runtime.v_2.M(availablePlans?.firstOrNull())
                c.d0(selectedPlanState)
            }
            val selectedPlanHolder = selectedPlanState as androidx.compose.runtime.c1_2
            c.s()

            // The plan toggle is shown while the plans are missing, or when plans with and without an offer both exist
            c.T(-320844994)
            val togglePlansChanged = c.f(availablePlans)
            var showToggleState = c.J()
            if (togglePlansChanged || showToggleState == androidx.compose.runtime.i_2.a) {
                // Example: plans [A with offer, B without] give true; [A with offer] alone gives
                // false; an empty list gives false because neither any call matches; a null list
                // gives true, so the toggle also appears while loading or after a failure.
                showToggleState = if (availablePlans != null) {
                    availablePlans.any { plan -> plan.offer != null } && availablePlans.any { plan -> plan.offer == null }
                } else {
                    true
                }
                c.d0(showToggleState)
            }
            val showPlanToggle = showToggleState as Boolean
            c.s()

            c.T(-320837319)
            if (showPlanToggle) {
                // hasOffer mirrors whether the currently selected plan carries an offer. It also
                // keys the toggle's click action and content.
                val selectedPlan = selectedPlanHolder.getValue() as Plan?
                val hasOffer = selectedPlan?.offer != null
                androidx.compose.foundation.layout.b_2.d(composer, androidx.compose.foundation.layout.j1_2.d(baseModifier, 32f))
                val toggleShape = AppShapes.rounded
                // Fixed packed color for the toggle; selectedBg takes the theme card color.
                val toggleColor = androidx.compose.ui.graphics.h0_2.c(352321535)
                val selectedBg = (c.k(ColorLocals.LocalAppColors) as AppColors).cardColor
                val listPaddingStart = UiHelpers.startPadding(paywallState.padding, composer)
                val listPaddingEnd = UiHelpers.endPadding(paywallState.padding, composer)

                val queryResult = paywallState.uiState.productsResult
                // A null products result means loading, and the toggle is then drawn as a
                // placeholder in the rounded toggle shape.
                val isLoadingData = queryResult == null

                val listModifier = LoadingModifiers.placeholder(
                    androidx.compose.foundation.layout.b_2.s(
                        baseModifier, listPaddingStart + 32f, 0.0f, listPaddingEnd + 32f, 0.0f, 10
                    ), isLoadingData, toggleShape
                )

                val queryResult2 = paywallState.uiState.productsResult
                val isFailed = queryResult2?.isFailure ?: false
                // On a failed result the toggle is hidden through visibleIf. The code never takes
                // it out of the composition.
                val validModifier = ConditionalModifiers.visibleIf(listModifier, !isFailed)

                c.T(-320828667)
                // The click action is rebuilt when the selected-plan holder, the plan list or
                // hasOffer changes, so it never acts on a stale list or offer flag.
                val selectionChanged = c.f(selectedPlanHolder) or c.f(availablePlans) or c.g(hasOffer)
                var rememberedSelection = c.J()
                if (selectionChanged || rememberedSelection == androidx.compose.runtime.i_2.a) {
                    rememberedSelection = PlanActions(availablePlans, hasOffer, selectedPlanHolder, 2)
                    c.d0(rememberedSelection)
                }
                val onPlanSelected = rememberedSelection as () -> Unit
                c.s()

                // The toggle's content lambda gets the same holder, list and hasOffer as the click
                // action, so what it shows and what a tap does stay in step.
                androidx.compose.material3.l0_2.b(
                    onPlanSelected,
                    validModifier,
                    false,
                    toggleShape,
                    toggleColor,
                    selectedBg,
                    0.0f,
                    null,
                    null,
                    androidx.compose.runtime.internal.b_2.b(
                        -1334737120, PlanContents(0, selectedPlanHolder, availablePlans, hasOffer), composer),
                    composer, 24576, 964
                )
            }
            c.s()

            // Fixed 16-unit spacer above the purchase footer.
            androidx.compose.foundation.layout.b_2.d(composer, androidx.compose.foundation.layout.j1_2.d(baseModifier, 16f))

            val isLoadingPlanData = paywallState.uiState.inProgress
            // Without a selected plan, the price label is worked out from a plan taken from
            // PurchaseSection.fallbackPlans, so a price text is always produced.
            val currentSelectedPlan = selectedPlanHolder.getValue() as Plan?
            val priceText = PurchaseSection.priceLabel(
                currentSelectedPlan ?: (kotlin.collections.d0_2.G(PurchaseSection.fallbackPlans) as Plan),
                paywallState.uiState.showPriceDetail,
                composer
            )

            c.T(-320784987)
            // The detail label exists only while showPriceDetail is true; otherwise the footer
            // gets null.
            val priceInfo = if (paywallState.uiState.showPriceDetail) {
                val selectedPlanVal = selectedPlanHolder.getValue() as Plan?
                PurchaseSection.priceDetailLabel(
                    selectedPlanVal ?: (kotlin.collections.d0_2.G(PurchaseSection.fallbackPlans) as Plan),
                    composer
                )
            } else {
                null
            }
            c.s()

            // Offer status and the loading flag are read at composition time, so the footer
            // redraws when the selection or the products result changes.
            val selectedHasOffer = (selectedPlanHolder.getValue() as Plan?)?.offer != null
            val queryResultNull = paywallState.uiState.productsResult == null
            c.T(-320773142)
            val planChanged = c.f(selectedPlanHolder)
            // Example: changedFlags 4 gives 4 and 14 = 4, so the state counts as changed. With bit
            // 8 set, the c.h check decides instead, just as in the flag setup at the top.
            val stateChanged = (changedFlags and 14) == 4 || ((changedFlags and 8) != 0 && c.h(paywallState))
            val actionChanged = planChanged or stateChanged

            var subscribeAction = c.J()
            if (actionChanged || subscribeAction == androidx.compose.runtime.i_2.a) {
                // The subscribe action captures the selected-plan holder and the whole state, so
                // it is rebuilt when either changes.
                subscribeAction = PaywallActions(8, selectedPlanHolder, paywallState)
                c.d0(subscribeAction)
            }
            val onSubscribe = subscribeAction as () -> Unit
            c.s()

            // The privacy and terms callbacks from the state are passed to the footer under the
            // names onTaxService and onReport.
            val onTaxService = paywallState.onShowPrivacy
            val onReport = paywallState.onShowTerms

            val errorUiState2 = paywallState.uiState
            val errorState = errorUiState2.productsResult
            val loadFailed = errorState?.isFailure ?: false
            val columnPaddingStart = UiHelpers.startPadding(paywallState.padding, composer)
            val columnPaddingEnd = UiHelpers.endPadding(paywallState.padding, composer)

            // Like the toggle, the footer is hidden on a failed products result. Its sides get the
            // screen padding plus 32, and its bottom padding comes from the state's padding.
            val columnBox = androidx.compose.foundation.layout.b_2.s(
                ConditionalModifiers.visibleIf(baseModifier, !loadFailed), columnPaddingStart + 32f, 0.0f, columnPaddingEnd + 32f, paywallState.padding.a(), 2
            )

            // The value 120 is passed to j1_2.g together with the padded footer modifier.
            val finalModifier = androidx.compose.foundation.layout.j1_2.g(columnBox, 48f + 72f)

            // this.enabled is the constructor flag, so whoever creates this callable controls the
            // footer's enabled argument.
            PurchaseSection.Footer(
                isLoadingPlanData,
                priceText,
                priceInfo,
                selectedHasOffer,
                this.enabled,
                queryResultNull,
                onSubscribe,
                onTaxService,
                onReport,
                finalModifier,
                false,
                composer,
                0,
                0,
                1024
            )

            c.r()
        }
    }

    companion object {
        /**
         * Sets the selection to the first plan whose lack of an offer equals withoutOffer.
         * Example: list [A with offer, B without] and withoutOffer true selects B. With no match,
         * or a null list, the selection becomes null.
         */
        @JvmStatic
        fun selectPlanByOffer(
            list: List<Plan>?,
            withoutOffer: Boolean,
            selectedPlanState: androidx.compose.runtime.c1_2
        ) {
            val found = list?.find { (it.offer == null) == withoutOffer }
            selectedPlanState.setValue(found)
        }
    }

    /**
     * Compose calls this with untyped arguments, and arity decides how they are read.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?) {
        when (arity) {
            0 -> {
                renderPaywallContent(p1, p2, p3)
            }
            else -> {
                val composer = p2 as androidx.compose.runtime.j_2
                val intValue = (p3 as Number).toInt()
                val c = composer as androidx.compose.runtime.n

                // Example: intValue 16 gives 16 and 0x11 = 16, so when c.A() agrees the call is
                // skipped. With intValue 17 the result is 17, and the content is drawn.
                if ((intValue and 0x11) == 16 && c.A()) {
                    c.N()
                } else if (this.enabled) {
                    val profile = paywallType as Profile?
                    if (profile != null) {
                        val baseModifier = androidx.compose.ui.l_2.b
                        val boxMeasure = androidx.compose.foundation.layout.n.e(androidx.compose.ui.b_2.a, false)
                        val compositionId = c.P
                        val locals = c.m()
                        val modifier = androidx.compose.ui.a_2.c(composer, baseModifier)
                        val constructor = androidx.compose.ui.node.g.b
                        c.X()
                        if (c.O) c.l(constructor) else c.g0()
                        androidx.compose.runtime.v_2.X(composer, androidx.compose.ui.node.g.f, boxMeasure)
                        androidx.compose.runtime.v_2.X(composer, androidx.compose.ui.node.g.e, locals)
                        val compositionIdSetter = androidx.compose.ui.node.g.g
                        if (c.O || c.J() != compositionId) {
                            androidx.privacysandbox.ads.adservices.java.internal.a_2.r(compositionId, c, compositionId, compositionIdSetter)
                        }
                        androidx.compose.runtime.v_2.X(composer, androidx.compose.ui.node.g.d, modifier)
                        // Reads a composition local as the focus manager and passes it to the icon
                        // button's action.
                        val focusManager = c.k(androidx.compose.ui.platform.z0_2.g) as androidx.compose.ui.focus.f_2
                        val keys = arrayOfNulls<Any>(0)
                        c.T(-1363798968)
                        var dismissAction = c.J()
                        if (dismissAction == androidx.compose.runtime.i_2.a) {
                            // SavedStateFactories(5) runs only on first composition. It supplies
                            // the initial value of a saveable state, and that value is read back
                            // as a Boolean below.
                            dismissAction = SavedStateFactories(5)
                            c.d0(dismissAction)
                        }
                        c.p(false)
                        // The state is created through the saveable API with no keys, so it is
                        // never reset by a key change.
                        val dismissState = androidx.compose.runtime.saveable.a_2.d(
                            keys, null, dismissAction as () -> Any?, composer, 3072, 6
                        ) as androidx.compose.runtime.c1_2
                        c.T(-1363796620)
                        // The icon button's action is rebuilt when the focus manager or the saved
                        // state object changes.
                        val resetChanged = c.h(focusManager) or c.f(dismissState)
                        var resetAction = c.J()
                        if (resetChanged || resetAction == androidx.compose.runtime.i_2.a) {
                            resetAction = ImageGeneratorActions(3, focusManager, dismissState)
                            c.d0(resetAction)
                        }
                        val resetState = resetAction as () -> Unit
                        c.p(false)
                        androidx.compose.material3.m_2.c(resetState, null, false, null, null, ImageGeneratorSingletons.iconButtonContent, composer, 196608, 30)
                        // The Boolean from the saved state is passed to ProfileMenu as its second
                        // argument, and onDismiss is built from ToggleActions over the same state.
                        val dismissValue = dismissState.getValue() as Boolean
                        c.T(-1363783865)
                        val dismissChanged = c.f(dismissState)
                        var dismissHandler = c.J()
                        if (dismissChanged || dismissHandler == androidx.compose.runtime.i_2.a) {
                            dismissHandler = ToggleActions(dismissState, 28)
                            c.d0(dismissHandler)
                        }
                        val onDismiss = dismissHandler as () -> Unit
                        c.p(false)
                        // The menu is given the profile, the "chat" label and the dismiss handler,
                        // together with fixed flags.
                        ChatMenus.ProfileMenu(profile, dismissValue, "chat", onDismiss, false, null, true, false, null, null, null, null, null, null, composer, 1573248, 16304)
                        c.p(true)
                    }
                }
            }
        }
    }
}
