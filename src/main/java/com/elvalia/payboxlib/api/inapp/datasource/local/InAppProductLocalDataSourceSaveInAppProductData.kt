package com.elvalia.payboxlib.api.inapp.datasource.local

/**
 * Supplies [inAppProductData] as the new value, replacing the current one.
 *
 * @param inAppProductData data to store.
 */
internal class InAppProductLocalDataSourceSaveInAppProductData(
    private val inAppProductData: InAppProductData
) {
    /**
     * Performs no merge or check: the given value is returned as is and becomes the whole new
     * state.
     */
    suspend operator fun invoke(): InAppProductData = inAppProductData
}
