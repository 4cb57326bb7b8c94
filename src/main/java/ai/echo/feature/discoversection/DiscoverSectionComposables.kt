/*
 * Runs one of several small composable bodies, chosen by caseIndex each time invoke is called with
 * a composer and a changed-flags value. Every case first checks the low two bits of the flags, and
 * when they equal 2 and A() returns true, it calls N() and returns without emitting anything. Each
 * case casts arg and extra to the types that case expects, so callers must pair a caseIndex with
 * matching values or the casts throw. Cases 1 and 6 keep a DeferredAction in the composer and
 * rebuild it only when an input changes. Cases 2, 7 and 8 open nodes with X(), apply the
 * measure-policy, locals, key-hash and modifier updaters in that order, emit children, then close
 * the nodes with p(true).
 */
package ai.echo.feature.discoversection

import ai.echo.config.EchoAppConfig
import ai.echo.core.data.util.DeferredAction
import ai.echo.core.ui.component.CommonComponents
import ai.echo.feature.forceupdate.ForceUpdateComposables
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.layout.VerticalAlignElement
import androidx.compose.foundation.layout.f1_2
import androidx.compose.foundation.layout.g1_2
import androidx.compose.foundation.layout.j1_2
import androidx.compose.foundation.layout.q1_2
import androidx.compose.foundation.layout.s
import androidx.compose.foundation.layout.s1_2
import androidx.compose.foundation.layout.t0_2
import androidx.compose.foundation.layout.t_2
import androidx.compose.material3.o0_2
import androidx.compose.runtime.i1_2
import androidx.compose.runtime.o2_2
import androidx.compose.runtime.v0_2
import androidx.compose.runtime.v_2
import androidx.compose.ui.layout.i0
import androidx.compose.ui.o
import androidx.compose.ui.platform.g2_2
import androidx.compose.ui.text.j0_2
import di.n
import ge.y_2
import ge.z0_2
import app.chat.model.p_2
import app.discover.z_2

/**
 * Carries the case number plus two untyped values, arg and extra, that the chosen case reads;
 * their meaning depends on caseIndex.
 */
