/*
 * Supplies three composable content lambdas picked by id and exposed as ButtonContent,
 * ImageContent and ImageOverlayContent. Each branch casts p1 to the scope type it expects. It then
 * tests the changed bits in p3 and either calls N on the composer or emits its content. Id 0
 * passes the offers-failure action string to o0_2.b. Ids 1 and 2 pass a modifier built from their
 * scope to a single call. Only ids 1 and 2 first fold the result of f on the scope into bit 4 or
 * bit 2.
 */
package ai.echo.core.ui.component

import androidx.compose.runtime.Composer
import resources.ChatResources
import app.resources.StringIds
import androidx.compose.runtime.*
import androidx.compose.ui.b
import androidx.compose.foundation.layout.a

class ContentLambda2(@JvmField val id: Int) : Function3<Any?, Composer, Int, Unit> {
    override fun invoke(p1: Any?, p2: Composer, p3: Int) {
        when (id) {
            0 -> {
                p1 as androidx.compose.foundation.layout.h1_2
                // Mask 0x11 keeps bits 16 and 1, and only a result of exactly 16 lets A() be
                // consulted. For example, p3 = 17 or p3 = 0 always emits the text.
                if ((p3 and 0x11) == 16 && (p2 as androidx.compose.runtime.n).A()) {
                    (p2 as androidx.compose.runtime.n).N()
                } else {
                    androidx.compose.material3.o0_2.b(ChatResources.stringResource(StringIds.paywall_offers_failure_action_button, p2), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, p2, 0, 0, 131070)
                }
            }
            1 -> {
                val rowScope = p1 as androidx.compose.foundation.layout.p_2
                var changed = p3
                // Mask 6 keeps bits 2 and 4. When both are clear, f(rowScope) fills them in: true
                // adds 4 and false adds 2.
                if ((changed and 6) == 0) {
                    changed = changed or if ((p2 as androidx.compose.runtime.n).f(rowScope)) 4 else 2
                }
                // Example: p3 = 16 with f false gives 18, which matches and defers to A(). p3 = 0
                // with f true gives 4, and 4 and 0x13 is 0, so the content is always emitted.
                if ((changed and 0x13) == 18 && (p2 as androidx.compose.runtime.n).A()) {
                    (p2 as androidx.compose.runtime.n).N()
                } else {
                    com.google.android.gms.internal.play_billing.o.H(rowScope.a(androidx.compose.ui.l_2.b), p2, 0)
                }
            }
            else -> {
                // Every id other than 0 and 1 uses this branch; its bit handling matches id 1 and
                // only the final call differs.
                val boxScope = p1 as androidx.compose.foundation.layout.p_2
                var changed = p3
                if ((changed and 6) == 0) {
                    changed = changed or if ((p2 as androidx.compose.runtime.n).f(boxScope)) 4 else 2
                }
                if ((changed and 0x13) == 18 && (p2 as androidx.compose.runtime.n).A()) {
                    (p2 as androidx.compose.runtime.n).N()
                } else {
                    coil3.network.g.F(boxScope.a(androidx.compose.ui.l_2.b), p2, 0)
                }
            }
        }
    }

    companion object {
        @JvmField
        val ButtonContent = ContentLambda2(0)
        @JvmField
        val ImageContent = ContentLambda2(1)
        @JvmField
        val ImageOverlayContent = ContentLambda2(2)
    }
}
