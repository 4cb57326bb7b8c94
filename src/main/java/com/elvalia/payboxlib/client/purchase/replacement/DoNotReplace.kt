package com.elvalia.payboxlib.client.purchase.replacement

/**
 * Result meaning the purchase goes ahead without replacing anything, with the reason why.
 */
internal data class DoNotReplace(val reason: SubscriptionReplacementData.DoNotReplace.Reason) : ProductReplacement()
