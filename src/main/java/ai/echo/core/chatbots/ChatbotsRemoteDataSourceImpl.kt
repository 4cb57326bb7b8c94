/*
 * Downloads the home-discover catalog JSON from the configured CDN base URL and decodes it into
 * HomeDiscover. The file name is localized from the language of the device's first locale, while
 * the client logs headers and decodes bodies with the injected Json.
 */
package ai.echo.core.chatbots

import ai.echo.config.EchoAppConfig
import android.os.LocaleList
import app.chatbots.discover.HomeDiscover
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.defaultRequest
import io.ktor.client.plugins.logging.LogLevel
import io.ktor.client.plugins.logging.Logging
import io.ktor.client.request.get
import io.ktor.serialization.kotlinx.json.json
import kotlinx.serialization.json.Json

class ChatbotsRemoteDataSourceImpl(
    private val json: Json,
    private val applicationConfig: EchoAppConfig,
) {
    private val httpClient = HttpClient {
        // Non-2xx replies throw a ResponseException; fetchHomeDiscover does not catch it, so
        // callers must.
        expectSuccess = true
        install(Logging) {
            level = LogLevel.HEADERS
        }
        install(ContentNegotiation) {
            json(json)
        }
        defaultRequest {
            url(applicationConfig.cdnBaseUrl)
        }
    }

    suspend fun fetchHomeDiscover(): HomeDiscover {
        val languageCode = LocaleList.getDefault()[0]?.language
        // Only the listed languages get a suffix: "de" requests homeDiscover_de.json, while "fr"
        // or a null language falls back to homeDiscover.json.
        val currentLocale = languageCode.takeIf { it in listOf("ar", "pt", "es", "de", "ja", "tr") }
            ?.let { language -> "_$language" } ?: ""
        val response = httpClient.get("homeDiscover$currentLocale.json").body<HomeDiscover>()
        return response
    }
}
