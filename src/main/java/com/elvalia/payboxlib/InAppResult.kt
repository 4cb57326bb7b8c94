package com.elvalia.payboxlib

import com.elvalia.payboxlib.api.inapp.datasource.local.PurchasedItemData

/**
 * Successful in-app purchase result; toString uses the short name InApp.
 */
data class InAppResult(
    val purchasedItemData: PurchasedItemData
) : PayboxSuccess() {
    override fun toString(): String = "InApp(purchasedItemData=$purchasedItemData)"
}
