/*
 * Renders one of three composable bodies, picked by kind, as a Function2 over a Composer and an
 * Int flags value. invoke casts the Composer to n. Each branch first checks whether the low two
 * bits of the flags equal 2 and composer.A() is true; if so it calls composer.N() and renders
 * nothing else. The untyped value field is cast per branch: to Resources2 for kind 0 with
 * multiline, to String for kind 1 and to a_2 for any other kind. A mismatched value throws
 * ClassCastException, and multiline changes something different in each branch.
 */
package ai.echo.core.ui.component

import androidx.compose.foundation.d_2
import androidx.compose.material3.o0_2
import androidx.compose.material3.r_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.a_2
import androidx.compose.runtime.n
import androidx.compose.ui.graphics.b1_2
import androidx.compose.ui.graphics.h0_2
import androidx.compose.ui.graphics.vector.e_2
import androidx.compose.ui.graphics.vector.f_2
import androidx.compose.ui.graphics.vector.k_2
import androidx.compose.ui.graphics.vector.m_2
import androidx.compose.ui.graphics.vector.z_2
import app.ui.resources.Resources2
import app.theme.EchoColorSchemeDefaults.LocalDefaultColorScheme
import app.theme.EchoFonts.LocalEchoFontFamily
import util.ListUtils
import androidx.compose.runtime.*
import androidx.compose.ui.graphics.vector.*

