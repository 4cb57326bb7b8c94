/*
 * Asks to replace the purchase holding oldToken, charging full price unless another replacement
 * mode is given.
 */
package com.elvalia.payboxlib.client.purchase.replacement

import com.android.billingclient.api.BillingFlowParams

internal data class Replace(
    val oldToken: String,
    val replacementMode: Int = BillingFlowParams.SubscriptionUpdateParams.ReplacementMode.CHARGE_FULL_PRICE
) : ProductReplacement()
