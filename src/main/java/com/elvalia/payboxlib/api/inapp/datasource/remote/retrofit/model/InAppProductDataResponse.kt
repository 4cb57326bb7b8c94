package com.elvalia.payboxlib.api.inapp.datasource.remote.retrofit.model

/**
 * Body of the in-app verify and status answers: the product state under "data".
 */
data class InAppProductDataResponse(
    val data: InAppProductStatusResponse
)
