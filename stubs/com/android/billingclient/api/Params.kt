// Stand-in for Google Play Billing Library's request parameter classes (com.android.billingclient.api).
package com.android.billingclient.api

class PendingPurchasesParams private constructor() {
    class Builder internal constructor() {
        fun enableOneTimeProducts(): Builder = this

        /**
         * Builds even when enableOneTimeProducts was never called, which the library's build
         * rejects.
         */
        fun build(): PendingPurchasesParams = PendingPurchasesParams()
    }

    companion object {
        @JvmStatic
        fun newBuilder(): Builder = Builder()
    }
}

class AcknowledgePurchaseParams private constructor(val purchaseToken: String) {
    class Builder internal constructor() {
        private var purchaseToken: String? = null

        fun setPurchaseToken(purchaseToken: String): Builder = apply { this.purchaseToken = purchaseToken }

        fun build(): AcknowledgePurchaseParams =
            AcknowledgePurchaseParams(requireNotNull(purchaseToken) { "Purchase token must be set" })
    }

    companion object {
        @JvmStatic
        fun newBuilder(): Builder = Builder()
    }
}

class QueryPurchasesParams private constructor(val productType: String) {
    class Builder internal constructor() {
        private var productType: String? = null

        fun setProductType(productType: String): Builder = apply { this.productType = productType }

        fun build(): QueryPurchasesParams =
            QueryPurchasesParams(requireNotNull(productType) { "Product type must be set" })
    }

    companion object {
        @JvmStatic
        fun newBuilder(): Builder = Builder()
    }
}

class QueryProductDetailsParams private constructor(val productList: List<Product>) {
    class Product private constructor(val productId: String, val productType: String) {
        class Builder internal constructor() {
            private var productId: String? = null
            private var productType: String? = null

            fun setProductId(productId: String): Builder = apply { this.productId = productId }

            fun setProductType(productType: String): Builder = apply { this.productType = productType }

            fun build(): Product = Product(
                requireNotNull(productId) { "Product id must be set" },
                requireNotNull(productType) { "Product type must be set" }
            )
        }

        companion object {
            @JvmStatic
            fun newBuilder(): Builder = Builder()
        }
    }

    class Builder internal constructor() {
        private var productList: List<Product> = emptyList()

        fun setProductList(productList: List<Product>): Builder = apply { this.productList = productList.toList() }

        fun build(): QueryProductDetailsParams {
            require(productList.isNotEmpty()) { "Product list cannot be empty." }
            return QueryProductDetailsParams(productList)
        }
    }

    companion object {
        @JvmStatic
        fun newBuilder(): Builder = Builder()
    }
}

class SkuDetailsParams private constructor(val skusList: List<String>, val skuType: String) {
    class Builder internal constructor() {
        private var skusList: List<String> = emptyList()
        private var skuType: String? = null

        fun setSkusList(skusList: List<String>): Builder = apply { this.skusList = skusList.toList() }

        fun setType(type: String): Builder = apply { this.skuType = type }

        /**
         * A list that was never set builds as empty here; the library's build requires
         * setSkusList.
         */
        fun build(): SkuDetailsParams =
            SkuDetailsParams(skusList, requireNotNull(skuType) { "SKU type must be set" })
    }

    companion object {
        @JvmStatic
        fun newBuilder(): Builder = Builder()
    }
}

class BillingFlowParams private constructor(
    val productDetailsParamsList: List<ProductDetailsParams>,
    val skuDetails: SkuDetails?,
    val subscriptionUpdateParams: SubscriptionUpdateParams?
) {
    /** Product id the flow buys, whichever API built the params. */
    internal val productId: String?
        get() = productDetailsParamsList.firstOrNull()?.productDetails?.productId ?: skuDetails?.sku

    class ProductDetailsParams private constructor(
        val productDetails: ProductDetails,
        val offerToken: String?
    ) {
        class Builder internal constructor() {
            private var productDetails: ProductDetails? = null
            private var offerToken: String? = null

            fun setProductDetails(productDetails: ProductDetails): Builder = apply { this.productDetails = productDetails }

            fun setOfferToken(offerToken: String): Builder = apply { this.offerToken = offerToken }

            fun build(): ProductDetailsParams =
                ProductDetailsParams(requireNotNull(productDetails) { "ProductDetails is required" }, offerToken)
        }

        companion object {
            @JvmStatic
            fun newBuilder(): Builder = Builder()
        }
    }

    class SubscriptionUpdateParams private constructor(
        val oldPurchaseToken: String,
        val replacementMode: Int
    ) {
        object ReplacementMode {
            const val UNKNOWN_REPLACEMENT_MODE = 0
            const val CHARGE_FULL_PRICE = 5
        }

        class Builder internal constructor() {
            private var oldPurchaseToken: String? = null
            private var replacementMode: Int = ReplacementMode.UNKNOWN_REPLACEMENT_MODE

            fun setOldPurchaseToken(purchaseToken: String): Builder = apply { this.oldPurchaseToken = purchaseToken }

            fun setSubscriptionReplacementMode(replacementMode: Int): Builder =
                apply { this.replacementMode = replacementMode }

            fun build(): SubscriptionUpdateParams =
                SubscriptionUpdateParams(requireNotNull(oldPurchaseToken) { "Old purchase token must be set" }, replacementMode)
        }

        companion object {
            @JvmStatic
            fun newBuilder(): Builder = Builder()
        }
    }

    class Builder internal constructor() {
        private var productDetailsParamsList: List<ProductDetailsParams> = emptyList()
        private var skuDetails: SkuDetails? = null
        private var subscriptionUpdateParams: SubscriptionUpdateParams? = null

        fun setProductDetailsParamsList(productDetailsParamsList: List<ProductDetailsParams>): Builder =
            apply { this.productDetailsParamsList = productDetailsParamsList.toList() }

        fun setSkuDetails(skuDetails: SkuDetails): Builder = apply { this.skuDetails = skuDetails }

        fun setSubscriptionUpdateParams(subscriptionUpdateParams: SubscriptionUpdateParams): Builder =
            apply { this.subscriptionUpdateParams = subscriptionUpdateParams }

        fun build(): BillingFlowParams {
            require(productDetailsParamsList.isNotEmpty() || skuDetails != null) { "Details of the products must be provided." }
            return BillingFlowParams(productDetailsParamsList, skuDetails, subscriptionUpdateParams)
        }
    }

    companion object {
        @JvmStatic
        fun newBuilder(): Builder = Builder()
    }
}
