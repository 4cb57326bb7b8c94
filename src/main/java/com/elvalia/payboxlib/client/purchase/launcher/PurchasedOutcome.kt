/*
 * Purchase result carrying purchases; its toString names it Purchased rather than
 * PurchasedOutcome.
 */
package com.elvalia.payboxlib.client.purchase.launcher

import com.android.billingclient.api.Purchase

data class PurchasedOutcome(val purchases: List<Purchase>) :
    PurchaseResult() {

    override fun toString(): String = "Purchased(purchases=$purchases)"
}
