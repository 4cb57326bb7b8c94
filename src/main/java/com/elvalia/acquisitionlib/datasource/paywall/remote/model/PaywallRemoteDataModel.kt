/*
 * Holds a paywall response as mapped by Gson: a required paywall id, an optional image URL, and an
 * optional list of products, each with an id and optional priority.
 */
package com.elvalia.acquisitionlib.datasource.paywall.remote.model

import com.google.gson.annotations.SerializedName

data class PaywallRemoteDataModel(
    @SerializedName("paywall_id")
    val paywallID: String,
    @SerializedName("image_url")
    val imageURL: String? = null,
    @SerializedName("products")
    val products: List<Product>? = null
) {
    data class Product(
        @SerializedName("id")
        val id: String,
        @SerializedName("priority")
        val priority: Int? = null,
    )
}
