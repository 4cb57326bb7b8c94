/*
 * Adapts two composable content wrappers to one four-argument function type. kind 0 routes to the
 * TextStyle overload and any other kind routes to the color overload. Both overloads work out the
 * changed bits for their two arguments and skip when allowed. Otherwise they pass the content on
 * with those bits. The companion keeps one shared instance per kind.
 */
package ui

import androidx.compose.material3.o0_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.v_2
import androidx.compose.ui.graphics.x_2
import androidx.compose.ui.text.TextStyle
import ui.ContentCall as ComposeLambdaDispatcher
import androidx.compose.runtime.*
import androidx.compose.ui.graphics.*

class ContentLambda(val kind: Int) : (Any?, Any?, Any?, Any?) -> Any? {
    // Arguments arrive untyped, so a wrong type fails with ClassCastException; the last argument
    // may be any Number and is cut to Int.
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        when (kind) {
            0 -> {
                invoke(p1 as TextStyle, p2 as (Composer, Int) -> Unit, p3 as Composer, (p4 as Number).toInt())
                return Unit
            }
            else -> {
                invoke(p1 as x_2, p2 as (Composer, Int) -> Unit, p3 as Composer, (p4 as Number).toInt())
                return Unit
            }
        }
    }

    operator fun invoke(textStyle: TextStyle, content: (Composer, Int) -> Unit, composer: Composer, changedBits: Int) {
        var changed = changedBits
        // When the caller left bits 0x6 unset, f(textStyle) sets them to 4 if it returns true and
        // 2 if not; bits 0x30 come from h(content) in the same way, as 32 or 16. Example:
        // changedBits 0, f true and h false give 20; 20 and 0x93 is 16, not 146, so the content is
        // emitted.
        if ((changedBits and 6) == 0) {
            changed = (if ((composer as androidx.compose.runtime.n).f(textStyle)) 4 else 2) or changedBits
        }
        if ((changedBits and 0x30) == 0) {
            changed = changed or (if ((composer as androidx.compose.runtime.n).h(content)) 32 else 16)
        }
        // Skip when nothing changed and the composer allows skipping
        if ((changed and 0x93) == 146 && (composer as androidx.compose.runtime.n).A()) {
            composer.N()
        } else {
            // Masking with 0x7e drops bit 0 and every bit above 0x40 before the bits reach o0_2.a.
            o0_2.a(textStyle, content, composer, changed and 0x7e)
        }
    }

    operator fun invoke(graphicsColor: x_2, content: (Composer, Int) -> Unit, composer: Composer, changedBits: Int) {
        // The raw color value is read once. It is used both for the change check through e and to
        // rebuild the x_2 that is passed on.
        val color = graphicsColor.a
        var changed = changedBits
        if ((changedBits and 6) == 0) {
            changed = (if ((composer as androidx.compose.runtime.n).e(color)) 4 else 2) or changedBits
        }
        if ((changedBits and 0x30) == 0) {
            changed = changed or (if ((composer as androidx.compose.runtime.n).h(content)) 32 else 16)
        }
        // Skip when nothing changed and the composer allows skipping
        if ((changed and 0x93) == 146 && (composer as androidx.compose.runtime.n).A()) {
            composer.N()
        } else {
            // The content is wrapped in a ComposeLambdaDispatcher of kind 2 before it reaches
            // v_2.a.
            v_2.a(
                androidx.compose.material3.j_2.a.a(x_2(color)),
                androidx.compose.runtime.internal.b_2.b(-2003013541, ComposeLambdaDispatcher(2, content), composer),
                composer,
                56
            )
        }
    }

    companion object {
        /**
         * TEXT_STYLE_CONTENT selects the TextStyle path and GRAPHICS_CONTENT selects the color
         * path; callers share these two instances.
         */
        val TEXT_STYLE_CONTENT: ContentLambda = ContentLambda(0)
        val GRAPHICS_CONTENT: ContentLambda = ContentLambda(1)
    }
}
