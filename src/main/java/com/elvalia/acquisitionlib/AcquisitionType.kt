/*
 * A serializable three-state result of acquisition, with helpers that treat UNKNOWN as unresolved.
 */
package com.elvalia.acquisitionlib

import kotlinx.serialization.Serializable

/**
 * How the user came to the app; UNKNOWN until a source has answered.
 */
@Serializable
enum class AcquisitionType {
    /**
     * Enum constants are serialized by name, so renaming one breaks the reading of data already
     * stored under the old name.
     */
    UNKNOWN,
    ORGANIC,
    CAMPAIGN,
}

/**
 * True once a source has answered, whether organic or campaign.
 */
val AcquisitionType.isResolved: Boolean
    get() = this != AcquisitionType.UNKNOWN

/**
 * True for a campaign user, false for an organic one, null while still unknown.
 */
fun AcquisitionType.isAcquired(): Boolean? = when (this) {
    // The when is exhaustive without an else, so a new constant will not compile until it is
    // mapped here.
    AcquisitionType.UNKNOWN -> null
    AcquisitionType.ORGANIC -> false
    AcquisitionType.CAMPAIGN -> true
}
