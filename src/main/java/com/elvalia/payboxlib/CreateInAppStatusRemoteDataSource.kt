/*
 * Wraps the PayBoxImpl in-app product API in a status remote data source.
 */
package com.elvalia.payboxlib

import com.elvalia.payboxlib.api.inapp.datasource.remote.status.InAppStatusRemoteDataSource

internal fun PayBoxImpl.createInAppStatusRemoteDataSource() = InAppStatusRemoteDataSource(
    inAppProductAPI = inAppProductAPI
)
