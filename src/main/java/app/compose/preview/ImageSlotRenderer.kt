/*
 * Emits one of two slot contents inside a p_2 scope, chosen by rendererType. Type 0 calls
 * play_billing.o.H and any other type calls coil3.network.g.F, each on the scope's a applied to
 * l_2.b. Both branches first compute the same dirty mask and skip through N() under the same
 * condition.
 */
package app.compose.preview

import androidx.compose.foundation.layout.p_2
import androidx.compose.runtime.j_2
import androidx.compose.runtime.n
import androidx.compose.ui.l_2
import androidx.compose.runtime.*
import androidx.compose.ui.b
import androidx.compose.foundation.layout.a

class ImageSlotRenderer(
    @JvmField val rendererType: Int,
) : (p_2, j_2, Int) -> Unit {

    override fun invoke(
        scope: p_2,
        composer: j_2,
        changed: Int,
    ) {
        when (this.rendererType) {
            0 -> {
                // When bits 6 of changed are clear, 4 is or-ed in if f(scope) is true, else 2.
                // Example: changed 0 with f true gives dirty 4, and 4 and 0x13 is 0, not 18, so
                // the content is emitted.
                val dirty = if ((changed and 6) == 0) changed or (if ((composer as n).f(scope)) 4 else 2) else changed
                // The skip needs bits 0x10 and 0x2 set and 0x1 clear, and only then is A()
                // consulted.
                if ((dirty and 0x13) == 18 && (composer as n).A()) {
                    composer.N()
                } else {
                    com.google.android.gms.internal.play_billing.o.H(scope.a(l_2.b), composer, 0)
                }
            }

            else -> {
                val dirty = if ((changed and 6) == 0) changed or (if ((composer as n).f(scope)) 4 else 2) else changed
                if ((dirty and 0x13) == 18 && (composer as n).A()) {
                    composer.N()
                } else {
                    coil3.network.g.F(scope.a(l_2.b), composer, 0)
                }
            }
        }
    }

    companion object {

        @JvmField
        val CoilImageSlot = ImageSlotRenderer(0)

        @JvmField
        val NetworkImageSlot = ImageSlotRenderer(1)
    }
}
