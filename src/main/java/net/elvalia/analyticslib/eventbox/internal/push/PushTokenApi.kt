package net.elvalia.analyticslib.eventbox.internal.push

import ai.echo.annotation.i_2
import ai.echo.annotation.p_2
import retrofit2.k0_2

internal interface PushTokenApi {
    /**
     * A failed request comes back as a response, not an exception, so callers check its status.
     */
    @p_2("/analytics/user-devices")
    suspend fun registerDevice(
        @i_2("x-api-key") apiKey: String,
        @al.a_2 requestBody: nj.a_2
    ): k0_2<Any>
}
