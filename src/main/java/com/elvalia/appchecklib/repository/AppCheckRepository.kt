package com.elvalia.appchecklib.repository

import com.elvalia.appchecklib.AppCheckConfig
import com.elvalia.appchecklib.AppCheckData
import com.elvalia.appchecklib.datasource.local.AppCheckLocalData
import com.elvalia.appchecklib.datasource.local.AppCheckLocalDataSource
import com.elvalia.appchecklib.datasource.remote.AppCheckRemoteDataSource
import com.elvalia.appchecklib.datasource.remote.AppCheckRemoteDataSourceRequest
import com.elvalia.appchecklib.datasource.remote.Failed
import com.elvalia.appchecklib.datasource.remote.Success
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

internal class AppCheckRepository(
    private val appCheckScope: CoroutineScope,
    private val appCheckRemoteDataSource: AppCheckRemoteDataSource,
    private val appCheckLocalDataSource: AppCheckLocalDataSource,
    private val appCheckConfig: AppCheckConfig,
    private val userIdentifierGenerator: () -> String,
    private val appCheckErrorCallBack: (Throwable) -> Unit,
    private val facebookEvents: Any?
) {

    /**
     * One identifier for the data this repository hands out, made on first use.
     */
    private val identifier: String by lazy { userIdentifierGenerator() }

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

    /**
     * Drops data saved for another version code, then fetches the app config once and stores it;
     * a failed fetch goes to the error callback and leaves the stored data as it was.
     */
    private suspend fun runAppCheckDataUpdater() {
        if (isStaleData()) {
            appCheckLocalDataSource.resetAppCheckData()
        }
        val request = AppCheckRemoteDataSourceRequest(
            appID = appCheckConfig.appID,
            appVersion = appCheckConfig.appVersionCode
        )
        when (val result = appCheckRemoteDataSource.fetch(request)) {
            is Success -> appCheckLocalDataSource.saveAppCheckData(
                AppCheckLocalData(
                    country = result.country,
                    region = result.region,
                    countryLatitude = result.countryLatitude,
                    countryLongitude = result.countryLongitude,
                    isUserReviewer = result.isUserReviewer,
                    forceUpdate = result.forceUpdate,
                    updatedAt = System.currentTimeMillis(),
                    versionCode = appCheckConfig.appVersionCode,
                )
            )
            is Failed -> appCheckErrorCallBack(result.throwable)
        }
    }

    /**
     * The stored data, and every later save, as AppCheckData.
     */
    fun observeAppCheckData(): Flow<AppCheckData> =
        appCheckLocalDataSource.localDataFlow().map { localData ->
            AppCheckData(
                country = localData.country,
                region = localData.region,
                countryLatitude = localData.countryLatitude,
                countryLongitude = localData.countryLongitude,
                isUserReviewer = localData.isUserReviewer,
                forceUpdate = localData.forceUpdate,
                identifier = identifier,
                updatedAt = localData.updatedAt,
                versionCode = localData.versionCode,
                reviewerReason = localData.reviewerReason
            )
        }
}
