package com.elvalia.web2applib.appsflyer

import com.elvalia.acquisitionlib.datasource.acquisition.local.AcquisitionData
import kotlinx.coroutines.flow.FlowCollector
import com.elvalia.acquisitionlib.isAcquired

/**
 * Forwards only non-null, valid-type data with at least one afSub and a "web" media source;
 * everything else is dropped silently.
 */
internal class CampaignMediaFilterCollector(private val upstream: FlowCollector<AcquisitionData>, private val helper : AppsflyerHelper) : FlowCollector<AcquisitionData?> {
    override suspend fun emit(value: AcquisitionData?) {
        if (value == null) {
            return
        }

        // Check if the acquisition type is valid
        if ((value.acquisitionType.isAcquired() == true).not()) {
            return
        }

        // Check if campaign values are empty
        with(value.acquisitionProperties) {
            val afSubsData = listOf(afSub1, afSub2, afSub3, afSub4, afSub5)
            // Empty strings count as present here; only nulls are skipped.
            if (afSubsData.none { it != null }) {
                return
            }
        }

        // Check if media source contains the expected value
        if (value.acquisitionProperties.mediaSource?.contains("web") == true) {
            upstream.emit(value)
        }
    }


}
