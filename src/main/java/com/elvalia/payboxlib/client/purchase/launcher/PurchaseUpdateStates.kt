package com.elvalia.payboxlib.client.purchase.launcher

/**
 * The user cancelled the billing flow.
 */
internal class UserPurchaseCancelled

/**
 * The billing flow ended with the store's error [responseCode].
 */
internal class PurchaseError(val responseCode: Int)
