package com.elvalia.payboxlib

import android.app.Activity
import android.content.Context
import androidx.lifecycle.ProcessLifecycleOwner
import callback.ErrorCallback
import com.elvalia.initlib.initializers.optional.paybox.PayBoxInitOptions
import com.elvalia.payboxlib.api.inapp.datasource.remote.InAppProductAPI
import com.elvalia.payboxlib.api.inapp.datasource.remote.status.InAppStatusRemoteDataSource
import com.elvalia.payboxlib.api.inapp.datasource.remote.verifier.InAppVerifyRemoteDataSource
import com.elvalia.payboxlib.api.inapp.repository.InAppProductRepository
import com.elvalia.payboxlib.api.subs.datasource.local.SubscriptionLocalDataSource
import com.elvalia.payboxlib.api.subs.datasource.remote.status.SubscriptionStatusMapper
import com.elvalia.payboxlib.api.subs.datasource.remote.status.SubscriptionStatusRemoteDataSource
import com.elvalia.payboxlib.api.subs.datasource.remote.verify.SubscriptionVerifyMapper
import com.elvalia.payboxlib.api.subs.datasource.remote.verify.SubscriptionVerifyRemoteDataSource
import com.elvalia.payboxlib.api.subs.repository.SubscriptionRepository
import com.elvalia.payboxlib.client.PurchaseClient
import com.elvalia.payboxlib.client.product.ProductDetailsResult
import com.elvalia.payboxlib.client.purchase.launcher.PurchaseRequest
import com.elvalia.payboxlib.controller.purchase.history.inapp.InAppProductHistoryController
import com.elvalia.payboxlib.controller.purchase.inapp.InAppPurchaseProcessController
import com.elvalia.payboxlib.controller.purchase.subs.SubsPurchaseController
import com.elvalia.payboxlib.controller.sync.SyncController
import com.elvalia.payboxlib.controller.sync.SyncStateStore
import com.elvalia.payboxlib.controller.sync.inapp.InAppProductSyncController
import com.elvalia.payboxlib.healthcheck.HealthCheckController
import com.elvalia.payboxlib.healthcheck.datasource.HealthCheckRemoteDataSource
import com.elvalia.payboxlib.utils.network.NetworkConnectionChecker
import com.elvalia.payboxlib.utils.network.NetworkMonitor
import healthcheckapi.HealthCheckAPI
import java.util.ArrayList
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging.ErrorReporter
import logging.LoggingCallback
import observer.AppLifecycleObserver
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import preferences.PreferenceStore
import retrofit2.Retrofit
import storage.DataStoreProvider
import subscriptionapi.SubscriptionAPI
import time.Clock

