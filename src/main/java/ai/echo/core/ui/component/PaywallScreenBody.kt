/*
 * Picks what the paywall shows from uiState and the plan load result, and always finishes with the
 * restore state. A pro user gets only a remembered suspend block that calls onDismiss, and a null
 * result shows the loading view. A failure hands on a block that calls viewModel.onLoadError and
 * shows an error with close and retry actions. Loaded plans get a selection kept in a MutableState
 * plus two PaywallContentLambda slots, one for the footer and one for the plan list, both sharing
 * that selection. Every callback is remembered in its own replace group and rebuilt only when the
 * instances it captures change.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package ai.echo.core.ui.component

import ai.echo.config.EchoAppConfig
import ai.echo.core.chatapi.SleepCheckRetryAction
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import kotlin.reflect.KFunction
import kotlinx.coroutines.CoroutineScope
import ai.core.payment.model.SubscriptionPlan
import ai.echo.core.ui.component.PaywallScreenCalls.ErrorContent
import ai.echo.core.ui.component.PaywallScreenCalls.PaywallLayout
import ai.echo.core.ui.component.PaywallScreenCalls.PaywallLoading
import ai.echo.core.ui.component.PaywallScreenCalls.RestoreStateContent

/**
 * Main paywall screen body slot.
 *
 * Branches on loading, a failed plan load and the loaded plans before delegating to the
 * paywall composables, then shows the restore state.
 */
