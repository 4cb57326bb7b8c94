/*
 * Fetches one paywall from the remote source, copies it field by field into the local model and
 * saves it; products keep their id, priority and order.
 */
package com.elvalia.acquisitionlib.repository

import com.elvalia.acquisitionlib.datasource.paywall.local.PaywallData
import com.elvalia.acquisitionlib.datasource.paywall.local.PaywallDataLocalDataSource
import com.elvalia.acquisitionlib.datasource.paywall.remote.PaywallRemoteDataSource
import com.elvalia.acquisitionlib.datasource.paywall.remote.model.PaywallRemoteDataModel

class PaywallRepository(
    private val paywallRemoteDataSource: PaywallRemoteDataSource,
    val paywallDataLocalDataSource: PaywallDataLocalDataSource
) {

    suspend fun loadPaywallData(paywallID: String) {

        val remoteData: PaywallRemoteDataModel? = paywallRemoteDataSource.fetchPaywallData(paywallID)
        // A null response saves nothing, so local storage is left untouched.
        remoteData?.let {
            // A null products list stays null rather than becoming empty.
            val productData = remoteData.products?.map {
                PaywallData.Product(
                    productID = it.id,
                    priority = it.priority
                )
            }
            // The stored id comes from the response, not from the paywallID argument.
            val paywallData = PaywallData(
                paywallID = remoteData.paywallID,
                imageURL = remoteData.imageURL,
                products = productData
            )
            paywallDataLocalDataSource.savePaywallData(
                paywallData
            )
        }

    }

}
