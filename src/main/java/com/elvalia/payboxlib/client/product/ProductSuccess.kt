package com.elvalia.payboxlib.client.product

/**
 * Successful product result, carrying the loaded product detail data.
 */
data class ProductSuccess(val productDetailData: ProductDetailData) : DiscoverSectionViewModel() {
    override fun toString() = "Success(productDetailData=$productDetailData)"
}
