/*
 * One product to look up: its id and its billing type.
 */
package com.elvalia.payboxlib.client.product

data class QueryProductInfo(
        val productId: String,
        val productType: ProductType
)
