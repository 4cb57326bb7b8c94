/*
 * Suspends for the first AppCheck repository value and returns its country, or null when that
 * value is null.
 */
package com.elvalia.initlib.initializers.optional.paybox

import com.elvalia.appchecklib.AppCheck
import com.elvalia.payboxlib.CountryInfoProvider
import kotlinx.coroutines.flow.first

class PayBoxCountryInfoProvider : CountryInfoProvider {

    override suspend fun getCountry(): String? {
        return AppCheck.repository.first()?.country
    }

}
