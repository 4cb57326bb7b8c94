/*
 * Every property is a getter, so each read calls serverUrl again and builds a new string. Both
 * paths append to the same base.
 */
package com.elvalia.web2applib.remote

import ai.echo.core.common.data.serverUrl
import com.elvalia.web2applib.BuildConfig

/**
 * Full URLs of the web-to-app API; DEBUG builds use the development host.
 */
internal object ApiConstants {
    private val BASE_URL: String
        get() = serverUrl(if (BuildConfig.DEBUG) "https://web2app-api-dev.analytics.example" else "https://web2app-api.analytics.example")

    val EVENT_PATH: String
        get() = "$BASE_URL/web2app/event"

    val AF_SUB_PATH: String
        get() = "$BASE_URL/web2app/af-sub"
}
