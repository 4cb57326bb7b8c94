/*
 * Wraps the PayBox billing library to list subscription plans, launch purchases with attribution
 * metadata, restore subscriptions and store an encrypted Pro key in DataStore. Payment state
 * combines PayBox's subscription flow with the stored Pro key. A valid subscription wins;
 * otherwise a non-blank key is decrypted on the decryptor's dispatcher to grant access. The
 * combined state is built on the first subscriptionFlow call and then kept hot in the application
 * scope. Plan listing and purchasing both look products up through queryProducts.
 */
package ai.core.payment

import ai.core.payment.model.BooleanResult
import ai.core.payment.model.ProKey
import ai.core.payment.model.PurchaseResult
import ai.core.payment.model.RestoreResult
import ai.core.payment.model.SubscriptionPlan
import ai.echo.core.logger.LogLevel
import android.app.Activity
import androidx.datastore.core.DataStore
import com.appsflyer.AppsFlyerLib
import com.elvalia.payboxlib.Failed
import com.elvalia.payboxlib.PayBoxInstance
import com.elvalia.payboxlib.PayboxError
import com.elvalia.payboxlib.PayboxState
import com.elvalia.payboxlib.PayboxSuccess
import com.elvalia.payboxlib.SyncSucceeded
import com.elvalia.payboxlib.SyncType
import com.elvalia.payboxlib.api.subs.datasource.local.SubscriptionData
import com.elvalia.payboxlib.client.product.OfferProductDetail
import com.elvalia.payboxlib.client.product.ProductDetailItem
import com.elvalia.payboxlib.client.product.ProductError
import com.elvalia.payboxlib.client.product.ProductSuccess
import com.elvalia.payboxlib.client.product.ProductType
import com.elvalia.payboxlib.client.product.QueryProductInfo
import com.elvalia.payboxlib.client.product.SkuProductDetail
import com.elvalia.payboxlib.client.purchase.launcher.ClientPurchaseRequest
import com.elvalia.payboxlib.client.purchase.launcher.ClientPurchaseRequestMetadata
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.withContext
import kotlinx.datetime.DatePeriod
import logging.Logger
import net.elvalia.analyticslib.eventbox.EventBox
import java.util.Currency
import java.util.concurrent.CancellationException
import kotlin.math.pow

