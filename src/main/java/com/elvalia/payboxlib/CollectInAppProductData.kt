/*
 * Feeds each local in-app product data emission to analytics; newer emissions cancel an unfinished
 * update.
 */
package com.elvalia.payboxlib

import kotlinx.coroutines.flow.collectLatest

internal suspend fun PayBoxImpl.collectInAppProductData() {
    inAppProductRepository
        .inAppProductLocalDataSource
        .getInAppProductData()
        .collectLatest {
            dataStoreProvider.updateAnalyticsForInAppProduct(it)
        }
}
