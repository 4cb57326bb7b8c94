/*
 * SubState success case that wraps SubscriptionDataVerified and prints as
 * Success(subscriptionData=...).
 */
package com.elvalia.payboxlib.api.subs.repository

import com.elvalia.payboxlib.api.subs.datasource.local.SubscriptionDataVerified

data class SuccessLocalSubscriptionData(
    val subscriptionData: SubscriptionDataVerified
) : SubState() {
    override fun toString(): String = "Success(subscriptionData=$subscriptionData)"
}
