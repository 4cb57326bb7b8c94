/*
 * Renders one of three Compose screen bodies from a single three-argument lambda, choosing the
 * body by the variant fixed at construction. Each secondary constructor packs its own arguments
 * into the shared fields content, handler, callback and extra, and invoke casts them back by
 * variant, so the type of each field depends on which constructor built the object. Invoke
 * receives an argument, a composer and a change mask. Variants 1 and 2 read the argument as
 * padding, while variant 0 ignores it. Callbacks are kept in composer slots through J and d0 and
 * rebuilt only when their inputs change; each T call is paired with p(false), and each X call with
 * p(true).
 */
package ai.echo.feature.discover

import ai.echo.app.navigation.NavigationAction
import ai.echo.core.data.util.DeferredAction
import ai.echo.core.ui.component.ColorDrawLambda
import ai.echo.core.ui.component.HomeScreenSlot
import ai.echo.core.ui.component.PaywallStateSetter
import ai.echo.core.ui.layout.DpSizeModifierKt
import ai.echo.feature.favorites.FavoritesContentLambda
import ai.echo.feature.favorites.FavoritesListContent
import ai.echo.feature.history.HistoryComposables
import ai.echo.feature.history.HistoryScreenKt
import androidx.compose.foundation.layout.FillElement
import androidx.compose.foundation.layout.j1_2
import androidx.compose.foundation.layout.s1_2
import androidx.compose.foundation.layout.w0
import androidx.compose.foundation.layout.y0_2
import androidx.compose.runtime.c1_2
import androidx.compose.runtime.i1_2
import androidx.compose.runtime.o2_2
import androidx.compose.runtime.v0_2
import androidx.compose.ui.layout.i0

/**
 * Composable content lambda shared by the discover, favorites and history screens.
 *
 * [variant] selects the content: 0 renders the first discover item, 1 renders the
 * favorites grids, 2 renders the history screen with its bottom bar.
 */
