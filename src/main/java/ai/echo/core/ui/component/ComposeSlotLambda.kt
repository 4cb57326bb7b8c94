/*
 * Dispatches one two-argument callable to one of twelve bodies, chosen by an integer kind fixed at
 * construction, and each body invokes the stored content with the incoming Composer. Every body
 * first tests the low two bits of the second argument together with a composer query, and calls N
 * without emitting anything else when both hold. Bodies 0, 1, 2, 9 and 10 build a modifier and a
 * value from s.a or n.e, run a fixed series of composer calls around the content call, and end
 * with p(true). Bodies 3 to 8 pass the content through, and body 7 does this by wrapping a fresh
 * instance of kind 6. Any other kind applies a typography style. The two constructor values are
 * the only state shared between calls.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package ai.echo.core.ui.component

import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.ui.Modifier
import app.discover.DiscoverUiComponents
import locals.BooleanLocal
import shapes.CornerShapes
import slots.SlotScope
import app.theme.EchoFonts as AppFonts
import app.theme.EchoTypography as AppTypography
import androidx.compose.runtime.*
import placeholder.shimmerPlaceholder

/**
 * The kind selects the branch in invoke: values 0 to 10 each have their own body, and every other
 * value, negative ones included, takes the typography body. content is never reassigned, so one
 * instance always renders its slot the same way.
 */
