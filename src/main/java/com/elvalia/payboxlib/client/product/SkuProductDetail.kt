package com.elvalia.payboxlib.client.product

import com.android.billingclient.api.SkuDetails

/**
 * Wraps SkuDetails so it can be passed wherever ProductRawData is expected.
 */
data class SkuProductDetail(val skuDetails: SkuDetails) : ProductRawData() {
    override fun toString() = "Sku(skuDetails=$skuDetails)"
}
