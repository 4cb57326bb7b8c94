/*
 * Streams snapshots of the bottom sheet's state into an analytics collector tied to the given
 * conversation, suspending for as long as the collection runs.
 */
package ai.echo.feature.imagegenerator

import ai.echo.core.common.SwitchingFlowCollector
import ai.echo.core.ui.component.SheetState
import ai.echo.core.ui.component.StateQuery
import analytics.Analytics
import androidx.compose.runtime.snapshotFlow
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.o
import app.chat.model.Conversation

internal suspend fun collectSheetAndAnalytics(
    bottomSheetState: SheetState,
    analytics: Analytics,
    conversation: Conversation
) {
    // Observes the sheet state and hands each change to the analytics collector
    snapshotFlow(StateQuery(bottomSheetState, 2))
        .collect(o(Ref.IntRef(), SwitchingFlowCollector(2, analytics, conversation)))
}
