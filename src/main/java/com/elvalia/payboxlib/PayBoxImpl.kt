/*
 * Builds the library's object graph around one IO coroutine scope: a billing client, a
 * subscription repository backed by a Retrofit API and local storage, purchase and sync
 * controllers, a health check and a network monitor. Subscription objects are created when the
 * instance is constructed, while in-app objects are lazy properties built on first access.
 * Construction also launches two collection coroutines, starts the sync jobs when autoSync is set,
 * and ties the health check to the process coming to the foreground. purchase sends a request to
 * the billing client and passes the outcome to the controller for the product's type.
 */
package com.elvalia.payboxlib

import ai.echo.core.common.data.serverUrl
import android.app.Activity
import android.content.Context
import android.content.pm.ApplicationInfo
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import callback.ErrorCallback
import com.elvalia.payboxlib.api.subs.datasource.local.SubscriptionLocalDataSource
import com.elvalia.payboxlib.api.subs.datasource.remote.SubscriptionAPI
import com.elvalia.payboxlib.api.subs.datasource.remote.status.SubsStatusRemoteDataSource
import com.elvalia.payboxlib.api.subs.datasource.remote.status.SubsStatusRemoteDataSourceResultMapper
import com.elvalia.payboxlib.api.subs.datasource.remote.verify.SubsVerifyRemoteDataSource
import com.elvalia.payboxlib.api.subs.datasource.remote.verify.SubsVerifyRemoteDataSourceResultMapper
import com.elvalia.payboxlib.api.subs.repository.SubscriptionRepository
import com.elvalia.payboxlib.client.BillingClientController
import com.elvalia.payboxlib.client.product.ProductType
import com.elvalia.payboxlib.client.product.QueryProductInfo
import com.elvalia.payboxlib.client.purchase.launcher.ClientPurchaseRequest
import com.elvalia.payboxlib.controller.purchase.subs.SubscriptionPurchaseProcessController
import com.elvalia.payboxlib.controller.sync.SubscriptionSyncController
import com.elvalia.payboxlib.controller.sync.SyncController
import com.elvalia.payboxlib.healthcheck.HealthCheckController
import com.elvalia.payboxlib.healthcheck.datasource.HealthCheckAPI
import com.elvalia.payboxlib.healthcheck.datasource.HealthCheckRemoteDataSource
import com.elvalia.payboxlib.utils.network.NetworkConnectionChecker
import com.elvalia.payboxlib.utils.network.NetworkConnectionCheckerController
import java.util.ArrayList
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import logging.ErrorReporter
import logging.LoggingCallback
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class PayBoxImpl(
    internal val appContext: Context,
    internal val defaultSyncType: SyncType,
    environment: PayBoxEnvironment?,
    private val errorCallback: ErrorCallback?,
    internal val errorReporter: ErrorReporter?,
    loggingEnabled: Boolean,
    internal val pendingItems: ArrayList<QueryProductInfo>,
    internal val countryInfoProvider: CountryInfoProvider?,
    autoSync: Boolean
) {
    /**
     * SupervisorJob stops one failing child coroutine from cancelling its siblings or the scope,
     * and Dispatchers.IO keeps this work off the main thread; the billing client, repository,
     * local data source, health check and network monitor all share this scope.
     */
    internal val scope =
        CoroutineScope(
            SupervisorJob() + Dispatchers.IO
        )
    internal val listener = LoggingCallback(loggingEnabled, errorReporter)
    internal val userInfoProvider = UserInfoProvider()
    internal val preferences = AppInfoProvider(appContext)

    /**
     * A debuggable app talks to the dev hosts.
     */
    private val isDebug = (appContext.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0

    /**
     * Declared before the repository and controllers because Kotlin initializes properties top to
     * bottom, and the purchase and sync controllers below receive this client at construction.
     */
    internal val purchaseClient = BillingClientController(appContext, scope, errorCallback, listener)

    /**
     * Built eagerly, unlike the in-app graph, because the purchase and sync controllers need it at
     * construction.
     */
    internal val subsRepository =
        createSubscriptionApi(environment).let { subscriptionApi ->
            SubscriptionRepository(
                SubsVerifyRemoteDataSource(subscriptionApi),
                SubsVerifyRemoteDataSourceResultMapper(),
                SubsStatusRemoteDataSource(subscriptionApi),
                SubsStatusRemoteDataSourceResultMapper(),
                SubscriptionLocalDataSource(
                    appContext,
                    scope,
                    errorCallback
                ),
                listener,
                scope
            )
        }

    /**
     * The in-app graph is lazy and built on first use.
     */
    internal val inAppProductAPI by lazy {
        // Receives the same debuggable flag that selects the dev hosts for the subscription and
        // health-check APIs.
        createInAppProductApi(isDebug)
    }

    /**
     * Like the other lazy properties, this uses the default synchronized lazy, so simultaneous
     * first accesses from IO threads still create only one instance.
     */
    internal val inAppVerifyRemoteDataSource by lazy {
        createInAppVerifyRemoteDataSource()
    }

    internal val inAppStatusRemoteDataSource by lazy {
        createInAppStatusRemoteDataSource()
    }

    internal val inAppProductRepository by lazy {
        createInAppProductRepository(errorCallback)
    }

    /**
     * Built eagerly from purchaseClient and subsRepository, so both must already be declared above
     * this line.
     */
    private val subsPurchaseController =
        SubscriptionPurchaseProcessController(
            purchaseClient,
            subsRepository,
            userInfoProvider,
            errorCallback,
            errorReporter
        )

    /**
     * Created on the first IN_APP purchase that reaches purchase, and that creation also pulls in
     * the lazy in-app graph.
     */
    private val inAppPurchaseProcessController by lazy {
        createInAppPurchaseProcessController()
    }

    /**
     * Reads preferences and userInfoProvider at construction, so both must stay declared above it.
     */
    internal val syncController =
        SubscriptionSyncController(
            purchaseClient,
            subsRepository,
            userInfoProvider,
            preferences,
            errorReporter,
            errorCallback
        )

    internal val inAppProductSyncController by lazy {
        createInAppProductSyncController()
    }

    internal val syncStateStore = SyncController()
    internal val dataStoreProvider = DataStoreProvider()
    /**
     * Gets its own OkHttp client from createHealthCheckApi; it is started from the process
     * lifecycle observer in init, not here.
     */
    internal val healthCheckController =
        HealthCheckController(
            HealthCheckRemoteDataSource(
                createHealthCheckApi()
            ),
            scope,
            errorCallback
        )

    internal val networkMonitor =
        NetworkConnectionCheckerController(
            scope,
            listener,
            NetworkConnectionChecker()
        )

    /**
     * The launches run concurrently with no ordering between them; each must tolerate the others
     * not having finished.
     */
    init {
        // This init block comes after every property declaration, so all eager properties are set
        // before these coroutines start on the IO scope.
        scope.launch {
            collectSubscriptionData()
        }

        scope.launch {
            collectInAppProductData()
        }

        // When autoSync is false, no sync jobs start here and syncing happens only through
        // explicit calls.
        if (autoSync) {
            startSyncJobs()
        }

        // Lifecycle observers must be added on the main thread. A newly added observer is brought
        // up to the current state, so onStart fires immediately if the app is already visible, and
        // again on each return from the background.
        ProcessLifecycleOwner.get().lifecycle.addObserver(
            object : DefaultLifecycleObserver {
                override fun onStart(owner: LifecycleOwner) {
                    healthCheckController.start()
                }
            })
    }

    /**
     * Each API gets a fresh OkHttpClient from createOkHttpClient. Retrofit requires the base URL
     * to end in a slash, and every host literal here does.
     */
    private fun createSubscriptionApi(environment: PayBoxEnvironment?): SubscriptionAPI {
        val okHttpClient = createOkHttpClient()
        return Retrofit.Builder()
            .addConverterFactory(GsonConverterFactory.create())
            .baseUrl(serverUrl(getSubPurchaseBaseUrl(environment)))
            .client(
                okHttpClient
            ).build()
            .create(SubscriptionAPI::class.java)
    }

    /**
     * Picks its host from the debuggable flag alone, so an explicit environment never affects
     * health checks.
     */
    private fun createHealthCheckApi(): HealthCheckAPI {
        val okHttpClient = createOkHttpClient()
        return Retrofit.Builder()
            .addConverterFactory(GsonConverterFactory.create())
            .baseUrl(serverUrl(
                if (isDebug) {
                    "https://subscription-api-dev.service.example/"
                } else {
                    "https://subscription-api.service.example/"
                })
            )
            .client(
                okHttpClient
            ).build()
            .create(HealthCheckAPI::class.java)
    }

    /**
     * A new client is built on each call, so the subscription and health-check APIs do not share a
     * connection pool.
     */
    private fun createOkHttpClient(): OkHttpClient {
        val okHttpClientBuilder =
            OkHttpClient.Builder().apply {
                // Connect, read and write each get a one-minute timeout.
                connectTimeout(1, TimeUnit.MINUTES)
                readTimeout(1, TimeUnit.MINUTES)
                writeTimeout(1, TimeUnit.MINUTES)
                addInterceptor(
                    HttpLoggingInterceptor().apply {
                        // BODY logs full request and response bodies in debuggable builds, while
                        // NONE logs nothing in release builds.
                        level =
                            if (isDebug) {
                                HttpLoggingInterceptor.Level.BODY
                            } else {
                                HttpLoggingInterceptor.Level.NONE
                            }
                    })
            }
        return okHttpClientBuilder.build()
    }

    // Without an explicit environment, the debug flag picks the endpoint.
    private fun getSubPurchaseBaseUrl(environment: PayBoxEnvironment?): String =
        when (environment) {
            PayBoxEnvironment.DEVELOPMENT -> "https://subscription-api-dev.service.example/"
            PayBoxEnvironment.PRODUCTION -> "https://subscription-api.service.example/"
            // For example, a debuggable build with no environment gets the dev host, the same as
            // DEVELOPMENT, and a release build gets the production host.
            null ->
                if (isDebug) {
                    "https://subscription-api-dev.service.example/"
                } else {
                    "https://subscription-api.service.example/"
                }
        }

    /**
     * Suspends until the billing client returns a result, then passes that result on without
     * inspecting it.
     */
    suspend fun purchase(
        activity: Activity,
        purchaseRequest: ClientPurchaseRequest
    ): PayboxResult {
        // The outer when has only an else branch, so every billing result, whatever its outcome,
        // reaches one of the controllers.
        return when (val result = purchaseClient.purchase(activity, purchaseRequest)) {
            else -> {
                // Exhaustive over ProductType, so adding a new type forces a new branch here.
                when (purchaseRequest.productDetailItem.productType) {
                    ProductType.IN_APP -> {
                        inAppPurchaseProcessController.process(result)
                    }

                    ProductType.SUBSCRIPTION -> {
                        // Unlike the in-app path, the subscription controller also receives the
                        // original request.
                        subsPurchaseController.process(
                            purchaseRequest,
                            result
                        )
                    }
                }
            }
        }
    }
}
