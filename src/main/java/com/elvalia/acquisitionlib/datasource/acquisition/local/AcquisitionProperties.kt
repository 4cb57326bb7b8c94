/*
 * Holds up to eleven optional attribution strings, each null by default, so
 * AcquisitionProperties() is the all-null instance the corruption handler stores. The internal
 * constructor takes a seen1 mask from AcquisitionPropertiesSerializer in which bit n (value 1 shl
 * n) marks the n-th field as read. A set bit keeps the decoded value and a clear bit gives null.
 * For example, seen1 = 5 sets bits 0 and 2, which keeps attributionStatus and mediaSource and
 * nulls the rest.
 */
package com.elvalia.acquisitionlib.datasource.acquisition.local

import kotlinx.serialization.Serializable

@Serializable(with = AcquisitionPropertiesSerializer::class)
data class AcquisitionProperties(
    val attributionStatus: String? = null,
    val campaign: String? = null,
    val mediaSource: String? = null,
    val paywallID: String? = null,
    val adset: String? = null,
    val ad: String? = null,
    val afSub1: String? = null,
    val afSub2: String? = null,
    val afSub3: String? = null,
    val afSub4: String? = null,
    val afSub5: String? = null
) {
    // Used by the deserializer; fields that were not read stay null
    internal constructor(
        seen1: Int,
        attributionStatus: String?,
        campaign: String?,
        mediaSource: String?,
        paywallID: String?,
        adset: String?,
        ad: String?,
        afSub1: String?,
        afSub2: String?,
        afSub3: String?,
        afSub4: String?,
        afSub5: String?
    ) : this(
        if ((seen1 and 1) == 0) null else attributionStatus,
        if ((seen1 and 2) == 0) null else campaign,
        if ((seen1 and 4) == 0) null else mediaSource,
        if ((seen1 and 8) == 0) null else paywallID,
        if ((seen1 and 16) == 0) null else adset,
        if ((seen1 and 32) == 0) null else ad,
        if ((seen1 and 64) == 0) null else afSub1,
        if ((seen1 and 128) == 0) null else afSub2,
        if ((seen1 and 256) == 0) null else afSub3,
        if ((seen1 and 512) == 0) null else afSub4,
        if ((seen1 and 1024) == 0) null else afSub5
    )
}
