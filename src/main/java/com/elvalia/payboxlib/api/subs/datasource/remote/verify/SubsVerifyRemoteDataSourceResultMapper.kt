/*
 * Converts a Success verification result into the local SubscriptionDataVerified form. Status and
 * sub-status names are matched to enum constants. The current session count is read from the first
 * emission of the analytics event flow, so the conversion suspends until that flow emits.
 */
package com.elvalia.payboxlib.api.subs.datasource.remote.verify

import com.elvalia.payboxlib.api.subs.datasource.local.StatusType
import com.elvalia.payboxlib.api.subs.datasource.local.SubStatusType
import com.elvalia.payboxlib.api.subs.datasource.local.SubscriptionDataVerified
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import net.elvalia.analyticslib.eventbox.EventBox

internal class SubsVerifyRemoteDataSourceResultMapper {

    /**
     * As a member extension, this can only be called where a mapper instance is in scope, for
     * example inside with(mapper).
     */
    suspend fun Success.mapToVerified(): SubscriptionDataVerified {
        return SubscriptionDataVerified(
            invoiceToken = this.invoiceToken,
            productId = this.productId,
            userId = this.userId,
            // Current session count taken from the analytics session flow
            refreshSessionCount = EventBox.getEvents().map { it.sessionCount }.first(),
            transactionId = this.transactionId,
            mainStatusCode = this.mainStatusCode,
            statusType = StatusType.values().find {
                // Matching ignores case, so "Foo" finds a constant named FOO; a null or unknown
                // name leaves statusType null.
                it.name.lowercase() == this.statusName?.lowercase()
            },
            subStatusType = SubStatusType.values().find {
                it.name.lowercase() == this.subStatusName?.lowercase()
            },
            startDate = this.startDate,
            endDate = this.endDate
        )
    }
}