class ComposeSlotLambda(val content: androidx.compose.runtime.internal.a_2, val kind: Int) : Function2<Any?, Any?, Any> {
    /**
     * Both arguments are cast unchecked. p1 must be a ComposerImpl and p2 a Number, or a
     * ClassCastException is thrown before any content runs. Every branch returns Unit.
     */
    override fun invoke(p1: Any?, p2: Any?): Any {
        when (kind) {
            0 -> {
                val j = p1 as Composer
                val composer = j as ComposerImpl
                // Only the two lowest bits of p2 count. For p2 = 6, 6 and 3 gives 2, so A() is
                // asked and N() runs when it is true. For p2 = 0 or 1 the masked value is 0 or 1,
                // so the content is always emitted. The same test opens every branch.
                if ((((p2 as Number).toInt()) and 0b11) == 0b10 && composer.A()) {
                    composer.N()
                } else {
                    val modifier = Modifier
                    // width wraps the bare Modifier with 1f and is passed to a_2.c below, so the
                    // value stored under g.d is built from it. Kind 2 leaves out this step and
                    // passes the bare Modifier.
                    val width = androidx.compose.foundation.layout.j1_2.c(modifier, 1f)
                    val i = androidx.compose.foundation.layout.s.a(androidx.compose.foundation.layout.j_2.c, androidx.compose.ui.b_2.y, j, 0)
                    // p and pi are read before X() runs. p is compared again with J() further
                    // down.
                    val p = composer.P.toInt()
                    val pi = composer.m()
                    val effective = androidx.compose.ui.a_2.c(j, width)
                    val b = androidx.compose.ui.node.g.b
                    composer.X()
                    // O picks between l(b) and g0(). Whichever runs, the four settings that follow
                    // are applied in the same order.
                    if (composer.O) composer.l(b) else composer.g0()
                    androidx.compose.runtime.v_2.X(j, androidx.compose.ui.node.g.f, i)
                    androidx.compose.runtime.v_2.X(j, androidx.compose.ui.node.g.e, pi)
                    val setter = androidx.compose.ui.node.g.g
                    // r runs when O is true or when J() no longer equals the p read earlier.
                    // Otherwise this step is left out and only the g.d value below is set.
                    if (composer.O || composer.J() != p) androidx.privacysandbox.ads.adservices.java.internal.a_2.r(p, composer, p, setter)
                    androidx.compose.runtime.v_2.X(j, androidx.compose.ui.node.g.d, effective)
                    // The content is called with 0 only after the g.d setting, so it runs once all
                    // four settings are in place.
                    content.invoke(j, 0)
                    androidx.compose.foundation.layout.b_2.d(j, androidx.compose.foundation.layout.j1_2.d(modifier, 16f))
                    // T takes a fixed key that differs between kind 0 and kind 1: 946114575 here,
                    // 918384788 there. The p(false) after the loop comes before the p(true) that
                    // every branch calling X ends with, so the closing calls run in reverse order
                    // of T and X.
                    composer.T(946114575)
                    // 0 until 2 gives two passes, so four b_2.d calls follow the one with 16f, in
                    // the order 64f, 8f, 64f, 8f.
                    for (i3 in 0 until 2) {
                        androidx.compose.foundation.layout.b_2.d(j, androidx.compose.foundation.layout.j1_2.d(modifier, 64f))
                        androidx.compose.foundation.layout.b_2.d(j, androidx.compose.foundation.layout.j1_2.d(modifier, 8f))
                    }
                    composer.p(false)
                    composer.p(true)
                }
                return Unit
            }
            1 -> {
                val j = p1 as Composer
                val composer = j as ComposerImpl
                if ((((p2 as Number).toInt()) and 0b11) == 0b10 && composer.A()) {
                    composer.N()
                } else {
                    val modifier = Modifier
                    val width = androidx.compose.foundation.layout.j1_2.c(modifier, 1f)
                    val i = androidx.compose.foundation.layout.s.a(androidx.compose.foundation.layout.j_2.c, androidx.compose.ui.b_2.y, j, 0)
                    val p = composer.P.toInt()
                    val pi = composer.m()
                    val effective = androidx.compose.ui.a_2.c(j, width)
                    val b = androidx.compose.ui.node.g.b
                    composer.X()
                    if (composer.O) composer.l(b) else composer.g0()
                    androidx.compose.runtime.v_2.X(j, androidx.compose.ui.node.g.f, i)
                    androidx.compose.runtime.v_2.X(j, androidx.compose.ui.node.g.e, pi)
                    val setter = androidx.compose.ui.node.g.g
                    if (composer.O || composer.J() != p) androidx.privacysandbox.ads.adservices.java.internal.a_2.r(p, composer, p, setter)
                    androidx.compose.runtime.v_2.X(j, androidx.compose.ui.node.g.d, effective)
                    content.invoke(j, 0)
                    androidx.compose.foundation.layout.b_2.d(j, androidx.compose.foundation.layout.j1_2.d(modifier, 16f))
                    composer.T(918384788)
                    for (i3 in 0 until 2) {
                        // Unlike kind 0, each pass builds a modifier with shimmerPlaceholder(true)
                        // and CornerShapes.rounded(16f), applies 64f and then 1f to it, and hands
                        // it to n.a. The 8f call still follows.
                        androidx.compose.foundation.layout.n.a(androidx.compose.foundation.layout.j1_2.c(androidx.compose.foundation.layout.j1_2.d(modifier.shimmerPlaceholder(true, CornerShapes.rounded(16f)), 64f), 1f), j, 0)
                        androidx.compose.foundation.layout.b_2.d(j, androidx.compose.foundation.layout.j1_2.d(modifier, 8f))
                    }
                    composer.p(false)
                    composer.p(true)
                }
                return Unit
            }
            2 -> {
                val j = p1 as Composer
                val composer = j as ComposerImpl
                if ((((p2 as Number).toInt()) and 0b11) == 0b10 && composer.A()) {
                    composer.N()
                } else {
                    val modifier = Modifier
                    // There is no 1f wrapper here: the bare Modifier goes to a_2.c.
                    val i = androidx.compose.foundation.layout.s.a(androidx.compose.foundation.layout.j_2.c, androidx.compose.ui.b_2.y, j, 0)
                    val p = composer.P.toInt()
                    val pi = composer.m()
                    val effective = androidx.compose.ui.a_2.c(j, modifier)
                    val b = androidx.compose.ui.node.g.b
                    composer.X()
                    if (composer.O) composer.l(b) else composer.g0()
                    androidx.compose.runtime.v_2.X(j, androidx.compose.ui.node.g.f, i)
                    androidx.compose.runtime.v_2.X(j, androidx.compose.ui.node.g.e, pi)
                    val setter = androidx.compose.ui.node.g.g
                    if (composer.O || composer.J() != p) androidx.privacysandbox.ads.adservices.java.internal.a_2.r(p, composer, p, setter)
                    androidx.compose.runtime.v_2.X(j, androidx.compose.ui.node.g.d, effective)
                    val a = androidx.compose.foundation.layout.v_2.a
                    // The content takes three arguments here: the value a, the composer and 6.
                    // This differs from the two-argument calls with 0 in kinds 0, 1 and 3.
                    content.invoke(a, j, 6)
                    composer.p(true)
                }
                return Unit
            }
            3 -> {
                val j = p1 as Composer
                val composer = j as ComposerImpl
                if ((((p2 as Number).toInt()) and 0b11) == 0b10 && composer.A()) {
                    composer.N()
                } else {
                    content.invoke(j, 0)
                }
                return Unit
            }
            4 -> {
                val j = p1 as Composer
                val composer = j as ComposerImpl
                if ((((p2 as Number).toInt()) and 0b11) == 0b10 && composer.A()) {
                    composer.N()
                } else {
                    // SlotScope.instance is passed as the first of three arguments, with 0 last.
                    content.invoke(SlotScope.instance, j, 0)
                }
                return Unit
            }
            5 -> {
                val j = p1 as Composer
                val composer = j as ComposerImpl
                if ((((p2 as Number).toInt()) and 0b11) == 0b10 && composer.A()) {
                    composer.N()
                } else {
                    content.invoke(j, 0)
                }
                return Unit
            }
            6 -> {
                val j = p1 as Composer
                val composer = j as ComposerImpl
                if ((((p2 as Number).toInt()) and 0b11) == 0b10 && composer.A()) {
                    composer.N()
                } else {
                    content.invoke(j, 0)
                }
                return Unit
            }
            7 -> {
                val j = p1 as Composer
                val composer = j as ComposerImpl
                if ((((p2 as Number).toInt()) and 0b11) == 0b10 && composer.A()) {
                    composer.N()
                } else {
                    // The content is not called directly. A new instance with kind 6 is built, and
                    // its invoke would take the kind 6 path and call content with the composer and
                    // 0. BooleanLocal.local.a(true) and 56 go to v_2.a, while the key 1492427592
                    // goes only to b_2.b.
                    androidx.compose.runtime.v_2.a(
                        BooleanLocal.local.a(true),
                        androidx.compose.runtime.internal.b_2.b(1492427592, ComposeSlotLambda(content, 6), j),
                        j, 56
                    )
                }
                return Unit
            }
            8 -> {
                val j = p1 as Composer
                val composer = j as ComposerImpl
                if ((((p2 as Number).toInt()) and 0b11) == 0b10 && composer.A()) {
                    composer.N()
                } else {
                    content.invoke(j, 0)
                }
                return Unit
            }
            9 -> {
                val j = p1 as Composer
                val composer = j as ComposerImpl
                if ((((p2 as Number).toInt()) and 0b11) == 0b10 && composer.A()) {
                    composer.N()
                } else {
                    // The modifier is built in three steps: x on the bare Modifier, k from the
                    // composer, and o combining both with 14. The result then takes the place of
                    // the width modifier of kinds 0 and 1 in the same setup series.
                    val pad = androidx.compose.foundation.layout.b_2.x(Modifier)
                    val bg = androidx.compose.foundation.d_2.k(j)
                    val modifier = androidx.compose.foundation.d_2.o(pad, bg, 14)
                    val i = androidx.compose.foundation.layout.s.a(androidx.compose.foundation.layout.j_2.c, androidx.compose.ui.b_2.y, j, 0)
                    val p = composer.P.toInt()
                    val pi = composer.m()
                    val effective = androidx.compose.ui.a_2.c(j, modifier)
                    val b = androidx.compose.ui.node.g.b
                    composer.X()
                    if (composer.O) composer.l(b) else composer.g0()
                    androidx.compose.runtime.v_2.X(j, androidx.compose.ui.node.g.f, i)
                    androidx.compose.runtime.v_2.X(j, androidx.compose.ui.node.g.e, pi)
                    val setter = androidx.compose.ui.node.g.g
                    if (composer.O || composer.J() != p) androidx.privacysandbox.ads.adservices.java.internal.a_2.r(p, composer, p, setter)
                    androidx.compose.runtime.v_2.X(j, androidx.compose.ui.node.g.d, effective)
                    // As in kind 2, the content gets a, the composer and 6.
                    val a = androidx.compose.foundation.layout.v_2.a
                    content.invoke(a, j, 6)
                    composer.p(true)
                }
                return Unit
            }
            10 -> {
                val j = p1 as Composer
                val composer = j as ComposerImpl
                if ((((p2 as Number).toInt()) and 0b11) == 0b10 && composer.A()) {
                    composer.N()
                } else {
                    // Kind 10 differs from the other node bodies in two inputs. The modifier comes
                    // from j1_2.b with DiscoverUiComponents.IconSpacing, and the value stored
                    // under g.f comes from n.e(b_2.a, false) instead of s.a.
                    val modifier = androidx.compose.foundation.layout.j1_2.b(DiscoverUiComponents.IconSpacing)
                    val policy = androidx.compose.foundation.layout.n.e(androidx.compose.ui.b_2.a, false)
                    val p = composer.P.toInt()
                    val pi = composer.m()
                    val effective = androidx.compose.ui.a_2.c(j, modifier)
                    val b = androidx.compose.ui.node.g.b
                    composer.X()
                    if (composer.O) composer.l(b) else composer.g0()
                    androidx.compose.runtime.v_2.X(j, androidx.compose.ui.node.g.f, policy)
                    androidx.compose.runtime.v_2.X(j, androidx.compose.ui.node.g.e, pi)
                    val setter = androidx.compose.ui.node.g.g
                    if (composer.O || composer.J() != p) androidx.privacysandbox.ads.adservices.java.internal.a_2.r(p, composer, p, setter)
                    androidx.compose.runtime.v_2.X(j, androidx.compose.ui.node.g.d, effective)
                    // The content is called with the composer and 0, then p(true) runs with no T
                    // and p(false) pair in between.
                    content.invoke(j, 0)
                    composer.p(true)
                }
                return Unit
            }
            else -> {
                val j = p1 as Composer
                val composer = j as ComposerImpl
                if ((((p2 as Number).toInt()) and 0b11) == 0b10 && composer.A()) {
                    composer.N()
                } else {
                    val c = AppFonts.LocalEchoFontFamily
                    // k reads through the key AppFonts.LocalEchoFontFamily, and the result is cast
                    // to AppTypography, so a value of any other type makes this cast throw. Its
                    // titleBold18 and the content then go to o0_2.a with 0.
                    val typography = composer.k(c) as AppTypography
                    androidx.compose.material3.o0_2.a(typography.titleBold18, content, j, 0)
                }
                return Unit
            }
        }
    }
}
