/*
 * Picks the paywall composable for a paywall id. It walks the Context it obtains up to the hosting
 * Activity, keeps one ReviewerStatus and reads its isReviewer value: true turns the id into
 * "ogReviewer", and null draws nothing. The resolved id then selects ImagePaywall, LimitPaywall or
 * SpecialOfferPaywall, and unknown ids draw nothing. Bits built from changed decide whether the
 * body runs, and every call ends by storing its arguments.
 */
package app.helpers

import ai.echo.core.data.user.ReviewerStatus
import ai.echo.core.ui.component.CommonComponents
import ai.echo.core.ui.component.ComponentLambdas
import ai.echo.core.ui.component.LimitPaywalls
import ai.echo.core.ui.component.SpecialOfferPaywalls
import ai.echo.feature.ancestryanalyzer.component.PaywallRouteRestart
import ai.echo.feature.discoversection.DiscoverLambdas
import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import androidx.compose.runtime.A
import androidx.compose.runtime.J
import androidx.compose.runtime.N
import androidx.compose.runtime.P
import androidx.compose.runtime.T
import androidx.compose.runtime.V
import androidx.compose.runtime.d
import androidx.compose.runtime.d0
import androidx.compose.runtime.f
import androidx.compose.runtime.h
import androidx.compose.runtime.k
import androidx.compose.runtime.n
import androidx.compose.runtime.p
import androidx.compose.runtime.q
import androidx.compose.runtime.t
import androidx.compose.runtime.y
import androidx.compose.ui.b
import androidx.compose.ui.platform.AndroidCompositionLocalsHandOn as AndroidCompositionLocals_androidKt
import locals.LocalTextProvider
import ai.echo.app.ActivityEntryPoint as UserEntryPoint
import app.di.FeatureFlags as ActivityComponent
import dagger.hilt.android.EntryPointAccessors
import text.TextProvider as Navigator

/** The composition local that the router reads its navigator, the app's text provider, from. */
private object NavigatorLocals {
    val LocalNavigator = LocalTextProvider
}

/**
 * The paywall router: picks the paywall screen for a paywall id, with reviewers always sent to
 * the reviewer paywall.
 */
