/*
 * Models a successful subscription purchase as a PayboxSuccess that carries the resulting
 * subscription data.
 */
package com.elvalia.payboxlib

import com.elvalia.payboxlib.api.subs.datasource.local.SubscriptionData

data class SubsResult(
    val subscriptionData: SubscriptionData
) : PayboxSuccess() {
    override fun toString(): String = "Subs(subscriptionData=$subscriptionData)"
}
