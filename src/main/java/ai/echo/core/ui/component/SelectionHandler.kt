/*
 * Packs several one-argument callbacks into one function object, chosen by kind. The three
 * captured fields action, primary and secondary change type with kind. The first constructor fixes
 * kind 1 with a view model, Context and String state. The second takes the kind and captures as
 * given, so a mismatched combination only fails, with ClassCastException, when invoke runs.
 */
package ai.echo.core.ui.component

import android.app.Activity
import android.content.Context
import androidx.compose.animation.core.x0_2
import androidx.compose.runtime.c1_2
import androidx.compose.ui.graphics.d1_2
import androidx.compose.ui.graphics.w0
import androidx.compose.ui.text.input.z_2
import io.ktor.http.cio.e_2
import model.Option
import androidx.compose.runtime.*
import androidx.compose.ui.text.*
import androidx.compose.ui.text.input.*
import androidx.compose.ui.graphics.*
import androidx.compose.animation.core.*

/**
 * Several unrelated one-argument lambdas in one class; [kind] selects which one runs:
 * 0 updates text field state, 1 handles a selection by id, 2 forwards a toggled option,
 * any other value configures a graphics layer.
 */
public class SelectionHandler : (Any?) -> Any? {
    public val kind: Int
    // Depending on kind this holds a one-argument callback (0 and 2), a SelectionViewModel (1), or
    // a zero-argument function (other kinds).
    public val action: Any?
    public val secondary: Any?
    public val primary: Any?

    public constructor(action: SelectionViewModel, secondary: Context, primary: c1_2<String>) {
        kind = 1
        this.action = action
        this.secondary = secondary
        this.primary = primary
    }

    public constructor(action: Function<*>, primary: Any?, secondary: Any?, kind: Int) {
        this.kind = kind
        this.action = action
        this.primary = primary
        this.secondary = secondary
    }

    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val clicked = p1 as z_2
                val state = primary as c1_2<Any?>
                state.value = clicked
                val prevText = secondary as c1_2<Any?>
                // The comparison uses the previous text before it is overwritten. With previous
                // "ab", new text "ab" updates the state but skips the callback, while "abc" calls
                // it with "abc".
                val isUnchanged: Boolean = (prevText.value as String?) == clicked.a.a
                val clickedText = clicked.a
                prevText.value = clickedText.a

                if (isUnchanged) {
                    return Unit
                }
                (action as (Any?) -> Any?).invoke(clickedText.a)

                return Unit
            }
            1 -> {
                val id = p1 as String
                val selected = primary as c1_2<Any?>
                // Tapping an id once only selects it; tapping the same id again confirms it with
                // an Activity obtained from the Context. So "x" then "x" confirms "x", while "x"
                // then "y" just selects "y".
                if (id == selected.value as String?) {
                    val activity: Activity = e_2.j(secondary as Context)
                    val value = selected.value as String
                    (action as SelectionViewModel).confirmSelection(activity, value)
                } else {
                    selected.value = id
                }
                return Unit
            }
            2 -> {
                val checked = p1 as Boolean
                val option = primary as Option
                // Both callbacks receive the same option: action when checked, secondary when
                // unchecked.
                if (checked) {
                    (action as (Any?) -> Any?).invoke(option)
                } else {
                    (secondary as (Any?) -> Any?).invoke(option)
                }
                return Unit
            }
            else -> {
                val layer = p1 as w0
                val scale = primary as x0_2
                // The same primary value is passed to both k and l, secondary's value to b, and
                // the a field of action's result to z.
                layer.k((scale.v.value as Number).toFloat())
                layer.l((scale.v.value as Number).toFloat())
                layer.b(((secondary as x0_2).v.value as Number).toFloat())
                layer.z(((action as () -> Any?).invoke() as d1_2).a)
                return Unit
            }
        }
    }
}
