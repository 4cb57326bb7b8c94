package com.elvalia.payboxlib.api.inapp.datasource.local

import kotlinx.serialization.Serializable

/**
 * Holds the last verified purchase token, or null when none is stored.
 */
@Serializable(with = InAppProductVerifyLookUpDataSerializer::class)
internal data class InAppProductVerifyLookUpData(
    val purchaseToken: String?
)