class PaywallScreenBody(
    private val onDismiss: () -> Unit,
    private val product: Result<List<SubscriptionPlan>>?,
    private val modifier: Modifier.Companion,
    private val content: ComposableLambda,
    private val viewModel: PaywallViewModel,
    private val uiState: MutableState<PaywallUiState>,
    private val linkHandler: androidx.compose.ui.platform.g2_2,
    private val config: EchoAppConfig
) : (Any?, Any?) -> Any? {

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val composer = p1 as Composer
        // When the flags masked with 3 equal 2 and the composer may skip, this whole body is
        // skipped, the restore state included.
        if (((p2 as Number).toInt() and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return Unit
        }
        // A pro user never sees paywall content; the only work here is handing on a block that
        // calls onDismiss.
        if (uiState.value.isUserPro) {
            composer.startReplaceGroup(1309069)
            composer.startReplaceGroup(1108421933)
            val changed = composer.changed(onDismiss)
            var effect = composer.rememberedValue()
            // The block is recreated only when onDismiss changes, so the same instance is passed
            // on across recompositions.
            if (changed || effect === Composer.Empty) {
                val dismissEffect: suspend CoroutineScope.() -> Unit = { onDismiss() }
                effect = dismissEffect
                composer.updateRememberedValue(effect)
            }
            composer.endReplaceGroup()
            androidx.compose.runtime.v_2.f(composer, effect as suspend CoroutineScope.() -> Unit, onDismiss)
            composer.endReplaceGroup()
        } else {
            var contentModifier: Modifier = modifier
            // A null result means the plans have not arrived yet.
            if (product == null) {
                composer.startReplaceGroup(1403495)
                PaywallLoading(onDismiss, modifier, content, composer, 0)
                composer.endReplaceGroup()
            } else if (product.isFailure) {
                composer.startReplaceGroup(1549009)
                composer.startReplaceGroup(1108429094)
                val changed = composer.changedInstance(viewModel)
                var effect = composer.rememberedValue()
                if (changed || effect === Composer.Empty) {
                    val failureEffect: suspend CoroutineScope.() -> Unit = { viewModel.onLoadError() }
                    effect = failureEffect
                    composer.updateRememberedValue(effect)
                }
                composer.endReplaceGroup()
                androidx.compose.runtime.v_2.f(composer, effect as suspend CoroutineScope.() -> Unit, Unit)
                // exceptionOrNull is non-null whenever isFailure is true, so the !! holds in this
                // branch.
                val error = product.exceptionOrNull()!!
                composer.startReplaceGroup(1108433841)
                // The close action captures both onDismiss and the view model, so a change to
                // either rebuilds it.
                val closeChanged = composer.changed(onDismiss) or composer.changedInstance(viewModel)
                var close = composer.rememberedValue()
                if (closeChanged || close === Composer.Empty) {
                    close = AnalyticsCloseAction(onDismiss, viewModel, 4)
                    composer.updateRememberedValue(close)
                }
                val onClose = close as () -> Unit
                composer.endReplaceGroup()
                composer.startReplaceGroup(1108437313)
                val retryChanged = composer.changedInstance(viewModel)
                var retry = composer.rememberedValue()
                if (retryChanged || retry === Composer.Empty) {
                    retry = PaywallActions(viewModel, 4)
                    composer.updateRememberedValue(retry)
                }
                val onRetry = retry as () -> Unit
                composer.endReplaceGroup()
                ErrorContent(error, onClose, onRetry, modifier, content, composer, 0)
                composer.endReplaceGroup()
            } else {
                composer.startReplaceGroup(2114697)
                // getOrThrow cannot throw here, because failures are handled in the branch above.
                val plans = product.getOrThrow()
                composer.startReplaceGroup(1108447970)
                val plansChanged = composer.changed(plans)
                var selection = composer.rememberedValue()
                if (plansChanged || selection === Composer.Empty) {
                    // The selection starts at the first plan's productId and resets whenever the
                    // plan list changes. The list needs at least one plan, because first() throws
                    // on an empty list.
                    selection = androidx.compose.runtime.v_2.M(plans.first().productId)
                    composer.updateRememberedValue(selection)
                }
                val selectedProductId = selection as MutableState<String>
                composer.endReplaceGroup()
                // The plan is looked up by id on every recomposition, and first needs a plan whose
                // productId matches the current selection.
                val selectedPlan = plans.first { it.productId == selectedProductId.value }
                // The context read from LocalContext is captured by the checkout and select
                // actions inside PaywallContentLambda.
                val context = composer.consume(LocalContext)
                composer.startReplaceGroup(1108522374)
                if (uiState.value.purchaseInProgress) {
                    composer.startReplaceGroup(1108524678)
                    var blockInput = composer.rememberedValue()
                    // No inputs are compared here, so the pointer handler is created once and then
                    // kept.
                    if (blockInput === Composer.Empty) {
                        blockInput = SleepCheckRetryAction(9)
                        composer.updateRememberedValue(blockInput)
                    }
                    val onPointerEvent = blockInput as (Any?) -> Any?
                    composer.endReplaceGroup()
                    // Swallow touches while a purchase is running.
                    contentModifier = androidx.compose.ui.input.pointer.l_2.g(modifier, onPointerEvent)
                }
                // contentModifier is just modifier unless a purchase is in progress, so input is
                // blocked only for that time.
                composer.endReplaceGroup()
                // The header slot is built from RecommendationCheckBlock, given onDismiss and the
                // view model.
                val header = androidx.compose.runtime.internal.b_2.b(
                    1485069814,
                    RecommendationCheckBlock(6, onDismiss, viewModel),
                    composer
                )
                // Both PaywallContentLambda slots share selectedProductId. A plan picked through
                // the list's select action therefore changes selectedPlan on the next
                // recomposition, and the footer's checkout action receives that same state.
                PaywallLayout(
                    header,
                    androidx.compose.runtime.internal.b_2.b(
                        435697813,
                        PaywallContentLambda(selectedPlan, viewModel, context, selectedProductId, linkHandler, config, uiState),
                        composer
                    ),
                    contentModifier,
                    null,
                    androidx.compose.runtime.internal.b_2.b(
                        1582549106,
                        PaywallContentLambda(content, plans, selectedPlan, selectedProductId, viewModel, context, uiState),
                        composer
                    ),
                    composer,
                    24630,
                    8
                )
                composer.endReplaceGroup()
            }
        }
        // This code runs after every branch, the pro case included, so the restore state is shown
        // whatever else is on screen.
        val restoreState = uiState.value.restoreState
        composer.startReplaceGroup(1108529081)
        val viewModelChanged = composer.changedInstance(viewModel)
        var restoreDismiss = composer.rememberedValue()
        if (viewModelChanged || restoreDismiss === Composer.Empty) {
            // The bound reference to onRestoreDismiss is remembered and rebuilt only when the view
            // model instance changes.
            restoreDismiss = viewModel::onRestoreDismiss
            composer.updateRememberedValue(restoreDismiss)
        }
        val onRestoreDismiss = restoreDismiss as KFunction<*>
        composer.endReplaceGroup()
        // The function reference is cast to a plain () -> Unit before RestoreStateContent receives
        // it.
        RestoreStateContent(restoreState, onRestoreDismiss as () -> Unit, composer, 0)
        return Unit
    }
}
