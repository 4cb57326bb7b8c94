// Stand-in for Google Play Billing Library's BillingResult (com.android.billingclient.api): response code and debug message of a billing call.
package com.android.billingclient.api

class BillingResult internal constructor(
    val responseCode: Int,
    val debugMessage: String
) {
    override fun toString(): String =
        "Response Code: $responseCode, Debug Message: $debugMessage"
}
