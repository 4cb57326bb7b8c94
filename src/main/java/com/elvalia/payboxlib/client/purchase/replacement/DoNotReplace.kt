/*
 * Signals that no existing purchase is replaced, carrying why replacement was skipped.
 */
package com.elvalia.payboxlib.client.purchase.replacement

internal data class DoNotReplace(val reason: Reason) : ProductReplacement() {
    enum class Reason {
        UNSUPPORTED_PURCHASE_TYPE,
        NO_SUBSCRIPTION_FOUND,
        BILLING_CLIENT_ERROR
    }
}
