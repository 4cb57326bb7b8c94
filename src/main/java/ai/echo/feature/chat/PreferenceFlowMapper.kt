/*
 * Maps each Preferences emission to its chatSuggestionsCompleted flag and emits that downstream,
 * one value per upstream value.
 */
package ai.echo.feature.chat

import kotlinx.coroutines.flow.FlowCollector
import ai.echo.core.data.preferences.Preferences

public class PreferenceFlowMapper(public val downstream: FlowCollector<Boolean?>) : FlowCollector<Preferences> {
   override suspend fun emit(value: Preferences) {
      downstream.emit(value.chatSuggestionsCompleted);
   }
}
