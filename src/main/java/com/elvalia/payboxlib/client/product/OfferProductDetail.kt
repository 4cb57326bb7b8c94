package com.elvalia.payboxlib.client.product

import com.android.billingclient.api.ProductDetails
import rawdata.GalleryUtils

/**
 * Wraps ProductDetails so it can be passed wherever GalleryUtils is expected.
 */
data class OfferProductDetail(val productDetail: ProductDetails) : GalleryUtils() {
    override fun toString() = "Offer(productDetail=$productDetail)"
}
