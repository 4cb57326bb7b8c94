/*
 * Checks PayBox's health check and subscription sync. The first test expects a process ON_START to
 * check again a host marked Unreachable. A recorded purchase must sync into verified, acknowledged
 * data mirrored in subscriptionsFlow and PreferenceStore. Once billing is cleared, a sync must
 * give invalid data and another check. The second test expects HealthCheckController to retry a
 * failed check by itself.
 */
package com.elvalia.payboxlib

import ai.echo.testing.StandIn
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ProcessLifecycleOwner
import com.android.billingclient.api.StandInBillingStore
import com.elvalia.payboxlib.api.subs.datasource.local.SubscriptionDataVerified
import com.elvalia.payboxlib.healthcheck.HealthCheckController
import com.elvalia.payboxlib.healthcheck.datasource.HealthCheckAPI
import com.elvalia.payboxlib.healthcheck.datasource.HealthCheckRemoteDataSource
import com.elvalia.payboxlib.healthcheck.Healthy
import com.elvalia.payboxlib.healthcheck.Unreachable
import java.io.IOException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Response

@RunWith(RobolectricTestRunner::class)
class PayBoxSyncTest {
    companion object {
        @JvmStatic @BeforeClass fun server() { StandIn.start() }
    }

    /**
     * Every wait is bounded: past 20 seconds withTimeout throws and the test fails instead of
     * hanging.
     */
    private fun <T> await(block: suspend () -> T): T = runBlocking { withTimeout(20_000) { block() } }

    @Test
    fun healthCheckAndSyncUpdateTheStoredDataAndItsMirror() {
        val health = PayBoxInstance.instance!!.healthCheckController.healthCheckState
        // The process coming to the foreground checks the host again.
        health.value = Unreachable
        (ProcessLifecycleOwner.get().lifecycle as LifecycleRegistry).handleLifecycleEvent(Lifecycle.Event.ON_START)
        // Passes only once a new check has set the state back to Healthy.
        await { health.first { it == Healthy } }

        val purchase = StandInBillingStore.recordPurchaseForTest("subs.yearly4999")
        // The cast fails the test when the sync gives any result other than SyncSucceeded.
        val synced = await { PayBoxInstance.sync(SyncType.SUBS) } as SyncSucceeded
        assertEquals(1f, (synced.subscriptionData as SubscriptionDataVerified).mainStatusCode)
        assertTrue(purchase.isAcknowledged)
        assertEquals(synced.subscriptionData, await { PayBoxInstance.subscriptionsFlow.first() })
        await { PreferenceStore.instance!!.stateFlow.first { it } }
        // The default false makes a missing key fail.
        assertTrue(PreferenceStore.instance!!.preferences.getBoolean("KEY_APP_PRO_DATA_NO_ENCRYPT", false))

        // A sync after a failed health check checks the host again; billing no longer lists the purchase.
        health.value = Unreachable
        StandInBillingStore.clearForTest()
        // With no purchase listed the sync still succeeds, but its data is invalid.
        assertFalse((await { PayBoxInstance.sync(SyncType.SUBS) } as SyncSucceeded).subscriptionData.isValid())
        await { health.first { it == Healthy } }
        await { PreferenceStore.instance!!.stateFlow.first { !it } }
        // Defaulting to true, only a stored false passes.
        assertFalse(PreferenceStore.instance!!.preferences.getBoolean("KEY_APP_PRO_DATA_NO_ENCRYPT", true))
    }

    @Test
    fun aFailedHealthCheckIsCheckedAgain() {
        var calls = 0
        val host = object : HealthCheckAPI {
            // The first call throws, every later one succeeds.
            override suspend fun healthCheck(): Response<Unit> = if (calls++ == 0) throw IOException("offline") else Response.success(Unit)
        }
        val controller = HealthCheckController(HealthCheckRemoteDataSource(host), CoroutineScope(Dispatchers.IO), null)
        await { controller.healthCheckState.first { it == Healthy } }
        // One failure plus one retry; no third call may have run by the time Healthy is seen.
        assertEquals(2, calls)
    }
}
