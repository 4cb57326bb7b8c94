/*
 * Renders the stored markdown string inside a ge.h0_2 scope. Ids 0 and 1 pass it to
 * com.halilibo.richtext.commonmark.d_2.a, and any other id passes it to ge.g0_2.b. Both branches
 * first fold f(p1) into bit 4 or bit 2 when bits 2 and 4 of p3 are clear. They call N instead of
 * rendering only when the bits masked by 0x13 equal 18 and A() is true.
 */
package ai.echo.core.ui.component

import androidx.compose.runtime.Composer
import androidx.compose.runtime.*

class RichTextContent(
    @JvmField val markdown: String,
    @JvmField val id: Int
) : Function3<ge.h0_2, Composer, Int, Unit> {
    override fun invoke(p1: ge.h0_2, p2: Composer, p3: Int) {
        when (id) {
            0, 1 -> {
                var changed = p3
                if ((changed and 6) == 0) {
                    changed = changed or if ((p2 as androidx.compose.runtime.n).f(p1)) 4 else 2
                }
                if ((changed and 0x13) == 18 && (p2 as androidx.compose.runtime.n).A()) {
                    (p2 as androidx.compose.runtime.n).N()
                } else {
                    // Only bits 2, 4 and 8 are forwarded through changed and 14. For example,
                    // changed = 20 forwards 4.
                    com.halilibo.richtext.commonmark.d_2.a(p1, markdown, null, p2, changed and 14)
                }
            }
            else -> {
                var changed = p3
                if ((changed and 6) == 0) {
                    changed = changed or if ((p2 as androidx.compose.runtime.n).f(p1)) 4 else 2
                }
                if ((changed and 0x13) == 18 && (p2 as androidx.compose.runtime.n).A()) {
                    (p2 as androidx.compose.runtime.n).N()
                } else {
                    // Same masked bits as the other branch, with the unused parameters left at
                    // null, 0 and false.
                    ge.g0_2.b(p1, markdown, null, null, 0, false, 0, p2, changed and 14)
                }
            }
        }
    }
}
