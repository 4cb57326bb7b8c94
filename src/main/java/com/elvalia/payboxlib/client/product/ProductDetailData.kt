package com.elvalia.payboxlib.client.product

/**
 * Holds the product entries, in list order.
 */
data class ProductDetailData(val products: ArrayList<ProductDetailItem>)
