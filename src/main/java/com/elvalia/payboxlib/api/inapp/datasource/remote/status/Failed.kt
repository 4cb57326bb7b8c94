/*
 * Error outcome of a status lookup, carrying its reason as an IllegalStateException.
 */
package com.elvalia.payboxlib.api.inapp.datasource.remote.status

internal data class Failed(val throwable: IllegalStateException) : PurchaseStatusBase()
