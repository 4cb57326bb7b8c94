/*
 * Carries the failure of a purchase verification as an IllegalStateException.
 */
package com.elvalia.payboxlib.api.inapp.datasource.remote.verify

data class Failed(
    val throwable: IllegalStateException
) : PurchaseVerifyBase()
