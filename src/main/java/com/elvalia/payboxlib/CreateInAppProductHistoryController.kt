package com.elvalia.payboxlib

/**
 * The preferences object serves as the app info provider.
 */
internal fun PayBoxImpl.createInAppProductHistoryController() = InAppProductHistoryController(
    statusRemoteDataSource = inAppStatusRemoteDataSource,
    appInfoProvider = preferences
)
