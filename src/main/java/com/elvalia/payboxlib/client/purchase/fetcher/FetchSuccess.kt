/*
 * Successful purchase fetch result, holding the purchases the billing client returned.
 */
package com.elvalia.payboxlib.client.purchase.fetcher

import com.android.billingclient.api.Purchase

class FetchSuccess(val purchases: List<Purchase>) : PurchaseFetchResult()
