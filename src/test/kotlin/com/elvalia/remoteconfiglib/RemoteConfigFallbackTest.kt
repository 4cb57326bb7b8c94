/*
 * Starts the app with FirebaseRemoteConfig.serverUrl aimed at a loopback socket that never
 * answers, so the fetch can end only by its timeout. Once RemoteConfigRepositoryImpl reports
 * initialized, the configFetch event must report the timeout and the defaults must still hold.
 */
package com.elvalia.remoteconfiglib

import ai.echo.app.ApplicationEntryPoint
import ai.echo.core.data.remoteconfig.RemoteConfigRepositoryImpl
import ai.echo.testing.StandIn
import ai.echo.testing.awaitEvent
import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.di.AppComponent
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import dagger.hilt.EntryPoints
import java.net.InetAddress
import java.net.ServerSocket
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

/** The app's start when the remote config server takes the request and never answers. */
@RunWith(RobolectricTestRunner::class)
class RemoteConfigFallbackTest {
    companion object {
        // Connections are queued but never accepted, so a fetch waits for an answer.
        private val silentServer = ServerSocket(0, 50, InetAddress.getLoopbackAddress())

        @JvmStatic @BeforeClass fun server() {
            StandIn.start()
            FirebaseRemoteConfig.serverUrl = "http://127.0.0.1:${silentServer.localPort}/remote-config"
        }
    }

    @Test
    fun fetchTimesOutAndTheDefaultsHold() = runBlocking<Unit> {
        val app = ApplicationProvider.getApplicationContext<Application>()
        // The casts throw unless the entry point and the repository have these types, which the
        // test needs for initializedFlow and textDuration.
        val remoteConfig = (EntryPoints.get(app, ApplicationEntryPoint::class.java) as AppComponent).remoteConfig.get() as RemoteConfigRepositoryImpl
        // Initialization must finish within 15 seconds without any answer from the server.
        withTimeout(15_000) { remoteConfig.initializedFlow.first { it } }

        // The event reaches Firebase through EventBox's queue, after the flow has turned.
        val fetch = awaitEvent(app, "configFetch")!!
        assertEquals(listOf("timeout", "noConfig", ""), listOf("fetchResult", "configName", "groupName").map { fetch.getString(it) })
        // Still PROCESSING: the repository counts as initialized while the sync has not finished.
        assertEquals(SyncStatus.PROCESSING, RemoteConfig.getInstance().syncStatus.value)
        // A delta of 0.0 demands the exact default.
        assertEquals(7.24, RemoteConfig.getDouble("ltv_in_usd"), 0.0)
        assertEquals(10L, remoteConfig.textDuration)
        assertTrue(RemoteConfig.get<Boolean>("isPricelessPaywall"))
        assertFalse(RemoteConfig.get<Boolean>("freeEntry"))
    }
}
