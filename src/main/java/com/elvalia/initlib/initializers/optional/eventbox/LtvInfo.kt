/*
 * Supplies the lifetime value of a purchase from remote config.
 */
package com.elvalia.initlib.initializers.optional.eventbox

import com.elvalia.remoteconfiglib.RemoteConfig

/**
 * The lifetime value of a purchase, in USD, as remote config gives it at the time it is asked.
 */
class LtvInfo {
    /**
     * The lambda reads remote config each time it is called, so later config fetches change the
     * value it returns.
     */
    fun createLtvInfoProvider(): () -> Double = { RemoteConfig.getDouble("ltv_in_usd") }
}
