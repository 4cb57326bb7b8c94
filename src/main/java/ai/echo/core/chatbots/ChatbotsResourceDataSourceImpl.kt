/*
 * Loads the bundled home-discover JSON from a raw resource and decodes it into HomeDiscover,
 * running on the injected I/O dispatcher.
 */
package ai.echo.core.chatbots

import android.content.Context
import app.chatbots.discover.HomeDiscover
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json

class ChatbotsResourceDataSourceImpl(
    private val context: Context,
    private val json: Json,
    private val ioDispatcher: CoroutineDispatcher,
) {
    suspend fun getFromResource() = withContext(ioDispatcher) {
        // use closes the reader even if reading fails; malformed JSON surfaces as a serialization
        // exception to the caller.
        json.decodeFromString(
            HomeDiscover.serializer(),
            context.resources.openRawResource(ChatbotsResources.home_discover)
                .bufferedReader()
                .use { it.readText() },
        )
    }
}
