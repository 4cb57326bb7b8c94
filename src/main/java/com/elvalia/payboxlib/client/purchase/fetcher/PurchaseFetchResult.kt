package com.elvalia.payboxlib.client.purchase.fetcher

/**
 * Outcome of a purchase query: [FetchSuccess] or [FetchError].
 */
sealed class PurchaseFetchResult
