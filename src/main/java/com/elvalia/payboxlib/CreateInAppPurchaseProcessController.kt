package com.elvalia.payboxlib

import com.elvalia.payboxlib.controller.purchase.inapp.InAppProductPurchaseProcessController

/**
 * Uses the shared user info provider, like the sync controller.
 */
internal fun PayBoxImpl.createInAppPurchaseProcessController() =
    InAppProductPurchaseProcessController(
        inAppProductRepository = inAppProductRepository,
        userInfoProvider = userInfoProvider
    )
