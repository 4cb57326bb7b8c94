package com.elvalia.payboxlib.client.product

import com.android.billingclient.api.ProductDetails

/**
 * Wraps ProductDetails so it can be passed wherever ProductRawData is expected.
 */
data class OfferProductDetail(val productDetail: ProductDetails) : ProductRawData() {
    override fun toString() = "Offer(productDetail=$productDetail)"
}
