/*
 * Builds a Retrofit client for the app check API, combines it with a local data source into a
 * repository, and starts that repository's updater as soon as the object is constructed. Two
 * coroutines then collect the repository's app check data on a shared background scope. One sends
 * the reviewer flag to analytics user properties, and the other copies it into
 * AppCheck.reviewerState.
 */
package com.elvalia.appchecklib

import ai.echo.core.common.data.serverUrl
import android.content.Context
import com.elvalia.appchecklib.datasource.local.AppCheckLocalDataSource
import com.elvalia.appchecklib.datasource.remote.AppCheckApi
import com.elvalia.appchecklib.datasource.remote.AppCheckRemoteDataSource
import com.elvalia.appchecklib.repository.AppCheckRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import net.elvalia.analyticslib.eventbox.EventBox
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.UUID
import java.util.concurrent.TimeUnit

internal class AppCheckImpl(
    appContext: Context,
    appCheckConfig: AppCheckConfig,
    appEvents: Any?,
    appCheckErrorCallBack: ((Throwable) -> Unit)
) : AppCheckHolder {

    /**
     * SupervisorJob keeps a failure in one launched collector from cancelling the other, and
     * Dispatchers.Default runs both off the main thread.
     */
    private val appCheckScope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    private val api: AppCheckApi = run {
        val okHttpClient = OkHttpClient.Builder().apply {
            // Connect, write and read each time out after one minute.
            connectTimeout(1, TimeUnit.MINUTES)
            writeTimeout(1, TimeUnit.MINUTES)
            readTimeout(1, TimeUnit.MINUTES)
            addInterceptor(HttpLoggingInterceptor().apply {
                // Full request and response bodies are logged only in debug builds; release builds
                // log nothing.
                level = if (BuildConfig.DEBUG) {
                    HttpLoggingInterceptor.Level.BODY
                } else {
                    HttpLoggingInterceptor.Level.NONE
                }
            })
        }.build()

        // Debug builds point at the development host and release builds at the production host.
        val appCheckApiBaseUrl = if (BuildConfig.DEBUG) {
            "https://dev-plat-cdn.example/"
        } else {
            "https://plat-cdn.example/"
        }

        Retrofit.Builder().apply {
            addConverterFactory(GsonConverterFactory.create())
            baseUrl(serverUrl(appCheckApiBaseUrl))
            client(okHttpClient)
        }.build().create(AppCheckApi::class.java)
    }

    /**
     * Declared after api and before the init block because Kotlin runs initializers in declaration
     * order: the repository needs api, and init needs the repository. Each call to the generator
     * yields a fresh random UUID.
     */
    private val repository: AppCheckRepository = AppCheckRepository(
        appCheckScope = appCheckScope,
        appCheckRemoteDataSource = AppCheckRemoteDataSource(
            appCheckAPI = api
        ),
        appCheckLocalDataSource = AppCheckLocalDataSource(appContext = appContext),
        appCheckConfig = appCheckConfig,
        userIdentifierGenerator = { UUID.randomUUID().toString() },
        appCheckErrorCallBack = appCheckErrorCallBack,
        facebookEvents = appEvents
    )

    init {
        repository.startAppCheckDataUpdater()
        appCheckScope.launch {
            observeAppCheckData().collectLatest { appCheckData ->
                // Reports the reviewer flag as an analytics user property
                val userProperties = linkedMapOf<String, String?>(
                    "reviewer" to if (appCheckData.isUserReviewer == true) "true" else null
                )
                EventBox.setUserProperties(userProperties)
            }
        }
        appCheckScope.launch {
            observeAppCheckData().collectLatest { appCheckData ->
                // The shared reviewer state follows the latest reviewer flag
                AppCheck.reviewerState.value = appCheckData.isUserReviewer == true
            }
        }
    }

    override fun observeAppCheckData() = repository.observeAppCheckData()
}
