/*
 * Holds nullable A/B test and test group identifiers.
 */
package com.elvalia.payboxlib.api.inapp.datasource.remote.retrofit.model

data class InAppProductABTest(
    val test_id: String?,
    val test_group_id: String?
)
