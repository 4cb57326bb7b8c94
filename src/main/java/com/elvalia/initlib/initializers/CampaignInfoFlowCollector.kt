/*
 * Turns AcquisitionData into a nullable Boolean that tells whether the acquisition type counts as
 * acquired, and passes it to the upstream collector.
 */
package com.elvalia.initlib.initializers

import com.elvalia.acquisitionlib.datasource.acquisition.local.AcquisitionData
import com.elvalia.acquisitionlib.isAcquired
import kotlinx.coroutines.flow.FlowCollector

class CampaignInfoFlowCollector(private val upstream: FlowCollector<Boolean?>) :
    FlowCollector<AcquisitionData> {
    override suspend fun emit(value: AcquisitionData) {
        // Suspends until the upstream collector has taken the value.
        upstream.emit(value.acquisitionType.isAcquired())
    }
}
