/*
 * Renders either a choice card or a navigation item from one function object that the Compose
 * runtime invokes with its composer and change flags. Each public constructor fixes the mode and
 * stores its typed arguments in untyped private slots. `invoke` later casts each slot back
 * according to that mode. So a mode 0 instance must come from the Modifier/ChoiceOption
 * constructor and a mode 1 instance from the RowScope constructor, otherwise the casts in `invoke`
 * throw ClassCastException.
 */
package ai.echo.core.ui.component

import androidx.compose.foundation.LocalIndication
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import model.ChoiceOption
import navigation.NavigationItemShape
import ai.echo.feature.home.StateOrDrawCallback
import app.theme.EchoColorSchemeDefaults.LocalDefaultColorScheme as LocalEchoColors

// Shared composable body for two call sites: mode 0 draws a choice card surface,
// mode 1 draws a selectable navigation item column inside a row.
class ChoiceRowComposable private constructor(
    private val mode: Int,
    private val modifier: Any,
    private val selected: Boolean,
    private val interactionSource: Any,
    private val onClick: () -> Unit,
    private val leadingContent: Any,
    private val trailingContent: Function<*>,
) : Function2<Composer, Int, Unit> {

    /**
     * Row form: sets mode 1, so `invoke` reads the modifier slot as the RowScope receiver and the
     * interactionSource slot as a real MutableInteractionSource.
     */
    constructor(
        rowScope: RowScope,
        selected: Boolean,
        interactionSource: MutableInteractionSource,
        onClick: () -> Unit,
        leadingContent: ComposableLambda,
        trailingContent: ComposableLambda,
    ) : this(1, rowScope, selected, interactionSource, onClick, leadingContent, trailingContent)

    /**
     * Emits UI only into the composer passed as p1 and returns nothing; all inputs come from the
     * fields set at construction.
     */
    override fun invoke(p1: Composer, changed: Int) {
        // When the low two change bits equal 0x2 the inputs are reported unchanged; only then, and
        // only while the composer is skipping, is the body bypassed.
        if (changed and 0x0003 != 0x0002 || !p1.skipping) {
            when (mode) {
                // Card form: the option sits in the interactionSource slot, the icon callback in
                // leadingContent and the selection callback in trailingContent, and all three are
                // regrouped into ChoiceCardContent. rememberComposableLambda keeps that content
                // lambda under its fixed key across recompositions.
                0 ->
                    Surface(
                        onClick = onClick,
                        modifier = modifier as Modifier,
                        shape = RoundedCornerShape(16),
                        color = LocalEchoColors.current.containerColor(0.64),
                        contentColor = LocalEchoColors.current.contentColor,
                        content =
                            rememberComposableLambda(
                                2073970639,
                                true,
                                ChoiceCardContent(
                                    interactionSource as ChoiceOption,
                                    leadingContent as StateOrDrawCallback,
                                    trailingContent as (Boolean) -> Unit,
                                    selected,
                                ),
                            ),
                    )
                else ->
                    with(modifier as RowScope) {
                        // Read in this composition so that selectable uses whatever indication the
                        // surrounding theme currently provides.
                        val indication = LocalIndication.current
                        // Clipping before selectable keeps the ripple inside NavigationItemShape,
                        // and weight(1f) shares the row width evenly with sibling items. Both
                        // child lambdas are called with change flags 6, stacked 4dp apart and
                        // centred.
                        Column(
                            modifier =
                                Modifier.clip(NavigationItemShape)
                                    .selectable(
                                        selected = selected,
                                        interactionSource = interactionSource as MutableInteractionSource,
                                        indication = indication,
                                        role = Role.Tab,
                                        onClick = onClick,
                                    )
                                    .fillMaxHeight()
                                    .weight(1f),
                            verticalArrangement = Arrangement.spacedBy(4.dp, Alignment.CenterVertically),
                            horizontalAlignment = Alignment.CenterHorizontally,
                        ) {
                            (leadingContent as ComposableLambda).invoke(p1, 6)
                            (trailingContent as ComposableLambda).invoke(p1, 6)
                        }
                    }
            }
        } else {
            // Leaves the group emitted last time in place, because nothing it depends on was
            // reported changed.
            p1.skipToGroupEnd()
        }
    }

    /**
     * Card form: sets mode 0; the option is stored in the interactionSource slot, the icon in
     * leadingContent and onSelectedChange in trailingContent.
     */
    constructor(
        onClick: () -> Unit,
        modifier: Modifier,
        option: ChoiceOption,
        icon: StateOrDrawCallback,
        onSelectedChange: (Boolean) -> Unit,
        selected: Boolean,
    ) : this(0, modifier, selected, option, onClick, icon, onSelectedChange)
}
