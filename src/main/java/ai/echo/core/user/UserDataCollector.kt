/*
 * Adapts a String flow collector to UserData by wrapping each emitted string as userId and
 * forwarding it upstream.
 */
package ai.echo.core.user

import kotlinx.coroutines.flow.FlowCollector

class UserDataCollector(val upstream: FlowCollector<UserData>) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        upstream.emit(UserData(
            userId = value
        ))
    }
}
