/*
 * Forwards each emitted chatbot list downstream, cut to at most its first four entries; shorter
 * lists pass unchanged.
 */
package ai.echo.feature.home

import app.chat.model.Chatbot
import kotlinx.coroutines.flow.FlowCollector

@Suppress("PropertyName", "FunctionName")
class FirstFourCollector(
    private val `$downstream`: FlowCollector<List<Chatbot>>,
) : FlowCollector<List<Chatbot>> {
    override suspend fun emit(value: List<Chatbot>) {
        `$downstream`.emit(value.take(4))
    }
}
