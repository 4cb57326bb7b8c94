/*
 * Packs nine small callbacks into one Function0 and picks the body by id, casting target and arg
 * to whatever types that branch expects. Most branches pass arg, or a value read from it, to a
 * callback held in target and return Unit. Id 4 instead builds and returns a new SheetState. A
 * caller must pair each id with matching target and arg types, because a mismatch only fails with
 * a ClassCastException once invoke runs.
 */
package ai.echo.core.ui.component

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue
import app.chat.model.Attachment
import ai.core.payment.model.SubscriptionPlan
import androidx.compose.ui.unit.Density

class ActionLambda(@JvmField val id: Int, @JvmField val target: Any?, @JvmField val arg: Any?) :
    Function0<Any?> {

    override fun invoke(): Any {
        // Any id outside 0 to 8, negative ones included, falls to the else branch, which needs a
        // MutableState<PaywallUiState> target and a MutableState<Boolean> arg.
        when (id) {
            0 -> {
                val state = arg as SheetState
                kotlinx.coroutines.d0_2.w(
                    target as oi.c_2,
                    null,
                    SheetHideBlock(state),
                    3
                )
                return Unit
            }
            1 -> {
                (target as (Attachment) -> Unit)
                    .invoke(arg as Attachment)
                return Unit
            }
            2 -> {
                val trimmedText =
                    kotlin.text.o.b((arg as MutableState<TextFieldValue>).value.annotatedString.text)
                (target as (String) -> Unit)
                    .invoke(trimmedText)
                return Unit
            }
            3 -> {
                (target as Function0<Unit>).invoke()
                (arg as Function0<Unit>?)?.invoke()
                return Unit
            }
            4 -> {
                return SheetState(
                    false,
                    target as Density,
                    arg as (Boolean) -> Boolean
                )
            }
            5 -> {
                (target as (MainDestination) -> Unit)
                    .invoke(arg as MainDestination)
                return Unit
            }
            6 -> {
                val value = target as TextFieldValue
                val lastFieldValue =
                    (arg as MutableState<TextFieldValue>).value
                // Writes back only when selection or composition differ, so a value whose text
                // differs but whose selection and composition match leaves the stored value
                // untouched.
                if (value.selection != lastFieldValue.selection ||
                    value.composition != arg.value.composition
                ) {
                    arg.value = value
                }
                return Unit
            }
            7 -> {
                val planId =
                    (arg as SubscriptionPlan).productId
                (target as (String) -> Unit)
                    .invoke(planId)
                return Unit
            }
            8 -> {
                val currentSubscriptionPlan =
                    (target as MutableState<SubscriptionPlan?>).value
                // With no plan selected the click is ignored and purchase is never called.
                if (currentSubscriptionPlan != null) {
                    (arg as PaywallScreenState).purchase
                        .invoke(currentSubscriptionPlan.productId)
                }
                return Unit
            }
            else -> {
                // Only ever sets the flag to true, and only while no purchase is in progress;
                // nothing here resets it to false.
                if (!(target as MutableState<PaywallUiState>).value
                        .purchaseInProgress
                ) {
                    (arg as MutableState<Boolean>).value = true
                }
                return Unit
            }
        }
    }
}