object PaywallRouter {
    @JvmStatic
    fun paywallRoute(
        paywallId: String,
        source: String,
        subSource: String?,
        navigateBack: () -> Unit,
        modifier: androidx.compose.ui.l_2?,
        navigator: Navigator?,
        composer: androidx.compose.runtime.j_2?,
        changed: Int
    ) {
        var resolvedId: String? = paywallId
        val composerImpl = composer as n
        composerImpl.V(1436155711)
        // Each argument gets a three-bit group: paywallId bits 1 to 3 (4 or 2), source 4 to 6 (32
        // or 16), subSource 7 to 9 (256 or 128) and navigateBack 10 to 12 (2048 or 1024). The
        // higher value is taken when that argument's f or h check returns true, and 0x16000 always
        // adds bits 13, 14 and 16.
        val dirty = changed or (if (composerImpl.f(paywallId)) 4 else 2) or (if (composerImpl.f(source)) 32 else 16) or
            (if (composerImpl.f(subSource)) 256 else 128) or (if (composerImpl.h(navigateBack)) 2048 else 1024) or 0x16000
        val currentModifier: androidx.compose.ui.l_2?
        val currentNavigator: Navigator?
        if ((0x12493 and dirty) != 74898 || !composerImpl.A()) {
            composerImpl.P()
            val flags: Int
            // With bit 0 of changed set and y() false, the passed navigator and modifier are kept;
            // otherwise the modifier becomes l_2.b and the navigator comes from
            // NavigatorLocals.LocalNavigator. Either way, bits 16 to 18 are cleared from the
            // flags.
            if ((changed and 1) != 0 && !composerImpl.y()) {
                composerImpl.N()
                currentNavigator = navigator
                flags = dirty and 0x70000.inv()
                currentModifier = modifier
            } else {
                currentModifier = androidx.compose.ui.l_2.b
                currentNavigator = composerImpl.k(NavigatorLocals.LocalNavigator)
                flags = dirty and 0x70000.inv()
            }
            composerImpl.q()
            composerImpl.T(547409941)
            var context: Context = composerImpl.k(AndroidCompositionLocals_androidKt.b)
            // This walks up the ContextWrapper chain until an Activity is found. A non-wrapper,
            // non-Activity context at any level throws IllegalStateException.
            while (context !is Activity) {
                if (context !is ContextWrapper) {
                    throw IllegalStateException("Activity not found!")
                }
                context = context.baseContext
                resolvedId = paywallId
            }
            val activity = context as Activity
            composerImpl.T(-2027253569)
            // The ReviewerStatus is created once and stored in the composition, then reused on
            // later passes through this slot.
            var remembered = composerImpl.J()
            if (remembered === androidx.compose.runtime.i_2.a) {
                EntryPointAccessors.fromActivity(activity, UserEntryPoint::class.java) as ActivityComponent
                remembered = ReviewerStatus()
                composerImpl.d0(remembered)
            }
            val status = remembered as ReviewerStatus
            composerImpl.p(false)
            composerImpl.p(false)
            val value: Boolean? = androidx.lifecycle.compose.a_2.b(status.isReviewer, composerImpl).value
            // true forces "ogReviewer" whatever paywallId was passed, and false keeps paywallId.
            // null clears the id, so the else branch runs and nothing is drawn.
            if (value == true) {
                resolvedId = "ogReviewer"
            } else if (value != false) {
                if (value != null) {
                    throw NoWhenBranchMatchedException()
                }
                resolvedId = null
            }
            // Moves the groups into the callee's argument order: source's bits 4 to 6 stay (0x70),
            // navigateBack's 10 to 12 shift right by 3 to 7 to 9, subSource's 7 to 9 shift left by
            // 6 to 13 to 15, and 0xc00 fills 10 to 12. paywallId's bits are left out because the
            // first argument is resolvedId, which can differ from it.
            val argFlags = (flags and 0x70) or ((flags shr 3) and 0x380) or 0xc00 or ((flags shl 6) and 0xe000)
            // Ids not listed here, including a null id, fall into the else branch, which draws
            // nothing. Every branch pairs its T call with p(false).
            when (resolvedId) {
                "ogReviewer", "ogHorror", "ogPromptImage" -> {
                    composerImpl.T(1846431836)
                    CommonComponents.ImagePaywall(
                        resolvedId, source, navigateBack, currentModifier, subSource, false, false, null, null, null, false,
                        androidx.compose.runtime.internal.b_2.b(-1272951484, ComponentLambdas(resolvedId, 4), composerImpl),
                        composerImpl, argFlags, 2016
                    )
                    composerImpl.p(false)
                }

                "ogMessageLimit", "ogVision" -> {
                    composerImpl.T(1846895720)
                    // The only branch that hands currentNavigator on, inside DiscoverLambdas
                    // together with the resolved id.
                    LimitPaywalls.LimitPaywall(
                        resolvedId, source, navigateBack, currentModifier, subSource, false, null, null, null, false,
                        androidx.compose.runtime.internal.b_2.b(
                            2069649891,
                            DiscoverLambdas(4, resolvedId, currentNavigator), composerImpl
                        ),
                        composerImpl, argFlags
                    )
                    composerImpl.p(false)
                }

                "specialOffer" -> {
                    // Unlike argFlags, the mask 0x7e keeps paywallId's bits 1 to 3, since this
                    // call passes paywallId itself.
                    composerImpl.T(1847889518)
                    // resolvedId equals paywallId in this branch, since "specialOffer" is
                    // reachable only when the reviewer value is false.
                    SpecialOfferPaywalls.SpecialOfferPaywall(
                        paywallId, source, navigateBack, currentModifier, subSource, false, null, null, null, false, composerImpl,
                        (flags and 0x7e) or ((flags shr 3) and 0x380) or 0xc00 or ((flags shl 6) and 0xe000)
                    )
                    composerImpl.p(false)
                }

                else -> {
                    composerImpl.T(1848083764)
                    composerImpl.p(false)
                }
            }
        } else {
            // Skipped pass: no paywall is composed, and the passed modifier and navigator are kept
            // for the object stored below.
            composerImpl.N()
            currentModifier = modifier
            currentNavigator = navigator
        }
        // Run or skipped, every pass ends here. When t() yields an object, its d field gets a
        // PaywallRouteRestart built from the original paywallId and changed (not resolvedId or
        // dirty), plus the modifier and navigator actually used.
        val scope = composerImpl.t()
        if (scope != null) {
            scope.d = PaywallRouteRestart(paywallId, source, subSource, navigateBack, currentModifier, currentNavigator, changed)
        }
    }
}
