/*
 * Composable slot body that draws one of two action controls, both wired to the same onAction
 * callback. With kind 0 it draws TopBarAction in a top bar's actions slot, and only when
 * showActions is true. With any other kind it always draws ActionBar and hands showActions to it.
 */
package ai.echo.core.ui.component

import actionbar.ActionBar
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

class ActionsLambda(
    private val showActions: Boolean,
    private val onAction: () -> Unit,
    private val kind: Int
) : (Any?, Any?, Any?) -> Any? {

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        // Kind 0 is the top-bar path. Any other value takes the LazyItemScope path, where p1 must
        // be a LazyItemScope or the cast fails.
        when (kind) {
            0 -> {
                // Top app bar actions slot
                p1 as androidx.compose.foundation.layout.h1_2
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                // When the change flags masked with 0x11 equal 16 and the composer may skip, the
                // earlier output is kept and nothing is emitted.
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else if (showActions) {
                    val modifier = androidx.compose.foundation.layout.b_2.q(Modifier, 12f, 0.0f, 2)
                    TopBarAction(onAction, modifier, null, composer, 48)
                }
            }
            else -> {
                // LazyItemScope path
                p1 as LazyItemScope
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val modifier = androidx.compose.foundation.layout.j1_2.c(
                        androidx.compose.foundation.layout.b_2.o(Modifier, 16f),
                        1.0f
                    )
                    // Unlike kind 0, showActions is handed to ActionBar rather than used to gate
                    // the call, so ActionBar is emitted even when it is false.
                    ActionBar(showActions, onAction, modifier, null, composer, 384)
                }
            }
        }
        return Unit
    }
}
