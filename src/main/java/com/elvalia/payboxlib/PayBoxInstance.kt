/*
 * Holds the single app-wide PayBoxImpl and forwards the public calls to it. initialize builds the
 * instance and then sets initialized to true, so anything observing that flow sees true only after
 * construction, including the launches in its init block, has returned. Every other member reads
 * instance at call time and throws IllegalStateException while it is still null.
 */
package com.elvalia.payboxlib

import android.app.Activity
import com.elvalia.payboxlib.api.subs.datasource.local.SubscriptionData
import com.elvalia.payboxlib.client.product.ProductResult
import com.elvalia.payboxlib.client.product.QueryProductInfo
import com.elvalia.payboxlib.client.purchase.launcher.ClientPurchaseRequest
import java.util.ArrayList
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

object PayBoxInstance {
    /**
     * Stays null until initialize runs, and each forwarding member checks it on every call instead
     * of caching it.
     */
    var instance: PayBoxImpl? = null

    /**
     * As a StateFlow, it gives new collectors the current value at once; nothing here resets it to
     * false.
     */
    val initialized = MutableStateFlow(false)

    /**
     * Creates the app-wide PayBox from [payBoxBuilder]; called once from Application onCreate, on
     * the main thread.
     */
    fun initialize(payBoxBuilder: PayBoxBuilder) {
        // Using applicationContext keeps the long-lived instance from holding an Activity. The
        // product list is copied into a new ArrayList, so later changes to the builder's list do
        // not reach pendingItems.
        instance = PayBoxImpl(
            appContext = payBoxBuilder.context.applicationContext,
            defaultSyncType = payBoxBuilder.defaultSyncType,
            environment = payBoxBuilder.environment,
            errorCallback = payBoxBuilder.errorCallback,
            errorReporter = payBoxBuilder.errorReporter,
            loggingEnabled = payBoxBuilder.isDebug,
            pendingItems = ArrayList(payBoxBuilder.products),
            countryInfoProvider = payBoxBuilder.countryInfoProvider,
            autoSync = payBoxBuilder.autoSync
        )
        initialized.value = true
    }

    @JvmStatic
    val subscriptionsFlow: Flow<SubscriptionData>
        get() = instance?.subsRepository?.getCurrentData()
            ?: throw IllegalStateException(
                "Did you forget to add PayBoxInstance.initialize() in your Application onCreate()."
            )

    /**
     * Without an instance this ends in the same exception.
     */
    suspend fun getProducts(productIdList: ArrayList<QueryProductInfo>): ProductResult {
        // The elvis branch runs only when instance is null, so it throws instead of returning.
        return instance?.getProducts(query = productIdList)
            ?: throw IllegalStateException("Did you forget to add PayBoxInstance.initialize() in your Application onCreate().")
    }

    suspend fun purchase(
        activity: Activity,
        purchaseRequest: ClientPurchaseRequest
    ): PayboxResult {
        return instance?.purchase(activity, purchaseRequest)
            ?: throw IllegalStateException("Did you forget to add PayBoxInstance.initialize() in your Application onCreate().")
    }

    suspend fun sync(syncType: SyncType): PayboxEvent {
        return instance?.sync(syncType)
            ?: throw IllegalStateException("Did you forget to add PayBoxInstance.initialize() in your Application onCreate().")
    }
}
