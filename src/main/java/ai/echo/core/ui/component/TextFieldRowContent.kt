/*
 * Emits a horizontal row layout node holding two buttons of equal weight, spaced 16 dp apart, for
 * a text field whose state is passed in. The invoke method skips when nothing changed. Otherwise
 * it creates or reuses the row node, applies its measure policy, composition locals, key hash and
 * modifier, emits both buttons inside it, and closes the node. The first button runs action
 * directly, while the second runs a wrapper remembered from onValueChange and state. Kind 0 and
 * every other kind differ only in button contents, wrapper type and the flag passed to the second
 * button.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class, androidx.compose.ui.ExperimentalComposeUiApi::class)
package ai.echo.core.ui.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Updater
import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import ai.echo.feature.settings.SettingsSingletons
import ai.echo.core.data.util.DeferredAction

/**
 * Row with two equally weighted buttons around a text field state; [kind] selects contents and actions.
 */
class TextFieldRowContent(
    val action: () -> Unit,
    val onValueChange: (String) -> Unit,
    val state: MutableState<TextFieldValue>,
    val kind: Int
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // Kind 0 takes the first branch, and any other value, such as 1 or -1, takes the else
        // branch.
        when (kind) {
            0 -> {
                // When the low two bits of changed equal 2 and the composer allows skipping,
                // nothing is emitted and the previous row stays in place. This path never starts a
                // node, so it must not reach endNode.
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val arrangement = Arrangement.spacedBy(16.dp)
                    val modifier = androidx.compose.foundation.layout.j1_2.c(Modifier, 1.0f)
                    // The measure policy is built from the 16 dp arrangement before the node is
                    // started, and it is set on the node below.
                    val measurePolicy = androidx.compose.foundation.layout.f1_2.b(
                        arrangement,
                        androidx.compose.ui.b_2.v,
                        composer,
                        6
                    )
                    // Row layout node: create or reuse it, then apply its properties
                    val keyHash = composer.compoundKeyHash
                    val localMap = composer.currentCompositionLocalMap
                    // materialize resolves any composed modifier elements against this composer,
                    // so the node receives a plain modifier chain.
                    val materialized = composer.materialize(modifier)
                    val factory = ComposeUiNode.Constructor
                    // This call must pair with the endNode at the end of the branch. On first
                    // composition a new node is built from the constructor; otherwise the existing
                    // node is reused.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    // Updater.set applies a value only on insert or when it differs from the value
                    // last applied, so recomposing with the same policy and locals does no node
                    // work.
                    Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                    val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                    // The key hash is kept in a slot and written to the node only when the node is
                    // new or the stored hash differs from the current compound key.
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        composer.updateRememberedValue(keyHash)
                        composer.apply(keyHash, setKeyHash)
                    }
                    Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)
                    val buttons = w.p_2.a
                    val padding = androidx.compose.foundation.layout.b_2.b(3, 0.0f)
                    require(1.0f > 0.0) { "invalid weight 1.0; must be greater than zero" }
                    // Both buttons get weight 1 with fill, so each takes half the width left after
                    // the 16 dp gap.
                    val element = LayoutWeightElement(1.0f, true)
                    val content = ChatComposableLambdas.lambda9
                    buttons.f(action, element, false, null, null, padding, null, content, composer, 12779520, 92)
                    // second button is enabled only when the text is not blank
                    val enabled = state.value.text.isNotBlank()
                    val padding1 = androidx.compose.foundation.layout.b_2.b(3, 0.0f)
                    require(1.0f > 0.0) { "invalid weight 1.0; must be greater than zero" }
                    val element1 = LayoutWeightElement(1.0f, true)
                    // A replace group with its own key keeps this remembered wrapper's slot apart
                    // from the else branch's slot.
                    composer.startReplaceGroup(581547238)
                    // Non-short-circuit or makes both changed calls run, so each argument is
                    // recorded every pass; with || a change in onValueChange would leave the
                    // record for state stale.
                    val invalid = composer.changed(onValueChange) or composer.changed(state)
                    var remembered = composer.rememberedValue()
                    // The wrapper is rebuilt on first composition (Composer.Empty) or when either
                    // input changed, and otherwise the same instance is reused.
                    if (invalid || remembered == Composer.Empty) {
                        remembered = ActionLambda(2, onValueChange, state)
                        composer.updateRememberedValue(remembered)
                    }
                    // The slot holds Any?, so the stored wrapper is cast back to a function.
                    val secondAction = remembered as () -> Unit
                    composer.endReplaceGroup()
                    // The second button receives the remembered wrapper, its own weight element
                    // and the enabled flag computed from the text.
                    buttons.a(
                        secondAction,
                        element1,
                        enabled,
                        null,
                        null,
                        padding1,
                        null,
                        ChatComposableLambdas.lambda10,
                        composer,
                        12779520,
                        88
                    )
                    // Closes the row node opened by startReusableNode, so both buttons above
                    // become its children.
                    composer.endNode()
                }
            }
            else -> {
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // This branch builds the same row as kind 0; only the button contents, the
                    // wrapper type and the flag for the second button differ.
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
                    val padding = androidx.compose.foundation.layout.b_2.b(3, 0.0f)
                    require(1.0f > 0.0) { "invalid weight 1.0; must be greater than zero" }
                    val element = LayoutWeightElement(1.0f, true)
                    // Button contents come from SettingsSingletons instead of
                    // ChatComposableLambdas.
                    val content = SettingsSingletons.ITEM_ONE
                    buttons.f(action, element, false, null, null, padding, null, content, composer, 12779520, 92)
                    val padding1 = androidx.compose.foundation.layout.b_2.b(3, 0.0f)
                    require(1.0f > 0.0) { "invalid weight 1.0; must be greater than zero" }
                    val element1 = LayoutWeightElement(1.0f, true)
                    // This group key differs from the one in kind 0, so the two branches never
                    // share a remembered slot.
                    composer.startReplaceGroup(-1805495244)
                    val invalid = composer.changed(onValueChange) or composer.changed(state)
                    var remembered = composer.rememberedValue()
                    if (invalid || remembered == Composer.Empty) {
                        // Here the wrapper is a DeferredAction, rebuilt under the same conditions
                        // as in kind 0.
                        remembered = DeferredAction(13, onValueChange, state)
                        composer.updateRememberedValue(remembered)
                    }
                    val secondAction = remembered as () -> Unit
                    composer.endReplaceGroup()
                    // A constant false goes where kind 0 passes the text-derived flag, so the text
                    // content has no effect on this button.
                    buttons.a(
                        secondAction,
                        element1,
                        false,
                        null,
                        null,
                        padding1,
                        null,
                        SettingsSingletons.ITEM_TWO,
                        composer,
                        12779520,
                        92
                    )
                    // Ends the row node for this branch, matching its startReusableNode.
                    composer.endNode()
                }
            }
        }
    }
}