class PaymentRepositoryImpl(
    private val proKeyDateStore: DataStore<ProKey>,
    private val proKeyDecryptor: ProKeyDecryptor,
    private val applicationScope: CoroutineScope
) {

    /**
     * Combines the PayBox subscription data with the Pro key into the latest payment state.
     */
    private val subscriptionFlowLazy: Lazy<StateFlow<BooleanResult?>> = lazy {
        // combine emits only once both sources have emitted, so the StateFlow holds null until
        // then; after that, each new value from either source re-runs createPaymentData.
        PayBoxInstance.subscriptionsFlow
            .combine(proKeyFlow) { subscriptionData, proKey ->
                createPaymentData(subscriptionData, proKey)
            }
            .stateIn(applicationScope, SharingStarted.Eagerly, null)
    }

    /**
     * ProKey Payment Data
     */
    private val proKeyFlow: Flow<ProKey> = proKeyDateStore.data

    /**
     * a StateFlow of subscription data that is kept up-to-date.
     */
    fun subscriptionFlow(): StateFlow<BooleanResult?> {
        // The lazy block runs only here, after construction, so proKeyFlow, declared below it, is
        // already set when combine reads it.
        return subscriptionFlowLazy.value
    }

    suspend fun getSubscriptions(productIds: List<String>): List<SubscriptionPlan> {
        return queryProducts(productIds).map { productDetailItem ->
            val productId = productDetailItem.productId
            // Converts micros to currency units, e.g. 4990000 / 10^6 = 4.99.
            val price = productDetailItem.priceAmountMicros / 10.0.pow(6.0)
            // Currency.getInstance throws IllegalArgumentException for a code that is not a known
            // ISO 4217 currency.
            val currency = Currency.getInstance(productDetailItem.priceCurrency)
            val period = when (val productRawData = productDetailItem.productRawData) {
                is OfferProductDetail -> {
                    // Takes the last pricing phase of the first offer, which is the recurring base
                    // phase after any introductory phases; the !! throws if the product has no
                    // offer details. The ISO-8601 billing period, such as "P1M", parses to
                    // DatePeriod(months = 1).
                    productRawData.productDetail.subscriptionOfferDetails!!
                        .first().pricingPhases.pricingPhaseList
                        .last().let { DatePeriod.parse(it.billingPeriod) }
                }
                is SkuProductDetail -> {
                    DatePeriod.parse(
                        productRawData.skuDetails.subscriptionPeriod
                    )
                }
            }
            val freeTrialDays = productDetailItem.freeTrialDays
            // Zero or negative trial days mean no trial; 7 becomes DatePeriod(days = 7).
            val trialPeriod = if (freeTrialDays <= 0) null else DatePeriod(days = freeTrialDays)

            SubscriptionPlan(
                productId = productId,
                price = price,
                currency = currency,
                period = period,
                trialPeriod = trialPeriod
            )
        }
    }

    suspend fun purchase(
        activity: Activity,
        productId: String,
        purchaseSource: String,
        paywallId: String,
        testId: String?,
        testGroupId: String?
    ): PurchaseResult {
        // sessionCount suspends until EventBox emits its first event list, and it throws if that
        // first list is empty.
        val clientPurchaseRequestMetadata = ClientPurchaseRequestMetadata(
            mmpID = AppsFlyerLib.getInstance().getAppsFlyerUID(activity.applicationContext),
            purchaseSource = purchaseSource,
            sessionCount = EventBox.getEvents().map { it.sessionCount }.first().toInt(),
            paywallID = paywallId,
            testID = testId,
            testGroupID = testGroupId
        )
        // first throws NoSuchElementException if PayBox did not return the requested product.
        val productDetail = queryProducts(listOf(productId)).first { it.productId == productId }
        // A PayBox error or IDLE state gives an unsuccessful result, while Failed and LOADING are
        // raised as exceptions to the caller.
        when (val purchaseResult = PayBoxInstance.purchase(
            activity,
            ClientPurchaseRequest(productDetail, clientPurchaseRequestMetadata)
        )) {
            is PayboxError -> return PurchaseResult(false)
            is Failed -> throw IllegalStateException(purchaseResult.throwable.message)
            PayboxState.IDLE -> return PurchaseResult(false)
            is PayboxSuccess -> return PurchaseResult(isSuccess = true)
            PayboxState.LOADING -> throw IllegalStateException("Unknown purchase error!")
        }
    }

    /**
     * Results keep the order of the requested ids. Ids missing from the response are dropped, and
     * a repeated id yields the same product twice.
     */
    private suspend fun queryProducts(productIds: List<String>): List<ProductDetailItem> {
        return PayBoxInstance
            .getProducts(productIds.mapTo(ArrayList()) { QueryProductInfo(it, ProductType.SUBSCRIPTION) })
            .let {
                // A billing error is surfaced as an exception carrying the billing result's text,
                // so callers never get a partial list.
                when (it) {
                    is ProductError -> throw IllegalStateException(it.billingResult.toString())
                    is ProductSuccess -> productIds
                        .mapNotNull { productId ->
                            it.productDetailData.products.firstOrNull { product ->
                                product.productId == productId
                            }
                        }
                }
            }
    }

    /**
     * Succeeds only if the subscription sync succeeds and the synced data is valid; every other
     * sync outcome maps to false.
     */
    suspend fun restore(): RestoreResult =
        RestoreResult(
            PayBoxInstance.sync(SyncType.SUBS)
                .let { it is SyncSucceeded && it.subscriptionData.isValid() }
        )

    /**
     * Gets the current Pro key.
     */
    fun proKey(): Flow<ProKey> = proKeyFlow

    /**
     * Sets the Pro key in DataStore.
     * @param encryptedKey The encrypted key string.
     */
    suspend fun setProKey(encryptedKey: String) {
        // updateData is an atomic read-modify-write, and purchaseTime is reset to now on every
        // call, even if the key is unchanged.
        proKeyDateStore.updateData { proKey ->
            proKey.copy(encryptedKey = encryptedKey, purchaseTime = System.currentTimeMillis())
        }
    }

    companion object {
        /**
         * A valid subscription is returned as is. A blank key leaves the invalid result. Otherwise
         * the decrypted key decides, falling back to the invalid result if decryption fails. For
         * example, with an invalid subscription and key "abc", the result is success with the
         * decrypted product id.
         */
        private suspend fun PaymentRepositoryImpl.createPaymentData(
            subscriptionData: SubscriptionData,
            proKey: ProKey
        ): BooleanResult =
            subscriptionData
                .isValid()
                .run { BooleanResult(isSuccess = this, productId = subscriptionData.productId) }
                .let { if (it.isSuccess || proKey.encryptedKey.isBlank()) it else getDecryptedPaymentData(proKey) ?: it }

        private suspend fun PaymentRepositoryImpl.getDecryptedPaymentData(proKey: ProKey): BooleanResult? =
            try {
                // Decryption runs on the decryptor's own dispatcher, so the combine collector is
                // not blocked by the work.
                withContext(proKeyDecryptor.ioDispatcher) {
                    proKeyDecryptor.decrypt(
                        key = proKey.encryptedKey
                    )
                }
                    .let { BooleanResult(isSuccess = true, productId = it) }
            } catch (cause: CancellationException) {
                // Rethrown so coroutine cancellation is not caught by the generic handler below.
                throw cause
            } catch (throwable: Exception) {
                Logger.log(LogLevel.WARNING, throwable, null)
                // Null tells createPaymentData to keep the subscription-based result instead of
                // failing the whole flow.
                null
            }
    }
}
