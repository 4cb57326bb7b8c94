/*
 * A sealed hierarchy, so a when over the result must cover each kind.
 */
package com.elvalia.acquisitionlib.datasource.acquisition.remote.appsflyer

/**
 * State of the AppsFlyer conversion callback: pending until AppsFlyer answers once.
 */
sealed class ConversionResult

object ConversionPending : ConversionResult()

/**
 * Null data means the callback reported success without a map.
 */
data class ConversionSuccess(val conversionData: Map<String, Any?>?) : ConversionResult()
