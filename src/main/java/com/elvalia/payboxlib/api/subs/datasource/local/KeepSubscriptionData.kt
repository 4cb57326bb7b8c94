/*
 * Identity function that returns the given subscription data as is.
 */
package com.elvalia.payboxlib.api.subs.datasource.local

internal fun keepSubscriptionData(subscriptionData: SubscriptionData) = subscriptionData
