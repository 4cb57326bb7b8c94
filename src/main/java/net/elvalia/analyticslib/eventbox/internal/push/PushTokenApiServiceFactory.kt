package net.elvalia.analyticslib.eventbox.internal.push

import retrofit2.m0_2

internal class PushTokenApiServiceFactory(
    private val repository: PushTokenRepository
) : () -> PushTokenApi {
    override fun invoke(): PushTokenApi {
        // The base URL follows the debug flag, so debug builds never reach the production host.
        return m0_2().apply {
            a(zk.a_2.c())
            b(
                if (repository.environmentConfig.isDebug) {
                    BASE_URL_DEV
                } else {
                    BASE_URL
                }
            )
            // Reads the lazily built client, so all services share that one instance.
            d(repository.okHttpClient.value)
        }.c().j(PushTokenApi::class.java)
    }

    companion object {
        private const val BASE_URL = "https://events-api.analytics.example"
        private const val BASE_URL_DEV = "https://events-api-dev.analytics.example"
    }
}
