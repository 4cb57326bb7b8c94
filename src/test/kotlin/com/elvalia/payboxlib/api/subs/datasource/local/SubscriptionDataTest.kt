/*
 * Fixes the isValid rule. Verified data is valid only with main status code 1f among null, -1f, 0f
 * and 1f. Unverified data is valid only with a non-empty invoice token, and empty() data is
 * invalid.
 */
package com.elvalia.payboxlib.api.subs.datasource.local

import org.junit.Assert.assertEquals
import org.junit.Test

class SubscriptionDataTest {
    @Test
    fun validityRule() {
        // Verified data counts by its main status code, unverified data by its purchase token.
        assertEquals(
            listOf(false, false, false, true),
            listOf(null, -1f, 0f, 1f).map { SubscriptionDataVerified(invoiceToken = "t", mainStatusCode = it).isValid() },
        )
        assertEquals(listOf(false, false, true), listOf(null, "", "t").map { NotVerified(invoiceToken = it).isValid() })
        assertEquals(false, SubscriptionData.empty().isValid())
    }
}
