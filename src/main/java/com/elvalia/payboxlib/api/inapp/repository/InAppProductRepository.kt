/*
 * Runs two background operations for an in-app purchase, status and verify. Each starts from a
 * suspend function that returns a StateFlow at once and does its work in a coroutine launched on
 * the injected scope. Verify asks the billing client for store price and currency within 5
 * seconds, adds a country code from the optional provider, and sends everything through
 * InAppVerifyRemoteDataSource. It then stores a Verified or NotVerified record in the local data
 * source. Status asks InAppStatusRemoteDataSource and saves a Verified record on success, or
 * reports the stored record on failure. Each StateFlow's current value also decides whether a new
 * run may start.
 */
package com.elvalia.payboxlib.api.inapp.repository

import callback.ErrorCallback
import com.elvalia.payboxlib.CountryInfoProvider
import com.elvalia.payboxlib.api.inapp.datasource.local.InAppProductData
import com.elvalia.payboxlib.api.inapp.datasource.local.InAppProductDataItem
import com.elvalia.payboxlib.api.inapp.datasource.local.InAppProductLocalDataSource
import com.elvalia.payboxlib.api.inapp.datasource.local.NotVerified
import com.elvalia.payboxlib.api.inapp.datasource.local.Verified
import com.elvalia.payboxlib.api.inapp.datasource.remote.status.Failed as InAppStatusFailure
import com.elvalia.payboxlib.api.inapp.datasource.remote.status.InAppStatusRemoteDataSource
import com.elvalia.payboxlib.api.inapp.datasource.remote.status.InAppStatusRemoteDataSourceRequest
import com.elvalia.payboxlib.api.inapp.datasource.remote.status.Success as InAppStatusSuccess
import com.elvalia.payboxlib.api.inapp.datasource.remote.verify.Failed
import com.elvalia.payboxlib.api.inapp.datasource.remote.verify.InAppVerifyRemoteDataSource
import com.elvalia.payboxlib.api.inapp.datasource.remote.verify.InAppVerifyRemoteDataSourceRequest
import com.elvalia.payboxlib.api.inapp.datasource.remote.verify.Success
import com.elvalia.payboxlib.client.BillingClientController
import com.elvalia.payboxlib.client.product.ProductError
import com.elvalia.payboxlib.client.product.ProductSuccess
import com.elvalia.payboxlib.client.product.ProductType
import com.elvalia.payboxlib.client.product.QueryProductInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull
import logging.ErrorReporter
import logging.LogError
import logging.LogMessage
import java.util.concurrent.TimeUnit

/**
 * Repository responsible for verifying and storing in-app product information
 * in PayBox remote and local data stores.
 *
 * @param coroutineScope Is an [CoroutineScope]
 * @param billingClientController Is an [BillingClientController]
 * @param inAppVerifyRemoteDataSource Is an [InAppVerifyRemoteDataSource]
 * @param inAppStatusRemoteDataSource Is an [InAppStatusRemoteDataSource]
 * @param inAppProductLocalDataSource Is an [InAppProductLocalDataSource]
 * @param logger Is an [ErrorReporter]
 * @param countryInfoProvider Is an [CountryInfoProvider]
 * @param verifyListener Is an [ErrorCallback]
 */
