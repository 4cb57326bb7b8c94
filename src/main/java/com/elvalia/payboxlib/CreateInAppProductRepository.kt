/*
 * Assembles the in-app product repository from PayBoxImpl's scope, purchase client, remote data
 * sources and error reporter, plus a new app-context local data source; the given error callback,
 * possibly null, becomes the verify listener.
 */
package com.elvalia.payboxlib

import callback.ErrorCallback
import com.elvalia.payboxlib.api.inapp.datasource.local.InAppProductLocalDataSource
import com.elvalia.payboxlib.api.inapp.repository.InAppProductRepository

internal fun PayBoxImpl.createInAppProductRepository(
    errorCallback: ErrorCallback?
) = InAppProductRepository(
    coroutineScope = scope,
    billingClientController = purchaseClient,
    countryInfoProvider = countryInfoProvider,
    inAppVerifyRemoteDataSource = inAppVerifyRemoteDataSource,
    inAppStatusRemoteDataSource = inAppStatusRemoteDataSource,
    inAppProductLocalDataSource = InAppProductLocalDataSource(applicationContext = appContext),
    logger = errorReporter,
    verifyListener = errorCallback
)
