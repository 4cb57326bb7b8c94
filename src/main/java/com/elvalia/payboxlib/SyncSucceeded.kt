/*
 * Reports a finished sync as a PayboxEvent, built from subscription data and in-app product data.
 */
package com.elvalia.payboxlib

import com.elvalia.payboxlib.api.inapp.datasource.local.InAppProductData
import com.elvalia.payboxlib.api.subs.datasource.local.SubscriptionData

class SyncSucceeded(
    val subscriptionData: SubscriptionData,
    inAppProductData: InAppProductData
) : PayboxEvent()
