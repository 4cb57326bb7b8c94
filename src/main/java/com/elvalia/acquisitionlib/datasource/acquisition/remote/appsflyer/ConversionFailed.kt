/*
 * A conversion result for a failed conversion, with an optional reason.
 */
package com.elvalia.acquisitionlib.datasource.acquisition.remote.appsflyer

data class ConversionFailed(val reason: String?) : ConversionResult()
