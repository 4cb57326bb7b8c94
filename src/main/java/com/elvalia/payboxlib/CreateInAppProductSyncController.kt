package com.elvalia.payboxlib

import com.elvalia.payboxlib.controller.sync.InAppProductSyncController

/**
 * Shares the same repository, clock and listener used elsewhere in PayBoxImpl.
 */
internal fun PayBoxImpl.createInAppProductSyncController() =
    InAppProductSyncController(
        purchaseClient = purchaseClient,
        inAppProductRepository = inAppProductRepository,
        clock = clock,
        applicationInfoProvider = preferences,
        listener = listener
    )
