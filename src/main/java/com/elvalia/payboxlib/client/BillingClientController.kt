/*
 * Builds one Play Billing client and gives it to each helper: launcher, connector, product
 * fetcher, purchase fetcher, replacement provider and acknowledgement sender. Purchase updates
 * from the client go to the launcher, which is registered as its listener. Each public operation
 * first calls waitForConnection and then hands off to one helper. That wait gives up after five
 * seconds and does not report the timeout, so the operation runs whether or not the client
 * connected.
 */
package com.elvalia.payboxlib.client

import android.app.Activity
import android.content.Context
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.PendingPurchasesParams
import com.elvalia.payboxlib.client.acknowledge.AcknowledgeResult
import com.elvalia.payboxlib.client.acknowledge.SubscriptionAckSender
import com.elvalia.payboxlib.client.acknowledge.SubscriptionAckSenderRequest
import com.elvalia.payboxlib.client.analytics.BillingClientAnalytics
import com.elvalia.payboxlib.client.connection.ClientConnector
import com.elvalia.payboxlib.client.connection.ConnectionState
import com.elvalia.payboxlib.client.product.ClientProductFetcher
import com.elvalia.payboxlib.client.product.ProductDetailsQuery
import com.elvalia.payboxlib.client.product.ProductResult
import com.elvalia.payboxlib.client.product.ProductType
import com.elvalia.payboxlib.client.product.QueryProductInfo
import com.elvalia.payboxlib.client.purchase.fetcher.ClientPurchaseFetcher
import com.elvalia.payboxlib.client.purchase.fetcher.PurchaseFetchResult
import com.elvalia.payboxlib.client.purchase.launcher.ClientPurchaseLauncher
import com.elvalia.payboxlib.client.purchase.launcher.ClientPurchaseRequest
import com.elvalia.payboxlib.client.purchase.launcher.PurchaseResult
import com.elvalia.payboxlib.client.purchase.replacement.Replace
import com.elvalia.payboxlib.client.purchase.replacement.SubscriptionReplacementDataProvider
import callback.ErrorCallback
import kotlinx.coroutines.CoroutineScope
import logging.LoggingCallback
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withTimeoutOrNull

internal class BillingClientController(
    appContext: Context,
    coroutineScope: CoroutineScope,
    errorCallback: ErrorCallback?,
    loggingCallback: LoggingCallback,
) {
    /**
     * Must stay above billingClient, because Kotlin runs property initializers in order and the
     * builder takes this launcher as its listener; moved below, it would be null when used.
     */
    val purchaseLauncher = ClientPurchaseLauncher(
        loggingCallback = loggingCallback
    )

    val billingClient: BillingClient = BillingClient.newBuilder(appContext)
        .setListener(purchaseLauncher)
        .enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build())
        .build()

    val connectionManager = ClientConnector(
        billingClient = billingClient,
        coroutineScope = coroutineScope,
        connectionCallback = errorCallback,
        loggingCallback = loggingCallback
    )

    /**
     * Both queries use the same client and logger and differ only in the last argument: 1 for the
     * old-API fetcher, 0 for the new one.
     */
    val productRepository = ClientProductFetcher(
        clientProductOldApiFetcher = ProductDetailsQuery(
            billingClient = billingClient,
            loggingCallback = loggingCallback,
            1
        ),
        clientProductNewApiFetcher = ProductDetailsQuery(
            billingClient = billingClient,
            loggingCallback = loggingCallback,
            0
        ),
        billingClient = billingClient,
        loggingCallback = loggingCallback
    )

    val purchaseFetcher = ClientPurchaseFetcher(
        billingClient = billingClient
    )

    /**
     * Uses the same purchase fetcher, so replacement data is built from purchases read through
     * this controller's client.
     */
    val replacementHandler = SubscriptionReplacementDataProvider(
        clientPurchaseFetcher = purchaseFetcher,
        loggingCallback = loggingCallback
    )

    val acknowledgeHandler = SubscriptionAckSender(
        billingClient = billingClient
    )

    /**
     * Returns nothing and never throws on timeout, because withTimeoutOrNull yields null after
     * 5000 ms and that result is dropped.
     */
    suspend fun waitForConnection() {
        // The state is read once, before the timeout block, so a reconnect is attempted only if
        // the first observed state is a failure after which automatic retries stopped.
        val connectionState = connectionManager.connectionState.first()

        // Wait for the connection to be ready.
        withTimeoutOrNull(5000) {
            // The reconnect runs inside the timeout, so its time counts toward the same five
            // seconds.
            if (connectionState is ConnectionState.Failed && connectionState.isMaxRetried) {
                connectionManager.reconnect()
            }
            // Suspends until a Connected state is emitted; states emitted before it are skipped.
            connectionManager.connectionState.first { it is ConnectionState.Connected }
        }
    }

    suspend fun getProducts(
        products: List<QueryProductInfo>
    ): ProductResult {
        waitForConnection()
        return productRepository.getProducts(products)
    }

    suspend fun purchase(activity: Activity, request: ClientPurchaseRequest): PurchaseResult {
        waitForConnection()

        // Replacement data is resolved before launch, so the purchase fetch it may need happens
        // while the client is connected.
        val replacement = replacementHandler.getReplacementData(request)
        val result = purchaseLauncher.startPurchase(billingClient, activity, request, replacement)
        // The analytics event is sent only for a Replace replacement, and it carries the result
        // whether the purchase succeeded or not.
        if (replacement is Replace) BillingClientAnalytics.sendReplacementEvent(result)
        return result
    }

    suspend fun purchases(productType: ProductType): PurchaseFetchResult {
        waitForConnection()
        return purchaseFetcher.fetchPurchases(productType)
    }

    suspend fun sendAcknowledge(ackData: SubscriptionAckSenderRequest): AcknowledgeResult {
        waitForConnection()
        return acknowledgeHandler.sendAck(ackData)
    }
}
