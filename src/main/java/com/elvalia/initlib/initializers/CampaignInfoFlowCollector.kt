package com.elvalia.initlib.initializers

import com.elvalia.acquisitionlib.datasource.acquisition.local.AcquisitionData
import kotlinx.coroutines.flow.FlowCollector
import xb.isAcquired

class CampaignInfoFlowCollector(private val upstream: FlowCollector<Boolean?>) :
    FlowCollector<AcquisitionData> {
    override suspend fun emit(value: AcquisitionData) {
        // Each acquisition record is reduced to its acquired flag and passed on, one emit per
        // upstream value.
        upstream.emit(value.acquisitionType.isAcquired())
    }
}
