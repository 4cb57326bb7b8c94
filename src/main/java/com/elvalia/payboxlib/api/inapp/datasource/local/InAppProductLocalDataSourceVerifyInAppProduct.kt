package com.elvalia.payboxlib.api.inapp.datasource.local

/**
 * Builds the lookup data from the invoice token of a [Verified] product.
 *
 * @param inAppProductData [Verified] data to verify.
 */
internal class InAppProductLocalDataSourceVerifyInAppProduct(
    private val inAppProductData: Verified
) {
    /**
     * Only a Verified product can reach here; a null invoice token is passed into the lookup data
     * unchanged.
     */
    suspend operator fun invoke(): InAppProductVerifyLookUpData {
        return InAppProductVerifyLookUpData(
            inAppProductData.inAppProduct.invoiceToken
        )
    }
}
