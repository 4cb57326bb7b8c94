package com.elvalia.payboxlib.client.product

/**
 * The store's own product object behind a [ProductDetailItem]: [OfferProductDetail] (product
 * details API) or [SkuProductDetail] (SKU API).
 */
sealed class ProductRawData
