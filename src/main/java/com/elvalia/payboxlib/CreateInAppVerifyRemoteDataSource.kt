/*
 * Builds the verify remote data source on PayBoxImpl's in-app product API.
 */
package com.elvalia.payboxlib

import com.elvalia.payboxlib.api.inapp.datasource.remote.verify.InAppVerifyRemoteDataSource

internal fun PayBoxImpl.createInAppVerifyRemoteDataSource() =
    InAppVerifyRemoteDataSource(inAppProductAPI)
