package com.elvalia.payboxlib

import android.app.Activity
import com.elvalia.payboxlib.client.product.ProductDetailsResult
import com.elvalia.payboxlib.client.purchase.launcher.PurchaseRequest
import java.util.ArrayList
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Holds the single app-wide PayBoxImpl; every call throws IllegalStateException until instance is
 * set.
 */
object PayBoxInstance {
    var instance: PayBoxImpl? = null

    val initialized = MutableStateFlow(false)

    /**
     * The flow comes from the subscription repository and is available as soon as the instance
     * exists.
     */
    fun getSubscriptionsFlow() =
        instance?.subsRepository?.getCurrentData()
            ?: throw IllegalStateException(
                "Did you forget to add PayBoxInstance.initialize() in your Application onCreate()."
            )

    /**
     * A null result from the implementation, such as for empty ids, also ends in the same
     * exception.
     */
    suspend fun getProducts(productIdList: ArrayList<ProductIdItem>): ProductDetailsResult {
        return instance?.getProducts(productIdList = productIdList)
            ?: throw IllegalStateException("Did you forget to add PayBoxInstance.initialize() in your Application onCreate().")
    }

    suspend fun purchase(
        activity: Activity,
        purchaseRequest: PurchaseRequest
    ): PayboxResult {
        return instance?.purchase(activity, purchaseRequest)
            ?: throw IllegalStateException("Did you forget to add PayBoxInstance.initialize() in your Application onCreate().")
    }

    suspend fun sync(syncType: SyncType): PayboxEvent {
        return instance?.sync(syncType)
            ?: throw IllegalStateException("Did you forget to add PayBoxInstance.initialize() in your Application onCreate().")
    }
}