class DiscoverContentLambda private constructor(
    val variant: Int,
    val content: Any?,
    val handler: Any?,
    val enabled: Boolean,
    val onItemAction: Function1<*, *>,
    val callback: Function<*>,
    val extra: Any?
) : (Any?, Any?, Any?) -> Any? {

    /**
     * Builds the history body (variant 2). The modifier goes to content, the nullable history map
     * to handler, navigation to callback and scrollBehavior to extra, and the history branch of
     * invoke casts them back to exactly these types.
     */
    constructor(
        modifier: androidx.compose.ui.l_2,
        history: Map<*, *>?,
        enabled: Boolean,
        onItemAction: Function1<*, *>,
        navigation: NavigationAction,
        scrollBehavior: h0.f_2
    ) : this(2, modifier, history, enabled, onItemAction, navigation, scrollBehavior)

    /**
     * Builds the favorites body (variant 1). Items go to content and extraItems to extra, and
     * invoke picks a layout from which of the two lists are empty.
     */
    constructor(
        items: List<*>,
        extraItems: List<*>,
        enabled: Boolean,
        onItemAction: Function1<*, *>,
        handler: Function1<*, *>,
        callback: Function1<*, *>
    ) : this(1, items, handler, enabled, onItemAction, callback, extraItems)

    /**
     * Builds the single-card body (variant 0). onItemSelected is kept in extra and later bound to
     * the first item as the card's click action.
     */
    constructor(
        items: List<*>,
        enabled: Boolean,
        onItemAction: Function1<*, *>,
        handler: Function1<*, *>,
        callback: Function1<*, *>,
        onItemSelected: Function1<*, *>
    ) : this(0, items, handler, enabled, onItemAction, callback, onItemSelected)

    /**
     * Any variant other than 0 and 1 falls into the history branch, and every branch ends by
     * returning Unit.
     */
    override fun invoke(arg: Any?, composerArg: Any?, changedArg: Any?): Any? {
        when (variant) {
            0 -> {
                val composer = composerArg as androidx.compose.runtime.j_2
                val changed = (changedArg as Number).toInt()
                // When the mask bits 0x11 equal 16 (for example changed = 16) and A() returns
                // true, N() is called and nothing is drawn. Any other mask, such as 17, renders
                // the card.
                if ((changed and 0x11) == 16 && (composer as androidx.compose.runtime.n).A()) {
                    (composer as androidx.compose.runtime.n).N()
                } else {
                    // The list must be non-empty, because first() throws on an empty list. Later
                    // items in the list are not shown by this variant.
                    val item = (content as List<*>).first() as p.p_2
                    val composerImpl = composer as androidx.compose.runtime.n
                    composerImpl.T(-1147614496)
                    val onItemSelected = extra as Function1<*, *>
                    val invalid = composerImpl.f(onItemSelected) or composerImpl.f(item)
                    var remembered = composerImpl.J()
                    // The click action is rebuilt when f reports a change in onItemSelected or
                    // item, or when the slot still holds the empty sentinel on first composition.
                    // Otherwise the stored DeferredAction is reused, so the card receives the same
                    // instance across recompositions.
                    if (invalid || remembered === androidx.compose.runtime.i_2.a) {
                        remembered = DeferredAction(8, onItemSelected, item)
                        composerImpl.d0(remembered)
                    }
                    val onClick = remembered as Function0<*>
                    // This closes the group opened by T(-1147614496) before the card is emitted,
                    // so the card call sits outside that group.
                    composerImpl.p(false)
                    DiscoverSection.DiscoverItemCard(
                        item, enabled, onItemAction, handler as Function1<*, *>,
                        callback as Function1<*, *>, onClick, null, composerImpl, 0
                    )
                }
            }
            1 -> {
                val padding = arg as w0
                val composer = composerArg as androidx.compose.runtime.j_2
                val changed = (changedArg as Number).toInt()
                // If the caller left the two padding bits (mask 6) clear, they are filled from
                // f(padding): 4 when it reports a change and 2 otherwise. For changed = 16 this
                // gives dirty = 20 or 18.
                val dirty = if ((changed and 6) == 0) {
                    changed or (if ((composer as androidx.compose.runtime.n).f(padding)) 4 else 2)
                } else {
                    changed
                }
                // Continuing the example, 18 and 0x13 is 18, so the body is skipped when A() is
                // true. By contrast, 20 and 0x13 is 16, so the body always runs.
                if ((dirty and 0x13) == 18 && (composer as androidx.compose.runtime.n).A()) {
                    (composer as androidx.compose.runtime.n).N()
                } else {
                    val items = content as List<*>
                    val extraItems = extra as List<*>
                    // When both lists are non-empty, a combined layout is drawn through
                    // FavoritesContentLambda. When exactly one is non-empty, a single grid is
                    // drawn, and when both are empty only an empty group is emitted.
                    if (!items.isEmpty() && !extraItems.isEmpty()) {
                        val composerImpl = composer as androidx.compose.runtime.n
                        composerImpl.T(-996014538)
                        // Only two insets are taken from padding, c() and a(), passed as the
                        // second and fourth values. The other two positions are given 0.
                        val modifier: androidx.compose.ui.o = androidx.compose.foundation.layout.b_2.s(
                            androidx.compose.foundation.d_2.o(
                                j1_2.c,
                                androidx.compose.foundation.d_2.k(composerImpl), 14
                            ),
                            0.0f, padding.c(), 0.0f, padding.a(), 5
                        )
                        // The content lambda is wrapped under the fixed key -647205230 and
                        // receives the padding, both lists and all callbacks, so it lays out the
                        // two lists itself.
                        androidx.compose.foundation.layout.b_2.a(
                            modifier, null, false,
                            androidx.compose.runtime.internal.b_2.b(
                                -647205230,
                                FavoritesContentLambda(
                                    padding, items, enabled, onItemAction,
                                    handler as Function1<*, *>, callback as Function1<*, *>, extraItems
                                ),
                                composerImpl
                            ),
                            composerImpl, 3072, 6
                        )
                        composerImpl.p(false)
                    } else {
                        val empty: v0_2 = androidx.compose.runtime.i_2.a
                        val onItemCallback = callback as Function1<*, *>
                        val onItemHandler = handler as Function1<*, *>
                        if (!items.isEmpty()) {
                            val composerImpl = composer as androidx.compose.runtime.n
                            composerImpl.T(-993554068)
                            val cells = androidx.compose.foundation.lazy.grid.a_2(92)
                            val spacing = 16f
                            val rowSpacing: androidx.compose.foundation.layout.h_2 =
                                androidx.compose.foundation.layout.j_2.g(spacing)
                            val columnSpacing: androidx.compose.foundation.layout.h_2 =
                                androidx.compose.foundation.layout.j_2.g(spacing)
                            // The 16 edge padding on all four sides is merged with the incoming
                            // padding by xj.d_2.C, so the grid is inset by both.
                            val contentPadding: k0.a_2 =
                                xj.d_2.C(padding, y0_2(spacing, spacing, spacing, spacing))
                            val fill: FillElement = j1_2.c
                            composerImpl.T(1353432453)
                            // The grid content is rebuilt whenever the list, enabled or any of the
                            // three callbacks changes. The Boolean is checked with g and the
                            // objects with f.
                            val invalid = composerImpl.f(items) or composerImpl.g(enabled) or
                                composerImpl.f(onItemAction) or composerImpl.f(onItemHandler) or
                                composerImpl.f(onItemCallback)
                            var remembered = composerImpl.J()
                            if (invalid || remembered === empty) {
                                // Variant 0 of FavoritesListContent is given the items list. The
                                // extra-items grid below builds variant 1 with extraItems instead.
                                remembered = FavoritesListContent(
                                    0, onItemAction, handler as Function1<*, *>,
                                    callback as Function1<*, *>, content as List<*>, enabled
                                )
                                composerImpl.d0(remembered)
                            }
                            val gridContent = remembered as Function1<*, *>
                            composerImpl.p(false)
                            androidx.compose.foundation.lazy.grid.f_2.b(
                                cells, fill, null, contentPadding, false, columnSpacing, rowSpacing, null,
                                false, gridContent, composerImpl, 1769520, 404
                            )
                            // This closes the outer group opened by T(-993554068). The inner group
                            // was already closed just before the grid call.
                            composerImpl.p(false)
                        } else if (!extraItems.isEmpty()) {
                            val composerImpl = composer as androidx.compose.runtime.n
                            composerImpl.T(-992745712)
                            // This grid passes 186 to a_2 and uses 6 between cells, while keeping
                            // 16 at the edges. Its cells therefore sit closer together than in the
                            // items grid.
                            val cells = androidx.compose.foundation.lazy.grid.a_2(186)
                            val spacing = 6f
                            val rowSpacing: androidx.compose.foundation.layout.h_2 =
                                androidx.compose.foundation.layout.j_2.g(spacing)
                            val columnSpacing: androidx.compose.foundation.layout.h_2 =
                                androidx.compose.foundation.layout.j_2.g(spacing)
                            val edge = 16f
                            val contentPadding: k0.a_2 =
                                xj.d_2.C(padding, y0_2(edge, edge, edge, edge))
                            val fill: FillElement = j1_2.c
                            composerImpl.T(1353458498)
                            // The keys mirror the items grid, but extraItems replaces items, so a
                            // change to the items list alone does not rebuild this content.
                            val invalid = composerImpl.f(extraItems) or composerImpl.g(enabled) or
                                composerImpl.f(onItemAction) or composerImpl.f(onItemHandler) or
                                composerImpl.f(onItemCallback)
                            var remembered = composerImpl.J()
                            if (invalid || remembered === empty) {
                                remembered = FavoritesListContent(
                                    1, onItemAction, handler as Function1<*, *>,
                                    callback as Function1<*, *>, extra as List<*>, enabled
                                )
                                composerImpl.d0(remembered)
                            }
                            val gridContent = remembered as Function1<*, *>
                            composerImpl.p(false)
                            // Row and column arrangements are passed in the opposite order from
                            // the items grid. Both come from the same value of 6, so the resulting
                            // spacing is identical.
                            androidx.compose.foundation.lazy.grid.f_2.b(
                                cells, fill, null, contentPadding, false, rowSpacing, columnSpacing, null,
                                false, gridContent, composerImpl, 1769520, 404
                            )
                            composerImpl.p(false)
                        } else {
                            // With both lists empty nothing is drawn, but a group is still opened
                            // and closed, matching the T/p pairs of the other branches.
                            val composerImpl = composer as androidx.compose.runtime.n
                            composerImpl.T(-992005742)
                            composerImpl.p(false)
                        }
                    }
                }
            }
            else -> {
                val padding = arg as w0
                val composer = composerArg as androidx.compose.runtime.j_2
                val changed = (changedArg as Number).toInt()
                val dirty = if ((changed and 6) == 0) {
                    changed or (if ((composer as androidx.compose.runtime.n).f(padding)) 4 else 2)
                } else {
                    changed
                }
                if ((dirty and 0x13) == 18 && (composer as androidx.compose.runtime.n).A()) {
                    (composer as androidx.compose.runtime.n).N()
                } else {
                    val fill: FillElement = j1_2.c
                    (content as androidx.compose.ui.l_2).k(fill)
                    // The outer box modifier is built from the fill element and the padding. Its
                    // children are the history content and, aligned separately, the bottom bar.
                    val boxModifier: androidx.compose.ui.o =
                        s1_2.a(androidx.compose.foundation.layout.b_2.n(fill, padding), padding)
                    val measurePolicy: i0 =
                        androidx.compose.foundation.layout.n.e(androidx.compose.ui.b_2.a, false)
                    val composerImpl = composer as androidx.compose.runtime.n
                    // The compound key and local map are read before X opens the node, so that
                    // they can be written into the node afterwards.
                    val compoundKey = composerImpl.P
                    val localMap: i1_2 = composerImpl.m()
                    val materialized: androidx.compose.ui.o = androidx.compose.ui.a_2.c(composer, boxModifier)
                    val nodeConstructor: Function0<*> = androidx.compose.ui.node.g.b
                    composerImpl.X()
                    // When O is true, a new node is created with nodeConstructor, and otherwise g0
                    // is called instead. The measure policy, local map and modifier are then
                    // written in that order. The compound key is written only when the node is new
                    // or the stored key differs.
                    if (composerImpl.O) {
                        composerImpl.l(nodeConstructor)
                    } else {
                        composerImpl.g0()
                    }
                    val setMeasurePolicy: Function2<*, *, *> = androidx.compose.ui.node.g.f
                    androidx.compose.runtime.v_2.X(composer, setMeasurePolicy, measurePolicy)
                    val setLocalMap: Function2<*, *, *> = androidx.compose.ui.node.g.e
                    androidx.compose.runtime.v_2.X(composer, setLocalMap, localMap)
                    val setCompoundKey: Function2<*, *, *> = androidx.compose.ui.node.g.g
                    if (composerImpl.O || composerImpl.J() != compoundKey) {
                        androidx.privacysandbox.ads.adservices.java.internal.a_2.r(
                            compoundKey, composerImpl, compoundKey, setCompoundKey
                        )
                    }
                    val setModifier: Function2<*, *, *> = androidx.compose.ui.node.g.d
                    androidx.compose.runtime.v_2.X(composer, setModifier, materialized)
                    val boxScope = androidx.compose.foundation.layout.q_2.a
                    composerImpl.T(512337809)
                    var rememberedSize = composerImpl.J()
                    val empty: v0_2 = androidx.compose.runtime.i_2.a
                    if (rememberedSize === empty) {
                        // The size holder is remembered with no keys, so it is created once,
                        // starting from n3.g(0L), and then kept across recompositions.
                        rememberedSize = androidx.compose.runtime.v_2.M(n3.g(0L))
                        composerImpl.d0(rememberedSize)
                    }
                    // Measured size of the bottom bar, used as bottom padding of the history content
                    val bottomBarSize = rememberedSize as c1_2
                    composerImpl.p(false)
                    val companionModifier = androidx.compose.ui.l_2.b
                    val history = handler as Map<*, *>?
                    if (history == null) {
                        composerImpl.T(-1297316689)
                        composerImpl.p(false)
                    } else if (history.isEmpty()) {
                        composerImpl.T(-1297232865)
                        HistoryScreenKt.HistoryEmptyState(
                            androidx.compose.foundation.layout.b_2.s(
                                companionModifier, 0.0f, 0.0f, 0.0f,
                                n3.g.b((bottomBarSize.value as n3.g).a), 7
                            ),
                            composer, 0
                        )
                        composerImpl.p(false)
                    } else {
                        composerImpl.T(-1297132828)
                        val listPadding: y0_2 = androidx.compose.foundation.layout.b_2.c(
                            0.0f, 0.0f, 0.0f,
                            n3.g.b((bottomBarSize.value as n3.g).a), 7
                        )
                        HistoryScreenKt.HistoryList(history, enabled, onItemAction, null, listPadding, composer, 0)
                        composerImpl.p(false)
                    }
                    val colorLocal: o2_2 = z.c_2.a
                    // The scrim color is derived from the color read through colorLocal together
                    // with 0.95f, and it is computed again on every pass through this body.
                    val scrimColor = androidx.compose.ui.graphics.x_2.b(
                        0.95f,
                        ((composer as androidx.compose.runtime.n).k(colorLocal) as z.d_2).a
                    )
                    val barAlignment: androidx.compose.ui.i_2 = androidx.compose.ui.b_2.e
                    composerImpl.T(512359680)
                    var rememberedSetter = composerImpl.J()
                    if (rememberedSetter === empty) {
                        // The setter is remembered once and writes into bottomBarSize. Passed to
                        // onSizeChangedDp, it lets the bar's measured size reach the bottom
                        // padding used by the history content above.
                        rememberedSetter = PaywallStateSetter(bottomBarSize, 8)
                        composerImpl.d0(rememberedSetter)
                    }
                    val onSizeChanged = rememberedSetter as Function1<*, *>
                    composerImpl.p(false)
                    // The bar reports its size through onSizeChangedDp and is aligned in the box
                    // scope with b_2.t. The result is then passed to j1_2.c with 1.0f.
                    val barModifier: androidx.compose.ui.o = j1_2.c(
                        boxScope.b(
                            DpSizeModifierKt.onSizeChangedDp(companionModifier, onSizeChanged),
                            androidx.compose.ui.b_2.t
                        ),
                        1.0f
                    )
                    composerImpl.T(512363716)
                    val colorChanged = composerImpl.e(scrimColor)
                    var rememberedDraw = composerImpl.J()
                    // The draw lambda is rebuilt only when e reports that scrimColor changed.
                    // Until then, the stored ColorDrawLambda is reused.
                    if (colorChanged || rememberedDraw === empty) {
                        rememberedDraw = ColorDrawLambda(scrimColor, 7)
                        composerImpl.d0(rememberedDraw)
                    }
                    val onDraw = rememberedDraw as Function1<*, *>
                    composerImpl.p(false)
                    // The scrim draw is attached to the bar modifier first, and b_2.q is then
                    // applied with 20f as its second value.
                    val barContainer: androidx.compose.ui.o = androidx.compose.foundation.layout.b_2.q(
                        androidx.compose.ui.draw.a_2.f(barModifier, onDraw), 0.0f, 20f, 1
                    )
                    val barPolicy: i0 = androidx.compose.foundation.layout.n.e(barAlignment, false)
                    val barKey = composerImpl.P
                    val barLocalMap: i1_2 = composerImpl.m()
                    val barMaterialized: androidx.compose.ui.o = androidx.compose.ui.a_2.c(composer, barContainer)
                    composerImpl.X()
                    // A second node is emitted in the same way as the outer box, reusing
                    // nodeConstructor and the same setters, but with barPolicy aligned at
                    // barAlignment.
                    if (composerImpl.O) {
                        composerImpl.l(nodeConstructor)
                    } else {
                        composerImpl.g0()
                    }
                    androidx.compose.runtime.v_2.X(composer, setMeasurePolicy, barPolicy)
                    androidx.compose.runtime.v_2.X(composer, setLocalMap, barLocalMap)
                    if (composerImpl.O || composerImpl.J() != barKey) {
                        androidx.privacysandbox.ads.adservices.java.internal.a_2.r(
                            barKey, composerImpl, barKey, setCompoundKey
                        )
                    }
                    androidx.compose.runtime.v_2.X(composer, setModifier, barMaterialized)
                    val bottomBar = w.p_2.a
                    val titleContent = HistoryComposables.titleContent
                    // extra is cast to h0.f_2 here, so this branch depends on the constructor that
                    // stores scrollBehavior in extra.
                    val scrollBehavior = extra as h0.f_2
                    val actions = androidx.compose.runtime.internal.b_2.b(
                        88562088,
                        HomeScreenSlot(scrollBehavior, 5), composer
                    )
                    // The callback must be a NavigationAction, which only the history constructor
                    // stores. titleContent and the keyed actions slot built from HomeScreenSlot
                    // are passed alongside it.
                    bottomBar.b(
                        callback as NavigationAction, titleContent, actions, null, false, null, null, null,
                        composer, 432, 248
                    )
                    // The first p(true) closes the bar node and the second closes the outer box
                    // node, the reverse of the order in which they were opened.
                    composerImpl.p(true)
                    composerImpl.p(true)
                }
            }
        }
        return Unit
    }
}
