/*
 * Converts a successful status result into SubscriptionDataVerified. Most fields are copied
 * straight across, the session count is read from EventBox, and the status codes are turned into
 * enum constants.
 */
package com.elvalia.payboxlib.api.subs.datasource.remote.status

import com.elvalia.payboxlib.api.subs.datasource.local.StatusType
import com.elvalia.payboxlib.api.subs.datasource.local.SubStatusType
import com.elvalia.payboxlib.api.subs.datasource.local.SubscriptionDataVerified
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import net.elvalia.analyticslib.eventbox.EventBox

class SubsStatusRemoteDataSourceResultMapper {

    /**
     * Suspends until EventBox's flow emits; if that flow ends without a value, first throws
     * NoSuchElementException.
     */
    suspend fun map(success: SubsStatusSuccess): SubscriptionDataVerified {
        // The status code goes through toFloat then toInt, so 2.0 and 2.9 both match the
        // StatusType with code 2. The sub-status code keeps its fraction and is compared as a
        // BigDecimal. A code with no matching constant leaves that field null.
        return SubscriptionDataVerified(
            invoiceToken = success.invoiceToken,
            userId = success.userId,
            transactionId = success.transactionId,
            // first session count emitted by the event box
            refreshSessionCount = EventBox.getEvents().map { it.sessionCount }.first(),
            productId = success.productId,
            mainStatusCode = success.mainStatusCode,
            statusType = success.status?.code?.let { code ->
                StatusType.values().find { it.code == code.toFloat().toInt() }
            },
            subStatusType = success.subStatus?.code?.let { code ->
                SubStatusType.values().find { it.code.toBigDecimal() == code.toFloat().toBigDecimal() }
            },
            startDate = success.startDate,
            endDate = success.endDate,
        )
    }
}
