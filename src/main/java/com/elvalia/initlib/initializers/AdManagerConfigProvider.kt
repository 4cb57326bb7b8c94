package com.elvalia.initlib.initializers

import re.AdManagerConfig

class AdManagerConfigProvider(private val adManagerConfigHolder: RemoteConfigInitializer) :
    Function0<Any?> {
    override fun invoke(): Any? {
        // Only the holder's app context is used; a new config is built on every call.
        return AdManagerConfig(
            adManagerConfigHolder.appContext
        )
    }
}
