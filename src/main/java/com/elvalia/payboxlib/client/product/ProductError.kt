/*
 * A failed or empty product query, carrying the billing result it returned.
 */
package com.elvalia.payboxlib.client.product

import com.android.billingclient.api.BillingResult

data class ProductError(val billingResult: BillingResult) : ProductResult() {
    override fun toString() = "Error(billingResult=$billingResult)"
}
