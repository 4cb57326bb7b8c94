package com.elvalia.payboxlib.controller.purchase.subs

import com.elvalia.payboxlib.api.subs.datasource.remote.retrofit.model.SubscriptionABTest
import com.elvalia.payboxlib.client.purchase.launcher.ClientPurchaseRequestMetadata

/**
 * The A/B test of a purchase request, sent with its verify; none without metadata.
 */
internal fun ClientPurchaseRequestMetadata?.getSubscriptionABTest(): SubscriptionABTest? =
    this?.let { SubscriptionABTest(test_id = it.testID, test_group_id = it.testGroupID) }
