/*
 * Internal purchases holder whose toString matches PurchasedOutcome's, so both print alike for
 * equal lists.
 */
package com.elvalia.payboxlib.client.purchase.launcher

import com.android.billingclient.api.Purchase

internal data class PurchasedState(val purchases: List<Purchase>) {

    override fun toString(): String = "Purchased(purchases=$purchases)"
}
