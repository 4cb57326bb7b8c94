/*
 * Suspends until the acquisition flow delivers data that CampaignMediaFilterCollector accepts. It
 * then copies the first non-null value of afSub1 to afSub5 into AfSubData, along with the media
 * source. Rejected values are dropped without notice. first() stops collection after the first
 * accepted value. If the flow completes without a match, first() throws NoSuchElementException.
 */
package com.elvalia.web2applib.appsflyer

import com.elvalia.acquisitionlib.Acquisition
import com.elvalia.acquisitionlib.datasource.acquisition.local.AcquisitionData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first

class AppsflyerHelper {

    suspend fun getAfSub(): AfSubData {

        // Waits for the first acquisition data that passes the web campaign filter
        val acquisitionData = object : Flow<AcquisitionData> {
            override suspend fun collect(collector: FlowCollector<AcquisitionData>) {
                Acquisition
                    .acquisitionFlow().collect(CampaignMediaFilterCollector(collector, this@AppsflyerHelper))
            }
        }.first()

        val afSub = with(acquisitionData.acquisitionProperties) {
            // List order sets priority: with afSub1 null and afSub2 "x", the result is "x".
            listOf(afSub1, afSub2, afSub3, afSub4, afSub5).firstOrNull {
                it != null
            } ?: error(
                "All af values are empty for campaign. " +
                        "Campaign: $campaign " +
                        "Media: $mediaSource"
            )
        }
        val mediaSource = with(acquisitionData.acquisitionProperties) {
            // The filter has already required a non-null media source containing "web".
            mediaSource ?: error("Media source can not be empty.")
        }
        return AfSubData(afSub, mediaSource)
    }


}
