/*
 * Passes product queries to the purchase client, returning its result.
 */
package com.elvalia.payboxlib

import com.elvalia.payboxlib.client.product.QueryProductInfo

internal suspend fun PayBoxImpl.getProducts(
    query: List<QueryProductInfo>
) = purchaseClient.getProducts(query)
