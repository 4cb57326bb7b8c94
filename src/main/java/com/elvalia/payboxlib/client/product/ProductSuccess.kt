/*
 * A successful query, carrying the mapped product entries in list order.
 */
package com.elvalia.payboxlib.client.product

data class ProductSuccess(val productDetailData: ProductDetailData) : ProductResult() {
    override fun toString() = "Success(productDetailData=$productDetailData)"
}
