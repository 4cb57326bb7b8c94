/*
 * Bundles plan results, purchase progress, user flags, restore state and offer state into one
 * immutable value; subscriptions may be null.
 */
package ai.echo.core.ui.component

import ai.core.payment.model.SubscriptionPlan
import kotlin.Result

data class PaywallUiState(
  val subscriptions: Result<List<SubscriptionPlan>>?,
  val purchaseInProgress: Boolean,
  val isUserPro: Boolean,
  val isUserReviewer: Boolean,
  val restoreState: RestoreState?,
  val specialOfferState: SpecialOfferState?,
)
