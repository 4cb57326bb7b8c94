/*
 * Creates the Retrofit PushTokenApi on each call. It uses Gson for bodies, the repository's OkHttp
 * client, and a base URL picked by the repository's debug flag.
 */
package net.elvalia.analyticslib.eventbox.internal.push

import ai.echo.core.common.data.serverUrl
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

internal class PushTokenApiServiceFactory(
    private val repository: PushTokenRepository
) : () -> PushTokenApi {
    override fun invoke(): PushTokenApi {
        return Retrofit.Builder().apply {
            addConverterFactory(GsonConverterFactory.create())
            // serverUrl gets the dev host when environmentConfig.isDebug is true, and the
            // production host otherwise.
            baseUrl(serverUrl(
                if (repository.environmentConfig.isDebug) {
                    BASE_URL_DEV
                } else {
                    BASE_URL
                }
            ))
            // The client is read through value each time the factory is called, not when it is
            // constructed.
            client(repository.okHttpClient.value)
        }.build().create(PushTokenApi::class.java)
    }

    companion object {
        private const val BASE_URL = "https://events-api.analytics.example"
        private const val BASE_URL_DEV = "https://events-api-dev.analytics.example"
    }
}
