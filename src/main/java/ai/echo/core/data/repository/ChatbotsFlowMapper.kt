/*
 * Wraps a collector of discover data so that each null emission is swapped for data read from the
 * chatbots repository's resource source before being passed downstream.
 */
package ai.echo.core.data.repository

import app.chatbots.discover.HomeDiscover
import kotlinx.coroutines.flow.FlowCollector

internal class ChatbotsFlowMapper(
    private val upstream: FlowCollector<HomeDiscover>,
    private val chatbotsRepository : ChatbotsRepositoryImpl
) : FlowCollector<HomeDiscover?> {
    override suspend fun emit(value: HomeDiscover?) {
        // fall back to the bundled resource when nothing was loaded
        val model = value ?: chatbotsRepository.chatbotsResourceDataSource.getFromResource()
        upstream.emit(model)
    }
}