class PayBoxImpl(
    private val appContext: Context,
    private val defaultSyncType: SyncType,
    environment: PayBoxEnvironment?,
    errorCallback: ErrorCallback,
    errorReporter: ErrorReporter,
    loggingEnabled: Boolean,
    private val pendingItems: ArrayList<ProductDetailItem>,
    private val initOptions: PayBoxInitOptions
) {
    /**
     * SupervisorJob keeps one failed child from cancelling the others, so a failing sync does not
     * stop product fetching or the health check; work runs on the IO dispatcher.
     */
    private val scope =
        CoroutineScope(
            SupervisorJob() + Dispatchers.IO
        )
    private val listener = LoggingCallback(loggingEnabled, errorReporter)
    private val clock = Clock(13)
    private val preferences =
        PreferenceStore(appContext, 0)

    private val purchaseClient = PurchaseClient(appContext, scope, errorCallback, listener)

    /**
     * Built eagerly, unlike the in-app graph, because it is public and subsPurchaseController and
     * syncController need it at construction.
     */
    val subsRepository =
        createSubscriptionApi(environment).let { subscriptionApi ->
            SubscriptionRepository(
                SubscriptionVerifyRemoteDataSource(subscriptionApi),
                SubscriptionVerifyMapper(),
                SubscriptionStatusRemoteDataSource(subscriptionApi),
                SubscriptionStatusMapper(),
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
     * The in-app graph is lazy and built on first use, normally by fetchProductData launched from
     * init.
     */
    private val inAppProductApi by lazy {
        InAppProductAPI()
    }

    private val inAppVerifyRemoteDataSource by lazy {
        InAppVerifyRemoteDataSource(inAppProductApi)
    }

    private val inAppStatusRemoteDataSource by lazy {
        InAppStatusRemoteDataSource(inAppProductApi)
    }

    private val inAppProductRepository by lazy {
        // Each remote data source is passed twice, apparently filling two constructor roles from
        // one object.
        InAppProductRepository(
            appContext,
            inAppVerifyRemoteDataSource,
            inAppVerifyRemoteDataSource,
            inAppStatusRemoteDataSource,
            inAppStatusRemoteDataSource,
            errorCallback
        )
    }

    private val subsPurchaseController =
        SubsPurchaseController(
            purchaseClient,
            subsRepository,
            clock,
            errorCallback,
            errorReporter
        )

    private val inAppPurchaseProcessController by lazy {
        InAppPurchaseProcessController(inAppProductRepository)
    }

    /**
     * This receives this instance through sync calls, so it must exist before init launches the
     * startup coroutines.
     */
    private val syncController =
        SyncController(
            purchaseClient,
            subsRepository,
            clock,
            preferences,
            errorReporter,
            errorCallback
        )

    private val inAppProductSyncController by lazy {
        InAppProductSyncController(inAppProductRepository, listener)
    }

    private val inAppProductHistoryController by lazy {
        InAppProductHistoryController(
            purchaseClient,
            inAppProductRepository
        )
    }

    private val syncStateStore = SyncStateStore()
    private val dataStoreProvider =
        DataStoreProvider(
            29
        )
    private val healthCheckController =
        HealthCheckController(
            HealthCheckRemoteDataSource(
                createHealthCheckApi()
            ),
            scope,
            errorCallback
        )

    private val networkMonitor =
        NetworkMonitor(
            scope,
            listener,
            NetworkConnectionChecker()
        )

    /**
     * The three launches run concurrently with no ordering between them; each must tolerate the
     * others not having finished.
     */
    init {
        scope.launch {
            syncInitialPurchases(syncType = initOptions.type)
        }

        scope.launch {
            fetchProductData()
        }

        scope.launch {
            addLatestPurchaseIfUserHasMissedItResponseWhileStartingRequest()
        }

        // Registration is on the process lifecycle, so the health check callback is tied to the
        // app process rather than any activity.
        ProcessLifecycleOwner.get().lifecycle.addObserver(
            AppLifecycleObserver(0) {
                healthCheckController.start()
            })
    }

    private fun createSubscriptionApi(environment: PayBoxEnvironment?): SubscriptionAPI {
        val okHttpClient = createOkHttpClient()
        return Retrofit.Builder()
            .a(zk.a_2.c())
            .baseUrl(getSubPurchaseBaseUrl(environment))
            .client(
                okHttpClient
            ).build()
            .create(SubscriptionAPI::class.java)
    }

    private fun createHealthCheckApi(): HealthCheckAPI {
        // The health check always follows the debug flag, regardless of the configured
        // environment.
        val okHttpClient = createOkHttpClient()
        // The health check always follows the debug flag, regardless of the configured environment.
        return Retrofit.Builder()
            .a(zk.a_2.c())
            .baseUrl(
                if (com.google.android.gms.internal.play_billing.o.c.a) {
                    "https://subscription-api-dev.service.example/"
                } else {
                    "https://subscription-api.service.example/"
                }
            )
            .client(
                okHttpClient
            ).build()
            .create(HealthCheckAPI::class.java)
    }

    /**
     * Each API gets its own client with one-minute timeouts; body logging is enabled only when the
     * debug flag is set.
     */
    private fun createOkHttpClient(): OkHttpClient {
        val okHttpClientBuilder =
            OkHttpClient.Builder().apply {
                b(1, TimeUnit.MINUTES)
                c(1, TimeUnit.MINUTES)
                d(1, TimeUnit.MINUTES)
                a(
                    HttpLoggingInterceptor().apply {
                        level =
                            if (com.google.android.gms.internal.play_billing.o.c.a) {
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
            null ->
                if (com.google.android.gms.internal.play_billing.o.c.a) {
                    "https://subscription-api-dev.service.example/"
                } else {
                    "https://subscription-api.service.example/"
                }
        }

    suspend fun purchase(
        activity: Activity,
        purchaseRequest: PurchaseRequest
    ): PayboxResult {
        // The single else branch means every purchase result, success or not, is handed to the
        // controller for its product type.
        return when (val result = purchaseClient.purchase(activity, purchaseRequest)) {
            else -> {
                when (purchaseRequest.productDetailItem.type) {
                    ProductType.INAPP -> {
                        inAppPurchaseProcessController.process(result)
                    }

                    ProductType.SUBS -> {
                        subsPurchaseController.process(
                            purchaseRequest,
                            result
                        )
                    }
                }
            }
        }
    }

    /**
     * Reads the cached purchase list first so shouldSkipSync can compare it against the current
     * time before any network work.
     */
    private suspend fun syncInitialPurchases(syncType: SyncType) {
        val lastPurchaseList = clock.getCachedData()

        // When the skip check passes, nothing is synced and no event is produced for startup.
        if (syncController.shouldSkipSync(
                syncType = syncType,
                lastPurchaseList = lastPurchaseList,
                currentTime = clock.getCurrentTime()
            )
        ) {
            return
        }

        when (syncType) {
            SyncType.CACHED -> {
                syncController.sync(
                    purchaseRequest = null,
                    latestPurchase = lastPurchaseList,
                    syncType = SyncType.CACHED,
                    payBoxImpl = this
                )
            }

            SyncType.LATEST -> {
                syncController.sync(
                    purchaseRequest = null,
                    latestPurchase = lastPurchaseList,
                    syncType = SyncType.LATEST,
                    payBoxImpl = this
                )
            }
        }
    }

    private suspend fun fetchProductData() {
        inAppProductRepository.getProductList(
            queryProductDetailsParams(),
            syncType = ProductDataSyncType.CACHED
        )
    }

    /**
     * Recovers a subscription purchase whose response was missed while startup was still in
     * flight, by replaying its last request.
     */
    private suspend fun addLatestPurchaseIfUserHasMissedItResponseWhileStartingRequest() {
        // Returns early while the first subscription request is requested but still unresolved,
        // leaving that request to finish on its own.
        if (syncStateStore.getSyncState().isFirstSubsRequestResolved
                .not() && syncStateStore.getSyncState().subsRequest.isRequested
        ) {
            return
        }

        // Only the first pending subscription item is considered; with none pending, nothing
        // happens.
        val item =
            pendingItems.find { it.type == ProductType.SUBS }

        when (item) {
            null -> {}
            else -> {
                // The entry is removed before querying, so a given request is replayed at most
                // once even if the later query fails.
                purchaseClient
                    .lastRequestedPurchaseMap[item.productDetails.productId]
                    ?.copy(isCachedWhilePurchaseStarted = true)
                    ?.let { lastRequestedPurchase ->
                        purchaseClient
                            .lastRequestedPurchaseMap
                            .remove(item.productDetails.productId)

                        // Keeps only purchases whose original product id matches the missed
                        // request.
                        purchaseClient
                            .queryPurchases()
                            .map { filterPurchasesByLastPurchase(it, purchaseRequest = null) }
                            .map { filteredLatestPurchaseList ->
                                val result =
                                    filteredLatestPurchaseList.filter { filteredMember ->
                                        filteredMember.getOriginalProductId() == lastRequestedPurchase.originalPurchaseId
                                    }
                                result
                            }
                            .let { filteredLatestPurchaseList ->
                                if (filteredLatestPurchaseList.isNotEmpty()) {
                                    // Queries details for the product and its original id
                                    // together; the sync runs only if the product itself came
                                    // back.
                                    val productData = purchaseClient.queryProductDetails(
                                        subProductIdList = listOf(lastRequestedPurchase.productId),
                                        inAppProductIdList =
                                            listOf(
                                                lastRequestedPurchase.originalPurchaseId
                                            )
                                    )

                                    val isQuerySuccess =
                                        productData.productDetailsList.any {
                                            it.productId == lastRequestedPurchase.productId
                                        }

                                    if (isQuerySuccess) {
                                        syncController.sync(
                                            purchaseRequest =
                                            PurchaseRequest(
                                                lastRequestedPurchase.productId,
                                                lastRequestedPurchase.basePlanId,
                                                ProductDetailItem(
                                                    ProductType.SUBS,
                                                    productData.productDetailsList.first()
                                                )
                                            ),
                                            latestPurchase = filteredLatestPurchaseList,
                                            syncType = defaultSyncType,
                                            payBoxImpl = this
                                        )
                                    }
                                }
                            }
                    }
            }
        }
    }

    /**
     * Returns null instead of querying when no product ids produce query parameters, for example
     * an empty input list.
     */
    suspend fun getProducts(productIdList: ArrayList<ProductIdItem>): ProductDetailsResult? =
        withContext(Dispatchers.IO) {
            val productInfoList =
                queryProductDetailsParams(
                    productIdList
                )

            if (productInfoList.isEmpty()) {
                return@withContext null
            }
            inAppProductRepository
                .getProductList(
                    productInfoList = productInfoList, syncType =
                    ProductDataSyncType.CACHED
                )
        }

    /**
     * Always queries the live purchases first, then filters them against the last purchase before
     * syncing.
     */
    suspend fun sync(syncType: SyncType): PayboxEvent =
        withContext(Dispatchers.IO) {
            val purchaseList =
                purchaseClient
                    .queryPurchases()
                    .let {
                        filterPurchasesByLastPurchase(
                            purchaseList = it,
                            purchaseRequest = null
                        )
                    }

            when (syncType) {
                SyncType.CACHED -> {
                    syncController.sync(
                        purchaseRequest = null,
                        latestPurchase = purchaseList,
                        syncType = SyncType.CACHED,
                        payBoxImpl = this@PayBoxImpl
                    )
                }

                SyncType.LATEST -> {
                    syncController.sync(
                        purchaseRequest = null,
                        latestPurchase = purchaseList,
                        syncType = SyncType.LATEST,
                        payBoxImpl = this@PayBoxImpl
                    )
                }
            }
        }
}
