/*
 * Wraps an app context and lazily builds one AdManagerConfig from it.
 */
package com.elvalia.initlib.initializers

import android.content.Context

class AdManagerConfigHolder(val appContext: Context) {
    val adManagerConfig: Lazy<AdManagerConfig> =
        lazy { AdManagerConfig(appContext) }
}
