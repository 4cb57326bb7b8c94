package com.elvalia.payboxlib

import com.elvalia.payboxlib.controller.sync.InAppProductSyncController

/**
 * Shares the same repository, user info and error reporter used elsewhere in PayBoxImpl.
 */
internal fun PayBoxImpl.createInAppProductSyncController() =
    InAppProductSyncController(
        billingClientController = purchaseClient,
        inAppProductRepository = inAppProductRepository,
        userInfoProvider = userInfoProvider,
        appInfoProvider = preferences,
        errorReporter = errorReporter
    )
