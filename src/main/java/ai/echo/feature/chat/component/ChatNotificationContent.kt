/*
 * Renders one of several bodies picked by `variant`. Variants 0 and 1 build a full-width row whose
 * weighted column stacks a title and a faded description, followed by a trailing action that calls
 * `onAction`. Every other variant draws one `listActionButton` that calls `onAction`. The class is
 * itself the content function: it takes a scope, the composer and a `changed` bitmask, and casts
 * the scope to the type each branch expects. Row and column are emitted by hand on the composer,
 * with the same `g` setters applied in the same order for both.
 */
package ai.echo.feature.chat.component

import ai.echo.core.ui.component.listActionButton
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.layout.VerticalAlignElement
import androidx.compose.foundation.layout.f1_2
import androidx.compose.foundation.layout.g1_2
import androidx.compose.foundation.layout.j1_2
import androidx.compose.material3.o0_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.i1_2
import androidx.compose.ui.Modifier
import resources.R
import strings.stringResource
import text.annotatedStringResource
import theme.Colors
import theme.LocalColors
import theme.LocalTypography
import theme.Typography

/**
 * Content of the chat notifications (variants 0 and 1) and of the list action item (other variants).
 */
class ChatNotificationContent(
    @JvmField val variant: Int,
    @JvmField val onAction: () -> Unit,
) : (Any?, Composer, Int) -> Unit {

    /**
     * `variant` is fixed at construction, so each instance always takes the same branch. Variants
     * 0 and 1 run the same layout steps and differ only in their title and their action
     * composable. Variant 2 and the `else` branch are identical.
     */
    override fun invoke(scope: Any?, composer: Composer, changed: Int) {
        when (variant) {
            0 -> {
                // Both notification variants need the scope to be an `l_2`. Passing any other type
                // throws a ClassCastException here, before anything is emitted. The cast scope is
                // not used afterwards.
                scope as androidx.compose.animation.l_2
                val modifier = Modifier
                // The row modifier and the row policy are built before any node is emitted. The
                // key hash and the locals are also read from the composer first, so they describe
                // the state just before the row's `X()` call.
                val rowModifier: Modifier = j1_2.c(modifier, 1.0f)
                val rowPolicy: g1_2 = f1_2.b(androidx.compose.foundation.layout.j_2.a, androidx.compose.ui.b_2.v, composer, 0)
                val composerImpl = composer as androidx.compose.runtime.n
                val rowKeyHash = composerImpl.P
                val rowLocals: i1_2 = composerImpl.m()
                val materializedRow: Modifier = androidx.compose.ui.a_2.c(composer, rowModifier)
                val nodeFactory = androidx.compose.ui.node.g.b
                // Row node holding the text column and the trailing action
                composerImpl.X()
                // When `O` is set, a new node is made from `nodeFactory`. Otherwise `g0()` is
                // called on the composer. The setters below run in either case.
                if (composerImpl.O) {
                    composerImpl.l(nodeFactory)
                } else {
                    composerImpl.g0()
                }
                val setMeasurePolicy = androidx.compose.ui.node.g.f
                androidx.compose.runtime.v_2.X(composer, setMeasurePolicy, rowPolicy)
                val setLocals = androidx.compose.ui.node.g.e
                androidx.compose.runtime.v_2.X(composer, setLocals, rowLocals)
                val setKeyHash = androidx.compose.ui.node.g.g
                // The key-hash setter runs only when `O` is set or when `J()` no longer equals the
                // hash read before the node. If neither holds, the stored hash is left as is.
                if (composerImpl.O || composerImpl.J() != rowKeyHash) {
                    androidx.privacysandbox.ads.adservices.java.internal.a_2.r(rowKeyHash, composerImpl, rowKeyHash, setKeyHash)
                }
                val setModifier = androidx.compose.ui.node.g.d
                androidx.compose.runtime.v_2.X(composer, setModifier, materializedRow)
                // This guard throws IllegalArgumentException for a weight of zero or less. With
                // the weight of 1.0 used here it always passes. Any new weight must stay above
                // zero, or the notification throws while composing.
                if (!(1.0f > 0.0)) {
                    throw IllegalArgumentException("invalid weight 1.0; must be greater than zero")
                }
                // The `true` flag is passed together with the 1.0 weight. Applying this weight to
                // the column lets the column take the row's remaining width beside the 16 spacer
                // and the action.
                val weight = LayoutWeightElement(1.0f, true)
                val columnPolicy: androidx.compose.foundation.layout.t_2 = androidx.compose.foundation.layout.s.a(
                    androidx.compose.foundation.layout.j_2.c,
                    androidx.compose.ui.b_2.y, composer, 0
                )
                val columnKeyHash = composerImpl.P
                val columnLocals: i1_2 = composerImpl.m()
                // The column repeats the row's sequence: read the hash and the locals, make or
                // reuse the node, then apply the policy, locals, key hash and modifier. It reuses
                // the same `nodeFactory` and setter objects.
                val materializedColumn: Modifier = androidx.compose.ui.a_2.c(composer, weight)
                // Weighted column with title and description
                composerImpl.X()
                if (composerImpl.O) {
                    composerImpl.l(nodeFactory)
                } else {
                    composerImpl.g0()
                }
                androidx.compose.runtime.v_2.X(composer, setMeasurePolicy, columnPolicy)
                androidx.compose.runtime.v_2.X(composer, setLocals, columnLocals)
                if (composerImpl.O || composerImpl.J() != columnKeyHash) {
                    androidx.privacysandbox.ads.adservices.java.internal.a_2.r(columnKeyHash, composerImpl, columnKeyHash, setKeyHash)
                }
                androidx.compose.runtime.v_2.X(composer, setModifier, materializedColumn)
                // In variant 0 the title is an annotated string styled with the theme's accent
                // color. It is drawn with `o0_2.c`, while the description and variant 1's title go
                // through `o0_2.b`.
                val titleRes = R.string.chat_image_generation_notification_title
                val accent = (composerImpl.k(LocalColors) as Colors).accent
                // Only the accent color is set in the style. The other arguments are left at their
                // zero or null defaults.
                val title = annotatedStringResource(
                    titleRes,
                    androidx.compose.ui.text.b0(
                        accent, 0L, null, null, null, null, null, 0L, null, null, null,
                        0L, null, null, 65534
                    ), composer, 0
                )
                o0_2.c(
                    title, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                    (composerImpl.k(LocalTypography) as Typography).title, composer, 0, 0, 131070
                )
                // A spacer built from `j1_2.d(modifier, 4)` sits between the title and the
                // description.
                androidx.compose.foundation.layout.b_2.d(composer, j1_2.d(modifier, 4))
                // The description uses the theme color with alpha 0.52 and the body typography.
                // Variant 1 draws its description the same way.
                o0_2.b(
                    stringResource(R.string.chat_image_generation_notification_description, composer), null,
                    (composerImpl.k(LocalColors) as Colors).withAlpha(0.52), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    (composerImpl.k(LocalTypography) as Typography).body, composer, 0, 0, 65530
                )
                // This `p(true)` matches the column's `X()`. The spacer and the action after it
                // are therefore emitted beside the column inside the row, not under the
                // description.
                composerImpl.p(true)
                // A spacer built from `j1_2.p(modifier, 16)` separates the text column from the
                // action.
                androidx.compose.foundation.layout.b_2.d(composer, j1_2.p(modifier, 16))
                val centerVertically: androidx.compose.ui.h_2 = androidx.compose.ui.b_2.w
                val actionAlignment = VerticalAlignElement(centerVertically)
                // The action is wrapped in a `VerticalAlignElement` with `b_2.w`. `onAction` is
                // handed straight through, so tapping the action calls the lambda given to this
                // class.
                imageGenerationNotificationAction(onAction, actionAlignment, null, composer, 0)
                // This second `p(true)` matches the row's `X()`. Removing it, or swapping it with
                // the one above, would leave the nesting of the row and the column unbalanced.
                composerImpl.p(true)
            }
            1 -> {
                scope as androidx.compose.animation.l_2
                val modifier = Modifier
                val rowModifier: Modifier = j1_2.c(modifier, 1.0f)
                val rowPolicy: g1_2 = f1_2.b(androidx.compose.foundation.layout.j_2.a, androidx.compose.ui.b_2.v, composer, 0)
                val composerImpl = composer as androidx.compose.runtime.n
                val rowKeyHash = composerImpl.P
                val rowLocals: i1_2 = composerImpl.m()
                val materializedRow: Modifier = androidx.compose.ui.a_2.c(composer, rowModifier)
                val nodeFactory = androidx.compose.ui.node.g.b
                // Row node holding the text column and the trailing action
                composerImpl.X()
                if (composerImpl.O) {
                    composerImpl.l(nodeFactory)
                } else {
                    composerImpl.g0()
                }
                val setMeasurePolicy = androidx.compose.ui.node.g.f
                androidx.compose.runtime.v_2.X(composer, setMeasurePolicy, rowPolicy)
                val setLocals = androidx.compose.ui.node.g.e
                androidx.compose.runtime.v_2.X(composer, setLocals, rowLocals)
                val setKeyHash = androidx.compose.ui.node.g.g
                if (composerImpl.O || composerImpl.J() != rowKeyHash) {
                    androidx.privacysandbox.ads.adservices.java.internal.a_2.r(rowKeyHash, composerImpl, rowKeyHash, setKeyHash)
                }
                val setModifier = androidx.compose.ui.node.g.d
                androidx.compose.runtime.v_2.X(composer, setModifier, materializedRow)
                if (!(1.0f > 0.0)) {
                    throw IllegalArgumentException("invalid weight 1.0; must be greater than zero")
                }
                val weight = LayoutWeightElement(1.0f, true)
                val columnPolicy: androidx.compose.foundation.layout.t_2 = androidx.compose.foundation.layout.s.a(
                    androidx.compose.foundation.layout.j_2.c,
                    androidx.compose.ui.b_2.y, composer, 0
                )
                val columnKeyHash = composerImpl.P
                val columnLocals: i1_2 = composerImpl.m()
                val materializedColumn: Modifier = androidx.compose.ui.a_2.c(composer, weight)
                // Weighted column with title and description
                composerImpl.X()
                if (composerImpl.O) {
                    composerImpl.l(nodeFactory)
                } else {
                    composerImpl.g0()
                }
                androidx.compose.runtime.v_2.X(composer, setMeasurePolicy, columnPolicy)
                androidx.compose.runtime.v_2.X(composer, setLocals, columnLocals)
                if (composerImpl.O || composerImpl.J() != columnKeyHash) {
                    androidx.privacysandbox.ads.adservices.java.internal.a_2.r(columnKeyHash, composerImpl, columnKeyHash, setKeyHash)
                }
                androidx.compose.runtime.v_2.X(composer, setModifier, materializedColumn)
                // Unlike variant 0, this title is a plain string resource with no accent style. It
                // is drawn with `o0_2.b`.
                val title = stringResource(R.string.chat_unauthorized_image_generation_failure_title, composer)
                o0_2.b(
                    title, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    (composerImpl.k(LocalTypography) as Typography).title, composer, 0, 0, 65534
                )
                androidx.compose.foundation.layout.b_2.d(composer, j1_2.d(modifier, 4))
                o0_2.b(
                    stringResource(R.string.chat_unauthorized_image_generation_failure_description, composer), null,
                    (composerImpl.k(LocalColors) as Colors).withAlpha(0.52), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                    null, (composerImpl.k(LocalTypography) as Typography).body, composer, 0, 0, 65530
                )
                composerImpl.p(true)
                androidx.compose.foundation.layout.b_2.d(composer, j1_2.p(modifier, 16))
                val centerVertically: androidx.compose.ui.h_2 = androidx.compose.ui.b_2.w
                val actionAlignment = VerticalAlignElement(centerVertically)
                // Same placement as variant 0, but it shows the unauthorized-failure action.
                unauthorizedImageGenerationAction(onAction, actionAlignment, null, composer, 0)
                composerImpl.p(true)
            }
            2 -> {
                // List variants expect a `b_2` scope. Any other scope throws a ClassCastException.
                scope as androidx.compose.foundation.lazy.b_2
                // Drawing is skipped only when `changed` masked with 0x11 equals 16 and `A()`
                // returns true; then `N()` is called instead. For example, changed 0x10 gives 16
                // and may skip, while 0x11 gives 17 and always draws.
                if ((changed and 0x11) == 16 && (composer as androidx.compose.runtime.n).A()) {
                    (composer as androidx.compose.runtime.n).N()
                } else {
                    // The padding modifier gets 16 and 12 and is then passed to `j1_2.c` with 1.0,
                    // the same call the row uses for its modifier.
                    val itemModifier: Modifier = j1_2.c(
                        androidx.compose.foundation.layout.b_2.p(Modifier, 16, 12), 1.0f
                    )
                    // The value 48 is passed as the changed flags for the button call.
                    listActionButton(onAction, itemModifier, null, null, composer, 48)
                }
            }
            else -> {
                scope as androidx.compose.foundation.lazy.b_2
                if ((changed and 0x11) == 16 && (composer as androidx.compose.runtime.n).A()) {
                    (composer as androidx.compose.runtime.n).N()
                } else {
                    val itemModifier: Modifier = j1_2.c(
                        androidx.compose.foundation.layout.b_2.p(Modifier, 16, 12), 1.0f
                    )
                    listActionButton(onAction, itemModifier, null, null, composer, 48)
                }
            }
        }
    }
}