internal class InAppProductRepository(
    private val coroutineScope: CoroutineScope,
    private val billingClientController: BillingClientController,
    private val countryInfoProvider: CountryInfoProvider?,
    private val inAppVerifyRemoteDataSource: InAppVerifyRemoteDataSource,
    private val inAppStatusRemoteDataSource: InAppStatusRemoteDataSource,
    val inAppProductLocalDataSource: InAppProductLocalDataSource,
    private val logger: ErrorReporter?,
    private val verifyListener: ErrorCallback?,
) {

    // Verify State
    private val verifyState = MutableStateFlow<InAppState>(InAppSyncing.INSTANCE)

    // Status State
    private val statusState = MutableStateFlow<InAppResult>(InAppLoaded.INSTANCE)

    /**
     * Checks status of this product.
     */
    suspend fun status(request: InAppProductStatusRequest): StateFlow<InAppResult> {
        // Can not call at the time the operation is running.
        val currentState = statusState.value
        // statusState starts as InAppLoaded, so the first call passes; while it holds
        // InAppFailed.INSTANCE, set just below before launching, a repeated call returns the same
        // flow and starts no new request.
        if (currentState is InAppFailed) {
            return statusState
        }

        // Emitting on a MutableStateFlow does not suspend, so the marker is in place before the
        // coroutine is launched.
        statusState.emit(InAppFailed.INSTANCE)

        // The coroutine is a child of coroutineScope, not of the caller, so it keeps running after
        // this returns and stops only when that scope is cancelled.
        coroutineScope.launch {
            statusInternally(request)
        }

        // Returns at once; a collector sees the marker first and later whatever statusInternally
        // emits.
        return statusState
    }

    /**
     * Asks the backend by purchase token and app id and sets the next statusState value, writing
     * local storage only on success.
     */
    private suspend fun statusInternally(request: InAppProductStatusRequest) {
        when (val statusResult = inAppStatusRemoteDataSource.status(
            request = InAppStatusRemoteDataSourceRequest(
                purchaseToken = request.purchaseToken,
                appId = request.appId
            )
        )) {
            is InAppStatusSuccess -> {
                // Status fields map one to one into the local item, with creditsInTotal stored as
                // creditsTotal.
                val verifiedInAppProductData = Verified(
                    inAppProduct = InAppProductDataItem(
                        invoiceToken = statusResult.invoiceToken,
                        transactionId = statusResult.transactionId,
                        productId = statusResult.productId,
                        creditsInUse = statusResult.creditsInUse,
                        creditsRemaining = statusResult.creditsRemaining,
                        creditsTotal = statusResult.creditsInTotal
                    )
                )

                // The record is saved before the success state is emitted, so storage already
                // holds it when collectors react.
                inAppProductLocalDataSource.saveInAppProductData(
                    inAppProductData = verifiedInAppProductData
                )

                statusState.emit(InAppProductStatusSuccess(verifiedInAppProductData))
            }

            is InAppStatusFailure -> {
                // On failure nothing is written; first() suspends until the local flow yields a
                // value and takes the record currently stored.
                val inAppProductData = inAppProductLocalDataSource.getInAppProductData()
                    .first()
                // The error state pairs that stored record with the backend throwable.
                statusState.emit(
                    InAppProductStatusError(
                        inAppProductData = inAppProductData,
                        throwable = statusResult.throwable
                    )
                )
            }
        }
    }

    /**
     * Verifies a in-app product.
     */
    suspend fun verify(request: InAppProductVerifyRequest): StateFlow<InAppState> {
        // Can not call at the time the operation is running.
        val currentState = verifyState.value
        // verifyState starts as InAppSyncing, so the first call passes; InAppIdle.INSTANCE is held
        // for the length of a run, and any call that finds it returns the current flow without
        // launching.
        if (currentState is InAppIdle) {
            return verifyState
        }

        verifyState.emit(InAppIdle.INSTANCE)

        // As with status, the work runs in coroutineScope and outlives this call.
        coroutineScope.launch {
            verifyInternally(request)
        }

        return verifyState
    }

    /**
     * Steps run one after another: store price query, report of store problems, country lookup,
     * backend verify, local save, timing metric, final state.
     */
    private suspend fun verifyInternally(request: InAppProductVerifyRequest) {
        // Wall-clock start for the duration metric, which can therefore include both 5 second
        // waits as well as the backend call.
        val start = System.currentTimeMillis()

        // Get product info from store side.
        // If operation is successfully done, we get product price and currency code from here,
        // And send it to our backend.
        //
        // Note : productResult could be null.
        // If Play Billing service takes longer than 5 seconds for given product type.
        val productResult = withTimeoutOrNull(5000) {
            // The query list holds only the requested product id, typed IN_APP.
            billingClientController.getProducts(
                arrayListOf(
                    QueryProductInfo(
                        productId = request.productId,
                        productType = ProductType.IN_APP
                    )
                )
            )
        }

        // Null unless the store answered with ProductSuccess holding at least one product; then
        // only the first product is used.
        val productDetailData =
            (productResult as? ProductSuccess)
                ?.productDetailData
                ?.products
                ?.firstOrNull()

        // If we can not fetch product info, we need to report this.
        (when (productResult) {
            is ProductError -> {
                // Each problem case builds an exception that is only passed to verifyListener; the
                // run does not stop, and the backend is still called without price and currency.
                IllegalStateException(
                    "InApp Verify Error: " +
                            "code: ${productResult.billingResult.responseCode}" +
                            " , message: ${productResult.billingResult.debugMessage}"
                )
            }

            null -> {
                IllegalStateException("InApp Verify Error: Product result couldn't fetch in given time.")
            }

            is ProductSuccess -> {
                // An empty product list is reported as an error, while a non-empty one produces no
                // report.
                if (productResult.productDetailData.products.isEmpty()) {
                    IllegalStateException("InApp Verify Error: product list is empty")
                } else {
                    null
                }
            }
            else -> null
        })?.let { errorToNotify ->
            verifyListener?.onError(errorToNotify)
        }

        // Example: after a store timeout productResult is null, so price and currency are both
        // null in the backend request while country may still be set.
        val price = productDetailData?.priceAmount
        val currencyCode = productDetailData?.priceCurrency
        // This lookup can wait up to another 5000 ms, so a run may spend about 10 seconds before
        // the backend is called.
        val countryCode = getCountryInfo()

        // Each of the two branches saves a record, reports its duration to VerifyMetrics and emits
        // the next verifyState value.
        when (val inAppVerifyResult = inAppVerifyRemoteDataSource.verify(
            InAppVerifyRemoteDataSourceRequest(
                userId = request.userId,
                appId = request.appId,
                productId = request.productId,
                purchaseToken = request.purchaseToken,
                price = price,
                currency = currencyCode,
                country = countryCode
            )
        )) {
            is Failed -> {
                // A failed verify keeps only the purchase token and product id, saved locally as a
                // NotVerified record.
                val inAppProductData = NotVerified(
                    purchaseToken = request.purchaseToken,
                    productId = request.productId
                )

                // Store in app product locally
                inAppProductLocalDataSource.saveInAppProductData(
                    inAppProductData = inAppProductData
                )

                // Compute operation time and report
                val takenTimeInSeconds =
                    TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis() - start).toInt()

                // The duration is truncated to whole seconds, so 4800 ms reports as 4; callerType
                // is passed on from the request.
                VerifyMetrics.reportFailure(
                    takenTimeInSeconds = takenTimeInSeconds,
                    callerType = request.callerType
                )

                // The error state carries the backend throwable together with the record just
                // saved.
                verifyState.emit(
                    InAppProductVerifyError(
                        throwable = inAppVerifyResult.throwable,
                        inAppProductData = inAppProductData
                    )
                )
            }

            is Success -> {
                // Identifiers come from the backend reply, not from the request, so any of them
                // may be null here.
                val inAppProductData = Verified(
                    inAppProduct = InAppProductDataItem(
                        invoiceToken = inAppVerifyResult.invoiceToken,
                        transactionId = inAppVerifyResult.transactionId,
                        productId = inAppVerifyResult.productId,
                        creditsInUse = inAppVerifyResult.creditsInUse,
                        creditsRemaining = inAppVerifyResult.creditsRemaining,
                        creditsTotal = inAppVerifyResult.creditsInTotal
                    )
                )

                // Store in app product locally
                inAppProductLocalDataSource.saveInAppProductData(
                    inAppProductData = inAppProductData
                )
                // Both local calls receive the same Verified record, saved first and then passed
                // to verifyInAppProduct.
                inAppProductLocalDataSource.verifyInAppProduct(
                    verified = inAppProductData
                )

                // Compute operation time and report
                val takenTimeInSeconds =
                    TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis() - start).toInt()

                // Same whole-second truncation as in the failure branch.
                VerifyMetrics.reportSuccess(
                    takenTimeInSeconds = takenTimeInSeconds,
                    callerType = request.callerType
                )

                verifyState.emit(InAppProductVerifyFailure(inAppProductData))
            }
        }
    }

    /**
     * Clears the local in-app repository.
     */
    suspend fun clearInAppProduct() {
        // Clearing overwrites the stored record with InAppProductData.empty(); verifyState and
        // statusState keep their current values.
        inAppProductLocalDataSource.saveInAppProductData(InAppProductData.empty())
        logger?.log(LogMessage("In App Product cleared."))
    }

    /**
     * Gets country info from country info provider.
     */
    private suspend fun getCountryInfo(): String? {
        // Without a provider no lookup is made; an error is logged and the backend request goes
        // out with a null country.
        if (countryInfoProvider == null) {
            logger?.log(
                LogError(
                    "Did you forgot to provide CountryInfoProvider to PayBox?",
                    IllegalStateException()
                )
            )
            return null
        }

        // CountryInfoProvider CAN NOT take longer than 5 seconds to return an answer. The lookup
        // runs in the repository's scope, so cancelling that scope cancels the caller's wait too.
        val countryCode = withTimeoutOrNull(5000) {
            // On timeout only the await is cancelled; the async job is a child of coroutineScope,
            // not of this wait, so getCountry may keep running.
            coroutineScope.async {
                countryInfoProvider.getCountry()
            }.await()
        }

        // If the provider doesn't answer in time, we report it.
        if (countryCode == null) {
            // A null here, after the wait, is logged and then returned unchanged to the caller.
            logger?.log(
                LogError(
                    "CountryInfoProvider takes longer than expected.",
                    IllegalStateException()
                )
            )
        }

        return countryCode
    }
}
