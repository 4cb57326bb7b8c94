/*
 * Failed purchase fetch result, carrying a Throwable that describes the cause.
 */
package com.elvalia.payboxlib.client.purchase.fetcher

class FetchError(val throwable: Throwable) : PurchaseFetchResult()
