/*
 * Input for a status lookup; platform is ANDROID unless given.
 */
package com.elvalia.payboxlib.api.subs.datasource.remote.status

data class SubsStatusRemoteDataSourceRequest(
    val invoiceToken: String,
    val appPlatform: String = "ANDROID"
)
