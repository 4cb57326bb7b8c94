package ai.echo.core.ui.component

import kotlin.Result

/**
 * subscriptions is null before loading and a Result after; the remaining nullable fields are null
 * when absent.
 */
internal data class PaywallUiState(
  val subscriptions: Result<Any?>?,
  val purchaseInProgress: Boolean,
  val isUserPro: Boolean,
  val isUserReviewer: Boolean,
  val restoreState: RestoreState?,
  val specialOfferState: SpecialOfferState?,
)
