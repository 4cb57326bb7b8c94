/*
 * Holds five fixed Compose content lambdas, selected by kind and exposed as the companion's
 * fields. They are a modifier builder that attaches a focus-clearing pointer handler, a snackbar
 * body, and three full-width error cards. The three cards differ only in their title and text
 * resources. invoke takes up to three arguments, and each branch casts only the ones it uses.
 */
package ai.echo.feature.chat

import ai.echo.core.ui.component.ChatCards
import ai.echo.core.ui.component.SnackbarComponents
import androidx.compose.foundation.layout.j1_2
import androidx.compose.material3.g0_2
import androidx.compose.runtime.n
import androidx.compose.ui.platform.z0_2

class ChatOverlayLambdas(val kind: Int) : di.o<Any?, Any?, Any?, Any?> {

    /**
     * Only kinds 0 and 1 use p1, and only kind 1 uses p3; kinds 2 to 4 read just the composer from
     * p2.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (kind) {
            0 -> {
                // Modifier that clears focus when the user taps
                val modifier = p1 as androidx.compose.ui.o
                val composer = p2 as androidx.compose.runtime.j_2
                val composerImpl = composer as n
                composerImpl.T(-533332066)
                val focusManager = composerImpl.k(z0_2.g) as androidx.compose.ui.focus.f_2
                composerImpl.T(-1477844740)
                val focusChanged = composerImpl.h(focusManager)
                var handler = composerImpl.J()
                // A new ChatScreenKt$clearFocusOnTap$1$1$1 is built and stored through d0 only
                // when h(focusManager) is true or J returns the i_2.a marker; otherwise the
                // handler from the previous call is reused.
                if (focusChanged || handler === androidx.compose.runtime.i_2.a) {
                    handler = `ChatScreenKt$clearFocusOnTap$1$1$1`(focusManager, null)
                    composerImpl.d0(handler)
                }
                val pointerHandler = handler as di.n<*, *, *>
                composerImpl.p(false)
                val result = androidx.compose.ui.input.pointer.v_2.a(modifier, focusManager, pointerHandler)
                composerImpl.p(false)
                return result
            }
            1 -> {
                val snackbarData = p1 as androidx.compose.material3.f0_2
                val composer = p2 as androidx.compose.runtime.j_2
                val changed = (p3 as Number).toInt()
                val composerImpl = composer as n
                // If changed already has any bit of 6 set, it is kept as is; otherwise 4 or 2 is
                // added depending on f(snackbarData). Example: changed 16 with f false gives dirty
                // 18.
                val dirty = if ((changed and 6) == 0) changed or (if (composerImpl.f(snackbarData)) 4 else 2) else changed
                // With dirty 18, (18 and 0x13) is 18, so N() is called and nothing is emitted when
                // A() is true; a dirty of 2 gives 2, which always reaches AppSnackbar.
                if ((dirty and 0x13) == 18 && composerImpl.A()) {
                    composerImpl.N()
                } else {
                    // The text passed to AppSnackbar is read through a cast to g0_2, so this kind
                    // needs snackbarData to be of that type.
                    SnackbarComponents.AppSnackbar((snackbarData as g0_2).a.a, null, composer, 0)
                }
                return Unit
            }
            2 -> {
                val composer = p2 as androidx.compose.runtime.j_2
                ChatCards.ErrorCard(
                    ei.a_2.b0(d0.b_2.chat_unknown_error_card_title, composer),
                    ei.a_2.b0(d0.b_2.chat_unknown_error_card_text, composer),
                    j1_2.c(androidx.compose.ui.l_2.b, 1.0f),
                    composer,
                    384
                )
                return Unit
            }
            3 -> {
                val composer = p2 as androidx.compose.runtime.j_2
                ChatCards.ErrorCard(
                    ei.a_2.b0(d0.b_2.chat_message_length_error_card_title, composer),
                    ei.a_2.b0(d0.b_2.chat_message_length_error_card_text, composer),
                    j1_2.c(androidx.compose.ui.l_2.b, 1.0f),
                    composer,
                    384
                )
                return Unit
            }
            else -> {
                val composer = p2 as androidx.compose.runtime.j_2
                ChatCards.ErrorCard(
                    ei.a_2.b0(d0.b_2.chat_policy_violation_error_card_title, composer),
                    ei.a_2.b0(d0.b_2.chat_policy_violation_error_card_text, composer),
                    j1_2.c(androidx.compose.ui.l_2.b, 1.0f),
                    composer,
                    384
                )
                return Unit
            }
        }
    }

    companion object {
        @JvmField
        val clearFocusOnTap = ChatOverlayLambdas(0)

        @JvmField
        val snackbar = ChatOverlayLambdas(1)

        @JvmField
        val unknownErrorCard = ChatOverlayLambdas(2)

        @JvmField
        val messageLengthErrorCard = ChatOverlayLambdas(3)

        @JvmField
        val policyViolationErrorCard = ChatOverlayLambdas(4)
    }
}
