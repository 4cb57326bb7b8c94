package com.elvalia.payboxlib

import com.elvalia.payboxlib.controller.purchase.inapp.InAppProductPurchaseProcessController

/**
 * Uses the shared clock so purchase timing matches the sync controller.
 */
internal fun PayBoxImpl.createInAppPurchaseProcessController() =
    InAppProductPurchaseProcessController(
        inAppProductRepository = inAppProductRepository,
        clock = clock
    )
