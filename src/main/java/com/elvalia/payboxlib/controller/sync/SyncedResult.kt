/*
 * Successful in-app sync outcome whose data can be InAppProductData.empty(); toString prints it as
 * Synced(...).
 */
package com.elvalia.payboxlib.controller.sync

import com.elvalia.payboxlib.api.inapp.datasource.local.InAppProductData

data class SyncedResult(val inAppProductData: InAppProductData) : SyncResult() {
    override fun toString(): String = "Synced(inAppProductData=$inAppProductData)"
}
