/*
 * Builds the defaults map for Firebase by copying the configured default values into a new
 * insertion-ordered map on the IO dispatcher.
 */
package com.elvalia.remoteconfiglib

import android.content.Context

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class DefaultsProviderDataSource(
    context: Context,
    val defaults: DefaultValues,
    errorCallback: ErrorCallback?
) {

    suspend fun createDefaultsMap(): Map<String, Any> = withContext(Dispatchers.IO) {

        // A new map, so later changes to defaults.values do not alter a map already handed over.
        val localDefaults = LinkedHashMap<String, Any>()

        // bridge defaults and firebase defaults.
        localDefaults.putAll(defaults.values)

        localDefaults
    }
}
