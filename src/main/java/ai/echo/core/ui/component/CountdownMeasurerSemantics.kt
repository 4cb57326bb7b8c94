/*
 * Semantics callback that, for each receiver it runs on, passes that receiver and the held
 * measurer to n.b.a.
 */
package ai.echo.core.ui.component

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.compose.l_2
import androidx.constraintlayout.compose.n
import kotlin.jvm.internal.Lambda
import androidx.compose.ui.semantics.a

private class CountdownMeasurerSemantics(
    private val measurer: l_2,
) : Lambda<Unit>(1), (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(semantics: SemanticsPropertyReceiver) {
        // Stores the measurer in the layout's semantics.
        n.b.a(semantics, measurer)
    }
}
