/*
 * An HttpClient config lambda that runs clientConfig on the given config for the stored client;
 * kind does not affect it.
 */
package ai.echo.core.chatapi

import io.ktor.client.HttpClientConfig

/**
 * Configuration block of [ChatApiClient]'s HttpClient; applies [clientConfig] for [client]. Only
 * kind 0 is created.
 */
class ChatClientConfigBlock(val client: ChatApiClient, val kind: Int) : (HttpClientConfig<*>) -> Unit {
    override fun invoke(config: HttpClientConfig<*>) {
        config.clientConfig(client)
    }
}
