/*
 * Each call builds and returns a new AdManagerConfig from the holder's application context.
 */
package com.elvalia.initlib.initializers

class AdManagerConfigProvider(private val adManagerConfigHolder: AdManagerConfigHolder) :
    Function0<Any?> {
    override fun invoke(): Any? {
        return AdManagerConfig(
            adManagerConfigHolder.appContext
        )
    }
}
