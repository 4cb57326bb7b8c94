/*
 * Emits a horizontal row layout node with two buttons of equal weight, spaced 16 dp apart. The
 * invoke method skips when nothing changed. Otherwise it creates or reuses the row node, applies
 * its measure policy, locals, key hash and modifier, then emits the two buttons and closes the
 * node. The first button calls onAction directly, while the second calls an OpenAppSettingsAction
 * remembered from onAction and extra, with a last argument of 0 or 1 depending on the branch. Kind
 * 0 and any other kind differ in button contents, group key and that argument, and both pass false
 * as the third argument of each button call.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class, androidx.compose.ui.ExperimentalComposeUiApi::class)
package ai.echo.core.ui.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.unit.dp

/**
 * Row with two equally weighted buttons; [kind] selects the button contents and the second button's action.
 */
class WeightedRowContent(
    val onAction: () -> Unit,
    val extra: p0.d_2,
    val kind: Int
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // Kind 0 takes the first branch, and any other value, such as 2, takes the else branch.
        when (kind) {
            0 -> {
                // If the low two bits of changed equal 2 and the composer may skip, the previous
                // row is kept and no node is started, so endNode must not run.
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val arrangement = Arrangement.spacedBy(16.dp)
                    val modifier = androidx.compose.foundation.layout.j1_2.c(Modifier, 1.0f)
                    val measurePolicy = androidx.compose.foundation.layout.f1_2.b(
                        arrangement,
                        androidx.compose.ui.b_2.v,
                        composer,
                        6
                    )
                    // Row layout node: create or reuse it, then apply its properties
                    val keyHash = composer.compoundKeyHash
                    val localMap = composer.currentCompositionLocalMap
                    // Composed modifier elements are resolved here, before the node is started.
                    val materialized = composer.materialize(modifier)
                    val factory = ComposeUiNode.Constructor
                    // This call must pair with the endNode below; a new node is created only while
                    // inserting, and otherwise the current one is reused.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    // Each set applies only on insert or when the value differs from the one last
                    // applied.
                    Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                    val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                    // The key hash is stored in a slot so the node is updated only when it is new
                    // or the hash changed.
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        composer.updateRememberedValue(keyHash)
                        composer.apply(keyHash, setKeyHash)
                    }
                    Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)
                    val buttons = w.p_2.a
                    require(1.0f > 0.0) { "invalid weight 1.0; must be greater than zero" }
                    // Weight 1 with fill on both buttons splits the free width evenly: a 316 dp
                    // row leaves 300 dp after the 16 dp gap, so each button gets 150 dp.
                    val element = LayoutWeightElement(1.0f, true)
                    val content = ComponentLambdas.buttonLambda
                    // The same reference goes to the first button and serves as a key for the
                    // remembered second action.
                    val action = onAction
                    buttons.f(action, element, false, null, null, null, null, content, composer, 12582912, 124)
                    // remembered click action for the second button
                    composer.startReplaceGroup(-822206115)
                    // Using or instead of || makes both changed calls run, so both values stay
                    // recorded in their slots on every pass.
                    val invalid = composer.changed(action) or composer.changed(extra)
                    var remembered = composer.rememberedValue()
                    // A new action is built on first composition or when action or extra changed,
                    // and otherwise the stored instance is kept.
                    if (invalid || remembered == Composer.Empty) {
                        remembered = OpenAppSettingsAction(action, extra, 0)
                        composer.updateRememberedValue(remembered)
                    }
                    // The remembered slot is untyped, so the stored action is cast back to a
                    // function.
                    val secondAction = remembered as () -> Unit
                    composer.endReplaceGroup()
                    require(1.0f > 0.0) { "invalid weight 1.0; must be greater than zero" }
                    // The weight element is built inline here, equal to the first button's, so
                    // both halves stay the same size.
                    buttons.a(
                        secondAction,
                        LayoutWeightElement(1.0f, true),
                        false,
                        null,
                        null,
                        null,
                        null,
                        ComponentLambdas.cardLambda,
                        composer,
                        12582912,
                        124
                    )
                    // Closes the row node started above, making both buttons its children.
                    composer.endNode()
                }
            }
            else -> {
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // This branch builds the same row as kind 0, with contents from
                    // ComposableLambdaCache and its own group key.
                    val arrangement = Arrangement.spacedBy(16.dp)
                    val modifier = androidx.compose.foundation.layout.j1_2.c(Modifier, 1.0f)
                    val measurePolicy = androidx.compose.foundation.layout.f1_2.b(
                        arrangement,
                        androidx.compose.ui.b_2.v,
                        composer,
                        6
                    )
                    // Row layout node: create or reuse it, then apply its properties
                    val keyHash = composer.compoundKeyHash
                    val localMap = composer.currentCompositionLocalMap
                    val materialized = composer.materialize(modifier)
                    val factory = ComposeUiNode.Constructor
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                    val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        composer.updateRememberedValue(keyHash)
                        composer.apply(keyHash, setKeyHash)
                    }
                    Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)
                    val buttons = w.p_2.a
                    require(1.0f > 0.0) { "invalid weight 1.0; must be greater than zero" }
                    val element = LayoutWeightElement(1.0f, true)
                    val content = ComposableLambdaCache.headerLambda
                    val action = onAction
                    buttons.f(action, element, false, null, null, null, null, content, composer, 12582912, 124)
                    // remembered click action for the second button
                    composer.startReplaceGroup(-699373514)
                    // Keyed on the same two values as kind 0, but inside a group with a different
                    // key, so the two branches never reuse each other's action.
                    val invalid = composer.changed(action) or composer.changed(extra)
                    var remembered = composer.rememberedValue()
                    if (invalid || remembered == Composer.Empty) {
                        // The action here is built with 1 where kind 0 passes 0.
                        remembered = OpenAppSettingsAction(action, extra, 1)
                        composer.updateRememberedValue(remembered)
                    }
                    val secondAction = remembered as () -> Unit
                    composer.endReplaceGroup()
                    require(1.0f > 0.0) { "invalid weight 1.0; must be greater than zero" }
                    // The second button uses bodyLambda as its content and the remembered action
                    // as its click.
                    buttons.a(
                        secondAction,
                        LayoutWeightElement(1.0f, true),
                        false,
                        null,
                        null,
                        null,
                        null,
                        ComposableLambdaCache.bodyLambda,
                        composer,
                        12582912,
                        124
                    )
                    // Ends the row node for this branch, matching its startReusableNode.
                    composer.endNode()
                }
            }
        }
    }
}
