package com.elvalia.appchecklib.repository

import ai.echo.core.imageutil.internal.DeviceController
import com.elvalia.appchecklib.AppCheckConfig
import com.elvalia.appchecklib.datasource.local.AppCheckLocalDataSource
import com.elvalia.appchecklib.datasource.remote.AppCheckRemoteDataSource
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import app.capture.ViewHelper
import oi.AcquisitionScope

internal class AppCheckRepository(
    private val appCheckScope: AcquisitionScope,
    private val appCheckRemoteDataSource: AppCheckRemoteDataSource,
    private val appCheckLocalDataSource: AppCheckLocalDataSource,
    private val appCheckConfig: AppCheckConfig,
    private val userIdentifierGenerator: ViewHelper,
    private val deviceController: DeviceController,
    private val appCheckErrorCallBack: Function1<Any?, Any?>,
    private val facebookEvents: com.facebook.appevents.b_2?
) {

    /**
     * AppCheck data update job.
     */
    private var dataUpdateJob: Job? = null

    /**
     * Stored data is stale when it was saved for a different app version code.
     */
    suspend fun isStaleData(): Boolean {
        val result = appCheckLocalDataSource.localDataFlow().first()
        // A null stored version code means nothing was saved yet, so it never counts as stale;
        // only a differing non-null code does.
        return result.versionCode != null && result.versionCode != appCheckConfig.appVersionCode
    }

    /**
     * Starts AppCheck data updater.
     * Any previously started updater job is cancelled first.
     */
    fun startAppCheckDataUpdater() {
        // Cancelling first keeps at most one updater running when this is called again.
        dataUpdateJob?.cancel()

        // The job lives in the injected scope, so cancelling that scope also stops the updater.
        dataUpdateJob = appCheckScope.launch {
            runAppCheckDataUpdater()
        }
    }
}
