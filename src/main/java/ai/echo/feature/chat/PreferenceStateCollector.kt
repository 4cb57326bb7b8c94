/*
 * Maps each Preferences emission to its chatSuggestionsCompleted value and forwards that to the
 * wrapped Boolean? collector.
 */
package ai.echo.feature.chat

import ai.echo.core.data.preferences.Preferences
import kotlinx.coroutines.flow.FlowCollector

public class PreferenceStateCollector
public constructor(public val source: FlowCollector<Boolean?>) : FlowCollector<Preferences> {
    public override suspend fun emit(value: Preferences) {
        val completed = value.chatSuggestionsCompleted
        source.emit(completed)
    }
}