// Composable content; [kind] selects which of the three bodies runs.
class ContentLambda4(
    val kind: Int,
    val value: Any?,
    val multiline: Boolean
) : Function2<Composer, Int, Unit> {

    // Always selects the kind 1 body, so value must be the text that branch casts to String.
    constructor(value: String, multiline: Boolean) : this(
        1,
        value,
        multiline
    )

    override fun invoke(p1: Composer, p2: Int) {
        val composer = p1 as n
        when (this.kind) {
            0 -> {
                // Only bits 0 and 1 of p2 are tested: p2 = 6 (binary 110) gives 2 and can take the
                // N() path, while p2 = 0 always runs the body.
                if ((p2 and 3) == 2 && composer.A()) {
                    composer.N()
                } else if (this.multiline) {
                    // Each inner branch opens a T group with its own key and closes it with
                    // p(false) before leaving, so the T and p calls stay paired whichever branch
                    // runs.
                    composer.T(-883949894)
                    // The icon comes from the Resources2 value, invoked with this composer and 0,
                    // and the result is cast to f_2, so a different return type throws here.
                    d_2.c(
                        (this.value as Resources2).plusProIcon.invoke(
                            composer,
                            0
                        ) as f_2,
                        null,
                        null,
                        composer,
                        0x30,
                        0x7C
                    )
                    composer.p(false)
                } else {
                    composer.T(-883859932)
                    // This branch never reads the value field, so kind 0 without multiline works
                    // even when value is not a Resources2.
                    r_2.b(
                        // The plus icon is built once and cached.
                        coil3.network.g.c ?: run {
                            val vectorBuilder = e_2(
                                "Plus",
                                24.0f,
                                24.0f,
                                24.0f,
                                24.0f,
                                0,
                                0,
                                false,
                                224
                            )
                            val fill = b1_2(
                                h0_2.e(4280493094L)
                            )
                            // The last two numbers of each f call give a point that walks around
                            // the 3 to 21 box: (4.3176, 4.3176), (12, 3), (19.6815, 4.3176), (21,
                            // 12) and so on, ending back at the start (3, 12) before e() is
                            // called.
                            val path = ListUtils.moveTo(3.0f, 12.0f)
                            path.f(3.0f, 7.7574f, 3.0f, 5.6361f, 4.3176f, 4.3176f)
                            path.f(5.637f, 3.0f, 7.7574f, 3.0f, 12.0f, 3.0f)
                            path.f(16.2426f, 3.0f, 18.3639f, 3.0f, 19.6815f, 4.3176f)
                            path.f(21.0f, 5.637f, 21.0f, 7.7574f, 21.0f, 12.0f)
                            path.f(21.0f, 16.2426f, 21.0f, 18.3639f, 19.6815f, 19.6815f)
                            path.f(18.3648f, 21.0f, 16.2426f, 21.0f, 12.0f, 21.0f)
                            path.f(7.7574f, 21.0f, 5.6361f, 21.0f, 4.3176f, 19.6815f)
                            path.f(3.0f, 18.3648f, 3.0f, 16.2426f, 3.0f, 12.0f)
                            path.e()
                            // The first e_2.b call takes the closed path and passes 0.4f in the
                            // two places where the second call passes 1.0f; both pass 2.0f and the
                            // same color number.
                            e_2.b(
                                vectorBuilder,
                                path.a,
                                0,
                                null,
                                0.4f,
                                fill,
                                0.4f,
                                2.0f,
                                0,
                                0,
                                1.0f
                            )
                            // Every coordinate here is either 12 or 2.7 away from it, with 14.7
                            // and about 9.3 on either side, so the entries are symmetric about
                            // (12, 12), the centre of the 24 by 24 box.
                            val list = ArrayList<Any>(32)
                            list.add(m_2(14.7f, 12.0f))
                            list.add(k_2(12.0f))
                            list.add(m_2(12.0f, 12.0f))
                            list.add(k_2(9.30005f))
                            list.add(m_2(12.0f, 12.0f))
                            list.add(z_2(9.29999f))
                            list.add(m_2(12.0f, 12.0f))
                            list.add(z_2(14.7f))
                            e_2.b(
                                vectorBuilder,
                                list,
                                0,
                                null,
                                1.0f,
                                b1_2(
                                    h0_2.e(4280493094L)
                                ),
                                1.0f,
                                2.0f,
                                1,
                                0,
                                1.0f
                            )
                            val result = vectorBuilder.c()
                            // Once this is stored, later calls take the left side of ?: and skip
                            // the whole build.
                            coil3.network.g.c = result
                            result
                        },
                        null,
                        null,
                        0L,
                        composer,
                        0x30,
                        0xC
                    )
                    composer.p(false)
                }
            }

            1 -> {
                if ((p2 and 3) == 2 && composer.A()) {
                    composer.N()
                } else {
                    // The color is read from the LocalDefaultColorScheme composition local with
                    // 0.52, and its value field is converted to Long before it is passed on.
                    val color = composer.k(LocalDefaultColorScheme).onSurfaceAt(
                        0.52
                    )
                    // Multiline text gets Int.MAX_VALUE, which sets no practical limit; otherwise
                    // the limit is 2 lines.
                    val maxLines =
                        if (this.multiline) Int.MAX_VALUE else 2
                    val labelSmall = composer.k(LocalEchoFontFamily).bodyRegular14
                    o0_2.b(
                        this.value as String,
                        null,
                        color.value.toLong(),
                        0L,
                        null,
                        null,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        2,
                        false,
                        maxLines,
                        0,
                        null,
                        labelSmall,
                        p1,
                        0,
                        48,
                        55290
                    )
                }
            }

            else -> {
                if ((p2 and 3) == 2 && composer.A()) {
                    composer.N()
                } else {
                    // The style depends only on multiline: labelSemiBold12 when true and
                    // labelMedium12 when false, each read inside its own T and p group with a
                    // distinct key.
                    val labelMedium = if (this.multiline) {
                        composer.T(-925770667)
                        val style = composer.k(LocalEchoFontFamily).labelSemiBold12
                        composer.p(false)
                        style
                    } else {
                        composer.T(-925768909)
                        val style = composer.k(LocalEchoFontFamily).labelMedium12
                        composer.p(false)
                        style
                    }
                    // value must be an a_2 here, and the original p1 is passed rather than the
                    // cast composer.
                    o0_2.a(
                        labelMedium,
                        this.value as a_2,
                        p1,
                        0
                    )
                }
            }
        }
    }
}
