/*
 * Turns AppsFlyer's conversion callbacks into a StateFlow that starts as ConversionPending and
 * moves to a success or a failure.
 */
package com.elvalia.acquisitionlib.datasource.acquisition.remote.appsflyer

import com.appsflyer.AppsFlyerConversionListener
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * Keeps what AppsFlyer reports for the install conversion; only the conversion callbacks change
 * the state, the app-open attribution callbacks are ignored.
 */
class ConversionDataListener : AppsFlyerConversionListener {

    private val state = MutableStateFlow<ConversionResult>(ConversionPending)

    /**
     * A read-only view of state, so only the callbacks below can change it.
     */
    val conversionState: StateFlow<ConversionResult> = state

    override fun onConversionDataSuccess(conversionData: MutableMap<String, Any?>?) {
        // toMap copies the map, so later changes the SDK makes to its own map never reach the
        // state; a null map stays null.
        state.value = ConversionSuccess(conversionData?.toMap())
    }

    /**
     * A later callback overwrites any earlier result, since the StateFlow keeps only the latest
     * value.
     */
    override fun onConversionDataFail(error: String?) {
        state.value = ConversionFailed(error)
    }

    override fun onAppOpenAttribution(attributionData: MutableMap<String, String>?) = Unit

    override fun onAttributionFailure(error: String?) = Unit
}