class DiscoverSectionComposables(
    @JvmField val caseIndex: Int,
    @JvmField val arg: Any?,
    @JvmField val extra: Any?,
) : n {
    /**
     * Fixes caseIndex at 2, so the String becomes the message line and extra becomes the action
     * given to e8.a_2.c. The parameter order is the reverse of the primary constructor's arg,
     * extra order.
     */
    constructor(extra: di.a_2, arg: String) : this(2, arg, extra)

    /**
     * Returns Unit in every case. composerValue must be a runtime j_2 and changedValue a non-null
     * Number, or the first casts of whichever case runs will throw.
     */
    override fun invoke(composerValue: Any?, changedValue: Any?): Any? {
        // Sentinel compared by identity with J() in cases 1 and 6; a match means no action is
        // stored yet, so a new one is built and saved with d0().
        val emptyMarker: v0_2 = androidx.compose.runtime.i_2.a
        val modifierCompanion: androidx.compose.ui.l_2 = androidx.compose.ui.l_2.b
        val unit: Unit = Unit
        // Any caseIndex outside 0–3 and 5–8, including 4, reaches the else branch, which casts arg
        // to z.e_2 and throws if the caller meant another case.
        when (caseIndex) {
            0 -> {
                val composer = composerValue as androidx.compose.runtime.j_2
                // Skip recomposition when nothing changed
                if (((changedValue as Number).toInt() and 3) == 2) {
                    val composerImpl = composer as androidx.compose.runtime.n
                    if (composerImpl.A()) {
                        composerImpl.N()
                        return unit
                    }
                }
                // A null section and a section whose b is null both end up as an empty string, so
                // n0.b_2.b always receives a non-null title.
                val section = arg as p_2?
                val title: String? = section?.b
                n0.b_2.b(title ?: "", extra as di.a_2?, null, composer, 0)
                return unit
            }

            1 -> {
                val composer = composerValue as androidx.compose.runtime.j_2
                if (((changedValue as Number).toInt() and 3) == 2) {
                    val composerImpl = composer as androidx.compose.runtime.n
                    if (composerImpl.A()) {
                        composerImpl.N()
                        return unit
                    }
                }
                val button = w.p_2.a
                val composerImpl = composer as androidx.compose.runtime.n
                // T(-183470691) and the p(false) after the read-or-replace step bracket the stored
                // action; the two calls belong together.
                composerImpl.T(-183470691)
                val platformService = arg as g2_2?
                val serviceChanged = composerImpl.f(platformService)
                val config = extra as EchoAppConfig?
                val invalid = serviceChanged or composerImpl.f(config)
                var remembered = composerImpl.J()
                // Builds a DeferredAction with code 10 only when f() flags a change in the
                // platform service or the config, or when nothing is stored yet. Otherwise the
                // earlier instance is reused, so the button gets the same onClick object across
                // recompositions.
                if (invalid || remembered === emptyMarker) {
                    remembered = DeferredAction(10, platformService, config)
                    composerImpl.d0(remembered)
                }
                val onClick = remembered as di.a_2?
                composerImpl.p(false)
                // The trailing 12582960 and 124 are passed unchanged; the content slot is
                // ForceUpdateComposables.updateButtonContent, and the modifier comes from j1_2.c
                // with 1.0f.
                button.a(
                    onClick, j1_2.c(modifierCompanion, 1.0f), false, null, null, null, null,
                    ForceUpdateComposables.updateButtonContent, composerImpl, 12582960, 124
                )
                return unit
            }

            2 -> {
                val composer = composerValue as androidx.compose.runtime.j_2
                if (((changedValue as Number).toInt() and 3) == 2) {
                    val composerImpl = composer as androidx.compose.runtime.n
                    if (composerImpl.A()) {
                        composerImpl.N()
                        return unit
                    }
                }
                // The same 8f is given to b_2.o on the row modifier and to j1_2.p for the gap
                // after the image, so changing it moves both.
                val spacing = 8f
                val rowModifier: o = androidx.compose.foundation.layout.b_2.l(
                    androidx.compose.foundation.layout.b_2.o(modifierCompanion, spacing),
                    IntrinsicSize.Max
                )
                val rowArrangement: q1_2 = androidx.compose.foundation.layout.j_2.a
                val centerVertically: androidx.compose.ui.h_2 = androidx.compose.ui.b_2.v
                val rowPolicy: g1_2 = f1_2.b(rowArrangement, centerVertically, composer, 0)
                val composerImpl = composer as androidx.compose.runtime.n
                // P is read before the node starts and compared with J() afterwards, so the
                // key-hash updater runs only when O is set or the stored value differs.
                val rowKeyHash = composerImpl.P
                val rowLocals: i1_2 = composerImpl.m()
                val rowMaterialized: o = androidx.compose.ui.a_2.c(composer, rowModifier)
                val nodeConstructor: di.a_2 = androidx.compose.ui.node.g.b
                // Opens the row node. When O is set, it is created through l() with
                // nodeConstructor; otherwise g0() is called. This X() is closed by the final
                // p(true) in this case.
                composerImpl.X()
                if (composerImpl.O) {
                    composerImpl.l(nodeConstructor)
                } else {
                    composerImpl.g0()
                }
                // The updaters are applied in a fixed order: measure policy, locals, key hash,
                // then modifier. Every child below is emitted only after all four are set.
                val setMeasurePolicy: n = androidx.compose.ui.node.g.f
                v_2.X(composer, setMeasurePolicy, rowPolicy)
                val setLocals: n = androidx.compose.ui.node.g.e
                v_2.X(composer, setLocals, rowLocals)
                val setKeyHash: n = androidx.compose.ui.node.g.g
                if (composerImpl.O || composerImpl.J() != rowKeyHash) {
                    androidx.privacysandbox.ads.adservices.java.internal.a_2.r(rowKeyHash, composerImpl, rowKeyHash, setKeyHash)
                }
                val setModifier: n = androidx.compose.ui.node.g.d
                v_2.X(composer, setModifier, rowMaterialized)
                // First row child, given a modifier built by b_2.o with 10f; the flags 432 and 8
                // are passed as they are.
                ba.g.a(
                    com.elvalia.acquisitionlib.e_2.m(),
                    androidx.compose.foundation.layout.b_2.o(modifierCompanion, 10f),
                    0L, composer, 432, 8
                )
                androidx.compose.foundation.layout.b_2.d(composer, j1_2.p(modifierCompanion, spacing))
                val columnArrangement: androidx.compose.foundation.layout.f_2 = androidx.compose.foundation.layout.j_2.e
                if (!(1.0f > 0.0)) {
                    throw IllegalArgumentException("invalid weight 1.0; must be greater than zero")
                }
                // Weight 1.0 with the flag true gives the text column the row width left over
                // after the image, the 8f gap and the trailing e8.a_2.c item.
                val columnModifier: o = LayoutWeightElement(1.0f, true).k(j1_2.b)
                val columnPolicy: t_2 = s.a(columnArrangement, androidx.compose.ui.b_2.y, composer, 6)
                val columnKeyHash = composerImpl.P
                val columnLocals: i1_2 = composerImpl.m()
                val columnMaterialized: o = androidx.compose.ui.a_2.c(composer, columnModifier)
                composerImpl.X()
                if (composerImpl.O) {
                    composerImpl.l(nodeConstructor)
                } else {
                    composerImpl.g0()
                }
                v_2.X(composer, setMeasurePolicy, columnPolicy)
                v_2.X(composer, setLocals, columnLocals)
                if (composerImpl.O || composerImpl.J() != columnKeyHash) {
                    androidx.privacysandbox.ads.adservices.java.internal.a_2.r(columnKeyHash, composerImpl, columnKeyHash, setKeyHash)
                }
                v_2.X(composer, setModifier, columnMaterialized)
                // The heading always comes from the attachment_upload_failure_title resource; only
                // the message line below depends on arg.
                val title = ei.a_2.b0(d0.b_2.attachment_upload_failure_title, composer)
                val typographyLocal: o2_2 = z.g.c
                o0_2.b(
                    title, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    (composerImpl.k(typographyLocal) as z.e_2).f, composer, 0, 0, 65534
                )
                val colorsLocal: o2_2 = z.c_2.a
                // The message colour is the colours' a(0.52) value, while the heading passes 0L
                // and keeps whatever colour its style f gives.
                val messageColor = (composerImpl.k(colorsLocal) as z.d_2).a(0.52)
                val messageStyle: j0_2 = (composerImpl.k(typographyLocal) as z.e_2).k
                // arg must be a String or null here; the secondary constructor always supplies a
                // String.
                o0_2.b(
                    arg as String?, null, messageColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    messageStyle, composer, 0, 0, 65530
                )
                // Closes the column opened at the second X(); the row stays open for the trailing
                // item.
                composerImpl.p(true)
                val containerColor = (composerImpl.k(colorsLocal) as z.d_2).n
                val contentColor = (composerImpl.k(colorsLocal) as z.d_2).m
                val alignElement = VerticalAlignElement(centerVertically)
                // extra is the action passed to e8.a_2.c together with container colour n and
                // content colour m. VerticalAlignElement reuses the row's centerVertically value.
                e8.a_2.c(containerColor, contentColor, extra as di.a_2?, alignElement, 0L, composer, 0, 16)
                // Closes the row node opened at the first X() of this case.
                composerImpl.p(true)
                return unit
            }

            3 -> {
                val composer = composerValue as androidx.compose.runtime.j_2
                if (((changedValue as Number).toInt() and 3) == 2) {
                    val composerImpl = composer as androidx.compose.runtime.n
                    if (composerImpl.A()) {
                        composerImpl.N()
                        return unit
                    }
                }
                // arg must be a non-null di.k_2; it is applied to extra, and its result is cast to
                // the modifier type o before n.a receives it, so a null result is passed on as
                // null.
                androidx.compose.foundation.layout.n.a(
                    (arg as di.k_2).invoke(extra as z0_2?) as o?,
                    composer,
                    0
                )
                return unit
            }

            // Case 4 (the paywall router's limit-paywall message) moved to DiscoverLambdas.

            5 -> {
                val composer = composerValue as androidx.compose.runtime.j_2
                if (((changedValue as Number).toInt() and 3) == 2) {
                    val composerImpl = composer as androidx.compose.runtime.n
                    if (composerImpl.A()) {
                        composerImpl.N()
                        return unit
                    }
                }
                // extra is the content and arg the modifier for y_2.a; both casts are nullable, so
                // either may be null at this point.
                val content = extra as androidx.compose.runtime.internal.a_2?
                y_2.a(arg as o?, null, content, composer, 0, 0)
                return unit
            }

            6 -> {
                val composer = composerValue as androidx.compose.runtime.j_2
                if (((changedValue as Number).toInt() and 3) == 2) {
                    val composerImpl = composer as androidx.compose.runtime.n
                    if (composerImpl.A()) {
                        composerImpl.N()
                        return unit
                    }
                }
                val composerImpl = composer as androidx.compose.runtime.n
                // Same read-or-replace step as case 1 under its own group key. A DeferredAction
                // with code 21 is built only when f() flags onSelect or value, or when J() returns
                // the empty marker.
                composerImpl.T(1746678945)
                val onSelect = arg as di.k_2?
                val selectChanged = composerImpl.f(onSelect)
                val value = extra as String?
                val invalid = selectChanged or composerImpl.f(value)
                var remembered = composerImpl.J()
                if (invalid || remembered === emptyMarker) {
                    remembered = DeferredAction(21, onSelect, value)
                    composerImpl.d0(remembered)
                }
                val onClick = remembered as di.a_2?
                composerImpl.p(false)
                // e8.a_2.e receives the stored action, so recompositions with an unchanged
                // onSelect and value hand it the same instance.
                e8.a_2.e(onClick, null, composerImpl, 0)
                return unit
            }

            7 -> {
                val composer = composerValue as androidx.compose.runtime.j_2
                if (((changedValue as Number).toInt() and 3) == 2) {
                    val composerImpl = composer as androidx.compose.runtime.n
                    if (composerImpl.A()) {
                        composerImpl.N()
                        return unit
                    }
                }
                if (!(1.0f > 0.0)) {
                    throw IllegalArgumentException("invalid weight 1.0; must be greater than zero")
                }
                // The first float given to b_2.s is w.v_2.c when arg is non-null and 0f otherwise.
                // arg is only tested for null here, never invoked; the 10 is passed unchanged.
                val boxModifier: o = androidx.compose.foundation.layout.b_2.s(
                    LayoutWeightElement(1.0f, true),
                    if ((arg as androidx.compose.runtime.internal.a_2?) != null) w.v_2.c else 0f,
                    0.0f,
                    0f,
                    0.0f,
                    10
                )
                // Box policy from n.e with b_2.a and false; the box node is then opened and set up
                // in the same updater order as the row in case 2.
                val boxPolicy: i0 = androidx.compose.foundation.layout.n.e(androidx.compose.ui.b_2.a, false)
                val composerImpl = composer as androidx.compose.runtime.n
                val boxKeyHash = composerImpl.P
                val boxLocals: i1_2 = composerImpl.m()
                val boxMaterialized: o = androidx.compose.ui.a_2.c(composer, boxModifier)
                val nodeConstructor: di.a_2 = androidx.compose.ui.node.g.b
                composerImpl.X()
                if (composerImpl.O) {
                    composerImpl.l(nodeConstructor)
                } else {
                    composerImpl.g0()
                }
                v_2.X(composer, androidx.compose.ui.node.g.f, boxPolicy)
                v_2.X(composer, androidx.compose.ui.node.g.e, boxLocals)
                val setKeyHash: n = androidx.compose.ui.node.g.g
                if (composerImpl.O || composerImpl.J() != boxKeyHash) {
                    androidx.privacysandbox.ads.adservices.java.internal.a_2.r(boxKeyHash, composerImpl, boxKeyHash, setKeyHash)
                }
                // After the modifier is set, extra is invoked as the box content. Its cast is
                // non-null, so a null extra throws after the node has already been opened.
                v_2.X(composer, androidx.compose.ui.node.g.d, boxMaterialized)
                (extra as androidx.compose.runtime.internal.a_2).invoke(composer, 0)
                // Closes the box node opened by X() above.
                composerImpl.p(true)
                return unit
            }

            8 -> {
                val composer = composerValue as androidx.compose.runtime.j_2
                if (((changedValue as Number).toInt() and 3) == 2) {
                    val composerImpl = composer as androidx.compose.runtime.n
                    if (composerImpl.A()) {
                        composerImpl.N()
                        return unit
                    }
                }
                val borderWidth = 1f
                val colorsLocal: o2_2 = z.c_2.a
                val composerImpl = composer as androidx.compose.runtime.n
                // Modifier chain from the inside out: d_2.g with width 1f, colour c(0.08) and
                // z_2.b, then j1_2.c with 1.0f, then s1_2.c with arg, then j1_2.d with z_2.c, and
                // finally selection a_2.b on the outside.
                val rowModifier: o = androidx.compose.foundation.selection.a_2.b(
                    j1_2.d(
                        s1_2.c(
                            j1_2.c(
                                androidx.compose.foundation.d_2.g(
                                    modifierCompanion,
                                    borderWidth,
                                    (composerImpl.k(colorsLocal) as z.d_2).c(0.08),
                                    z_2.b
                                ),
                                1.0f
                            ),
                            arg as t0_2?
                        ),
                        z_2.c
                    )
                )
                // Spacing comes from j_2.g(z_2.d) and alignment from b_2.v, the same value case 2
                // calls centerVertically.
                val rowPolicy: g1_2 = f1_2.b(
                    androidx.compose.foundation.layout.j_2.g(z_2.d),
                    androidx.compose.ui.b_2.v,
                    composer,
                    6
                )
                val rowKeyHash = composerImpl.P
                val rowLocals: i1_2 = composerImpl.m()
                val rowMaterialized: o = androidx.compose.ui.a_2.c(composer, rowModifier)
                val nodeConstructor: di.a_2 = androidx.compose.ui.node.g.b
                composerImpl.X()
                if (composerImpl.O) {
                    composerImpl.l(nodeConstructor)
                } else {
                    composerImpl.g0()
                }
                v_2.X(composer, androidx.compose.ui.node.g.f, rowPolicy)
                v_2.X(composer, androidx.compose.ui.node.g.e, rowLocals)
                val setKeyHash: n = androidx.compose.ui.node.g.g
                if (composerImpl.O || composerImpl.J() != rowKeyHash) {
                    androidx.privacysandbox.ads.adservices.java.internal.a_2.r(rowKeyHash, composerImpl, rowKeyHash, setKeyHash)
                }
                v_2.X(composer, androidx.compose.ui.node.g.d, rowMaterialized)
                // extra is invoked with this row scope, the composer and flag 6. Its cast is
                // non-null, so a null extra throws once the row node is open.
                val rowScope = androidx.compose.foundation.layout.i1_2.a
                (extra as androidx.compose.runtime.internal.a_2).invoke(rowScope, composer, 6)
                composerImpl.p(true)
                return unit
            }

            else -> {
                val composer = composerValue as androidx.compose.runtime.j_2
                if (((changedValue as Number).toInt() and 3) == 2) {
                    val composerImpl = composer as androidx.compose.runtime.n
                    if (composerImpl.A()) {
                        composerImpl.N()
                        return unit
                    }
                }
                // arg must be a non-null z.e_2; its field i is passed to o0_2.a with extra as the
                // content.
                o0_2.a((arg as z.e_2).i, extra as androidx.compose.runtime.internal.a_2?, composer, 0)
                return unit
            }
        }
    }
}
