/*
 * Composable slot bodies for the paywall, created through one of two public constructors that fix
 * kind and give the shared untyped fields different meanings. Kind 0 draws the purchase footer: it
 * reads the purchase and reviewer flags from uiState, prices the selected plan, and remembers one
 * checkout action and two link actions keyed on their inputs. Kind 1 opens a layout node, runs the
 * caller's content inside it, then draws a plan selector over the plan list, with its select
 * action remembered the same way. Each run casts the fields back to the types its constructor
 * stored and reads uiState.value afresh.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package ai.echo.core.ui.component

import android.content.Context
import ai.echo.config.EchoAppConfig
import ai.echo.app.navigation.NavigationAction
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import ai.core.payment.model.SubscriptionPlan
import ai.echo.core.ui.component.PaywallScreenCalls.PlanSelector
import ai.echo.core.ui.component.PaywallScreenCalls.PurchaseFooter
import ai.echo.core.ui.component.PaywallScreenCalls.planPriceDetail
import ai.echo.core.ui.component.PaywallScreenCalls.planPriceText

/**
 * Captured values are shared by the three kinds; what each one holds depends on [kind].
 */
class PaywallContentLambda private constructor(
    private val kind: Int,
    private val callback: Any?,
    private val config: Any?,
    private val item: Any?,
    private val selection: MutableState<*>,
    private val viewModel: Any?,
    private val context: Any?,
    private val uiState: MutableState<*>
) : (Any?, Any?) -> Any? {

    /**
     * Kind 1: callback holds the composable content, config holds the plan list and item holds the
     * selected plan.
     */
    constructor(
        callback: ComposableLambda,
        plans: List<*>,
        item: SubscriptionPlan,
        selection: MutableState<*>,
        viewModel: PaywallViewModel,
        context: Context,
        uiState: MutableState<*>
    ) : this(1, callback, plans, item, selection, viewModel, context, uiState)

    /**
     * Kind 0: callback holds the link handler and config holds the app config; emitFooter casts
     * both back.
     */
    constructor(
        item: SubscriptionPlan,
        viewModel: PaywallViewModel,
        context: Context,
        selection: MutableState<*>,
        linkHandler: androidx.compose.ui.platform.g2_2,
        config: EchoAppConfig,
        uiState: MutableState<*>
    ) : this(0, linkHandler, config, item, selection, viewModel, context, uiState)

    /**
     * p1 is the Composer and p2 the change flags. Only kinds 0 and 1 can be built through the
     * constructors, and any other kind would emit nothing.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val composer = p1 as Composer
        val changed = (p2 as Number).toInt()
        when (kind) {
            0 -> emitFooter(composer, changed)
            1 -> emitPlans(composer, changed)
            else -> {}
        }
        return Unit
    }

    private fun emitFooter(composer: Composer, changed: Int) {
        // When the flags masked with 3 equal 2 and the composer may skip, the previous output is
        // kept and nothing below runs.
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        val isRunning = (uiState.value as PaywallUiState).purchaseInProgress
        val singleOffer = (uiState.value as PaywallUiState).isUserReviewer
        val selected = item as SubscriptionPlan
        // singleOffer is the reviewer flag, and it is passed through so the price text can differ
        // for reviewers.
        val priceText = planPriceText(selected, singleOffer, composer)
        composer.startReplaceGroup(556648085)
        // The detail price is computed only for reviewers. For everyone else priceDisplay stays
        // null when it reaches PurchaseFooter.
        var priceDisplay: String? = null
        if ((uiState.value as PaywallUiState).isUserReviewer) {
            priceDisplay = planPriceDetail(selected, composer)
        }
        composer.endReplaceGroup()
        // hasTrial is true exactly when the selected plan has a trialPeriod.
        val hasTrial = selected.trialPeriod != null

        composer.startReplaceGroup(556659069)
        val paywallViewModel = viewModel as PaywallViewModel
        val activityContext = context as Context
        // The checkout action is rebuilt only when the view model or context instance differs or
        // selection changed. Otherwise the same lambda instance is reused across recompositions.
        val dirty = composer.changedInstance(paywallViewModel) or
                composer.changedInstance(activityContext) or
                composer.changed(selection)
        var checkout = composer.rememberedValue()
        // Composer.Empty means nothing has been remembered in this group yet, which is the case on
        // first composition.
        if (dirty || checkout === Composer.Empty) {
            checkout = BillingCheckoutAction(paywallViewModel, activityContext, selection)
            composer.updateRememberedValue(checkout)
        }
        val onCheckout = checkout as () -> Unit
        composer.endReplaceGroup()

        composer.startReplaceGroup(556663162)
        val linkHandler = callback as androidx.compose.ui.platform.g2_2
        val appConfig = config as EchoAppConfig
        // Both link actions use the same three inputs as keys, so a new link handler, config or
        // view model rebuilds them together.
        val dirty2 = composer.changed(linkHandler) or
                composer.changed(appConfig) or
                composer.changedInstance(paywallViewModel)
        var firstLink = composer.rememberedValue()
        if (dirty2 || firstLink === Composer.Empty) {
            // The two link actions differ only in their last argument, 4 here and 5 below.
            firstLink = OpenProLinkAction(linkHandler, appConfig, paywallViewModel, 4)
            composer.updateRememberedValue(firstLink)
        }
        val onFirstLink = firstLink as () -> Unit
        composer.endReplaceGroup()

        // Each remembered action sits in its own replace group, so its slot is never confused with
        // a sibling's.
        composer.startReplaceGroup(556668085)
        val dirty3 = composer.changed(linkHandler) or
                composer.changed(appConfig) or
                composer.changedInstance(paywallViewModel)
        var secondLink = composer.rememberedValue()
        if (dirty3 || secondLink === Composer.Empty) {
            secondLink = OpenProLinkAction(linkHandler, appConfig, paywallViewModel, 5)
            composer.updateRememberedValue(secondLink)
        }
        val onSecondLink = secondLink as () -> Unit
        composer.endReplaceGroup()

        // The checkout action and the two link actions are passed after the price data and the
        // trial flag, in that order.
        PurchaseFooter(
            isRunning,
            priceText,
            priceDisplay,
            hasTrial,
            false,
            false,
            onCheckout,
            onFirstLink,
            onSecondLink,
            null,
            false,
            composer,
            196608,
            0,
            1536
        )
    }

    private fun emitPlans(composer: Composer, changed: Int) {
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        val modifier = Modifier
        val columnModifier = androidx.compose.foundation.layout.j1_2.c(modifier, 1.0f)
        val measurePolicy = androidx.compose.foundation.layout.s.a(
            androidx.compose.foundation.layout.j_2.c,
            androidx.compose.ui.b_2.y,
            composer,
            0
        )
        val currentCompositeKeyHash = composer.compoundKeyHash
        val localMap = composer.currentCompositionLocalMap
        val materialized = androidx.compose.ui.a_2.c(composer, columnModifier)
        val constructor = androidx.compose.ui.node.g.b
        // startReusableNode here must be matched by the endNode at the end of this method. On
        // first insertion a node is created, and on later passes the existing one is reused.
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(constructor)
        } else {
            composer.useNode()
        }
        androidx.compose.runtime.v_2.X(composer, androidx.compose.ui.node.g.f, measurePolicy)
        androidx.compose.runtime.v_2.X(composer, androidx.compose.ui.node.g.e, localMap)
        val setCompositeKeyHash = androidx.compose.ui.node.g.g
        // The compound key hash is written again only when inserting or when the remembered value
        // differs from the current one.
        if (composer.inserting || composer.rememberedValue() != currentCompositeKeyHash) {
            androidx.privacysandbox.ads.adservices.java.internal.a_2.r(
                currentCompositeKeyHash,
                composer,
                currentCompositeKeyHash,
                setCompositeKeyHash
            )
        }
        androidx.compose.runtime.v_2.X(composer, androidx.compose.ui.node.g.d, materialized)

        (callback as ComposableLambda).invoke(composer, 0)
        androidx.compose.foundation.layout.b_2.d(composer, androidx.compose.foundation.layout.j1_2.d(modifier, 16f))
        val singleOffer = (uiState.value as PaywallUiState).isUserReviewer
        composer.startReplaceGroup(591294037)
        val paywallViewModel = viewModel as PaywallViewModel
        val activityContext = context as Context
        // The select action is keyed on the same three inputs as the checkout action in kind 0:
        // selection, the view model and the context.
        val dirty = composer.changed(selection) or
                composer.changedInstance(paywallViewModel) or
                composer.changedInstance(activityContext)
        var select = composer.rememberedValue()
        if (dirty || select === Composer.Empty) {
            select = PlanSelectAction(paywallViewModel, activityContext, selection)
            composer.updateRememberedValue(select)
        }
        val onSelect = select as (Any?) -> Any?
        composer.endReplaceGroup()
        // config is cast to the plan list here, so this path relies on the kind 1 constructor
        // having supplied a list.
        PlanSelector(config as List<*>, item as SubscriptionPlan, singleOffer, false, onSelect, null, composer, 3072, 32)
        // Closes the node opened by startReusableNode above.
        composer.endNode()
    }
}
