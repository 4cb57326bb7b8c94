/*
 * Country lookup that the app implements for the payment library.
 */
package com.elvalia.payboxlib

/**
 * Supplied by the app: the user's country code, sent with in-app product verify requests.
 */
interface CountryInfoProvider {
    /**
     * A suspend function, so the lookup may do I/O; null means no country is known.
     */
    suspend fun getCountry(): String?
}
