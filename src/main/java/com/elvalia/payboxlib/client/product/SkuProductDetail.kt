package com.elvalia.payboxlib.client.product

import com.android.billingclient.api.SkuDetails
import rawdata.GalleryUtils

/**
 * Wraps SkuDetails so it can be passed wherever GalleryUtils is expected.
 */
data class SkuProductDetail(val skuDetails: SkuDetails) : GalleryUtils() {
    override fun toString() = "Sku(skuDetails=$skuDetails)"
}
