/*
 * Models a successful in-app purchase as a PayboxSuccess that carries the purchased item's data.
 */
package com.elvalia.payboxlib

import com.elvalia.payboxlib.api.inapp.datasource.local.InAppProductData

data class InAppResult(
    val purchasedItemData: InAppProductData
) : PayboxSuccess() {
    override fun toString(): String = "InApp(purchasedItemData=$purchasedItemData)"
}
