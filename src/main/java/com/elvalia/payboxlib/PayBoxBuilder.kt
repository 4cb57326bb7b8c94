/*
 * Mutable settings object: only the context is required, and an untouched builder auto-syncs
 * subscriptions, has an empty product list and has debug off.
 */
package com.elvalia.payboxlib

import android.content.Context
import callback.ErrorCallback
import com.elvalia.payboxlib.client.product.QueryProductInfo
import logging.ErrorReporter

/**
 * Settings for [PayBoxInstance.initialize].
 */
class PayBoxBuilder(val context: Context) {
    /**
     * The three collaborators start as null, so a caller may leave each one unset.
     */
    var errorCallback: ErrorCallback? = null
    var errorReporter: ErrorReporter? = null
    var countryInfoProvider: CountryInfoProvider? = null
    var environment: PayBoxEnvironment? = null
    var isDebug: Boolean = false

    /**
     * With autoSync, the sync of [defaultSyncType] and the query of [products] start with PayBox.
     */
    var autoSync: Boolean = true
    var defaultSyncType: SyncType = SyncType.SUBS
    var products: List<QueryProductInfo> = emptyList()
}
