/*
 * Verify answer data with snake_case property names and every field nullable; the dates are Long,
 * the main status code Float.
 */
package com.elvalia.payboxlib.api.subs.datasource.remote.retrofit.model

data class SubscriptionVerifyResponseData(
    val user_id: String?,
    val invoice_token: String?,
    val transaction_id: String?,
    val product_id: String?,
    val main_status_code: Float?,
    val status: SubscriptionStatus?,
    val sub_status: SubscriptionStatus?,
    val start_date: Long?,
    val end_date: Long?
)
