/*
 * Holds an A/B test identifier and a test group identifier, both nullable.
 */
package com.elvalia.payboxlib.api.subs.datasource.remote.retrofit.model

data class SubscriptionABTest(

    val test_id: String?,

    val test_group_id: String?
)
