package com.elvalia.payboxlib.client.purchase.launcher

import android.support.v4.media.session.f_2
import com.android.billingclient.api.Purchase

/**
 * toString prints "Purchased", the same text as PurchasedOutcome, so the two types read alike in
 * logs.
 */
data class PurchasedState(val purchases: List<Purchase>) :
    f_2() {

    override fun toString(): String = "Purchased(purchases=$purchases)"
}
