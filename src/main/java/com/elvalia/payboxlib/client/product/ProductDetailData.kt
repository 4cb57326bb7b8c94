package com.elvalia.payboxlib.client.product

import rawdata.GalleryUtils

/**
 * Holds raw product entries as GalleryUtils instances, in list order.
 */
data class ProductDetailData(val products: ArrayList<GalleryUtils>)
