/*
 * Sealed result type of a verify call, extended by Success and Failed.
 */
package com.elvalia.payboxlib.api.inapp.datasource.remote.verify

sealed class PurchaseVerifyBase
