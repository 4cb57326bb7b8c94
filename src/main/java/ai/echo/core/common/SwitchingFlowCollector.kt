/*
 * Implements one FlowCollector whose behaviour is picked by kind, with owner and arg cast to
 * whatever that branch expects, so a creator must pair each kind with matching objects.
 * MappedStateFlow.collect uses kind 0, passing the downstream collector as owner and itself as
 * arg. Kinds 1 and 3 copy speech recognition state into a view model, kind 2 reports drawer
 * changes to a tracker, and the remaining branches route interaction values to a list or to nodes.
 * Any kind outside 0 to 5 takes the last branch.
 */
package ai.echo.core.common

import ai.echo.core.data.analytics.Message
import ai.echo.core.speechrecognition.RecognitionState
import ai.echo.core.ui.component.MessageInput
import ai.echo.core.ui.component.MessageInputState
import ai.echo.feature.chat.ChatViewModel
import ai.echo.feature.imagegenerator.ImageGeneratorViewModel
import app.chat.model.Conversation
import app.ui.compose.ComposeHelpers
import androidx.compose.foundation.interaction.h_2
import androidx.compose.foundation.interaction.l_2
import androidx.compose.foundation.interaction.m_2
import androidx.compose.foundation.interaction.n
import androidx.compose.material.ripple.RippleHostView
import androidx.compose.material.ripple.a_2
import androidx.compose.material.ripple.j_2
import androidx.compose.material.ripple.p_2
import androidx.compose.runtime.c1_2
import androidx.compose.ui.graphics.x_2
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import tracking.EventTracker

class SwitchingFlowCollector(
    val kind: Int,
    val owner: Any?,
    val arg: Any?,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (kind) {

            // Forwards each upstream value, passed through the transform, to the downstream collector
            0 -> {
                // The transform runs once per upstream value, just as MappedStateFlow.value reruns
                // it on every read.
                val mappedStateFlow = arg as MappedStateFlow
                val mappedValue = mappedStateFlow.transform.invoke(value)
                (owner as FlowCollector<Any?>).emit(mappedValue)
            }

            // Speech recognition updates for the chat input
            1 -> {
                val state = value as RecognitionState
                val messageInput = arg as MessageInput.SpeechType
                val vm = owner as ChatViewModel
                // update applies the lambda atomically, resetting completed to false while copying
                // the ready and speaking flags from the newest state.
                vm.speechFlow.update {
                    it.copy(
                        completed = false,
                        isReadyForSpeech = state.isReadyForSpeech,
                        isSpeaking = state.isSpeaking
                    )
                }
                // Partial results are joined with no separator, so ["hel", "lo"] becomes "hello",
                // marked as set by SYSTEM with the speech type from arg.
                vm.setMessageInput(
                    MessageInputState(
                        state.results.joinToString(""),
                        MessageInput.UpdatedBy.SYSTEM, messageInput
                    )
                )
            }

            // Drawer open/closed tracking
            2 -> {
                val isOpen = value as Boolean
                val conversation = arg as Conversation?
                ComposeHelpers.trackEventWithPayload(
                    owner as EventTracker?,
                    if (isOpen) "drawerOpen" else "drawerClosed",
                    arrayOf(),
                    (conversation?.id?.let {
                        // A null conversation or id sends an empty payload; otherwise one id feeds
                        // both a Conversation and a Message entry.
                        listOf(
                            ai.echo.core.data.analytics.Conversation(it),
                            Message(it),
                        )
                    } ?: emptyList()),
                )
            }

            // Speech recognition updates for the image generator input
            3 -> {
                // Mirrors kind 1, but writes to speechState and the input of
                // ImageGeneratorViewModel.
                val state = value as RecognitionState
                val messageInput = arg as MessageInput.SpeechType
                val vm = owner as ImageGeneratorViewModel
                vm.speechState.update {
                    it.copy(
                        completed = false,
                        isReadyForSpeech = state.isReadyForSpeech,
                        isSpeaking = state.isSpeaking
                    )
                }
                vm.setMessageInput(
                    MessageInputState(
                        state.results.joinToString(""),
                        MessageInput.UpdatedBy.SYSTEM, messageInput
                    )
                )
            }

            // Tracks the active press interactions and publishes whether any remain
            4 -> {
                val interaction = value as h_2
                // owner is a list shared with the creator: m_2 appends, n and l_2 remove the
                // element in their a field, and an absent element leaves the list unchanged. arg
                // then holds whether any remain, e.g. an m_2 followed by its matching n gives
                // true, then false.
                val pressInteractions = owner as ArrayList<h_2>
                when (interaction) {
                    is m_2 -> pressInteractions.add(interaction)
                    is n -> pressInteractions.remove(interaction.a)
                    is l_2 -> pressInteractions.remove(interaction.a)
                }
                (arg as c1_2).value = pressInteractions.isNotEmpty()
            }

            // Ripple indication: starts a ripple on press, ends it on release or cancel
            5 -> {
                val interaction = value as h_2
                val indicationNode = owner as j_2
                when (interaction) {
                    is m_2 -> {
                        // The m_2 branch needs owner to be an a_2; its container in t is built
                        // from s only when t is null, then reused.
                        val ripple = indicationNode as a_2
                        val rippleContainer = ripple.t ?: androidx.compose.material.ripple.o.a(ripple.s)
                            .also { ripple.t = it }
                        val instance = rippleContainer.a(ripple)
                        instance.b(
                            interaction, ripple.c, ripple.w, ripple.x,
                            (ripple.e.value as x_2).a,
                            (ripple.f.value as androidx.compose.material.ripple.f_2).d,
                            ripple.y,
                        )
                        // Storing the instance in u lets the n and l_2 branches call d on it; if u
                        // is null they do nothing.
                        ripple.u.value = instance
                    }

                    is n -> {
                        ((indicationNode as a_2).u.value as RippleHostView?)?.d()
                    }

                    is l_2 -> {
                        ((indicationNode as a_2).u.value as RippleHostView?)?.d()
                    }

                    else -> indicationNode.b.b(interaction, arg as kotlinx.coroutines.c0_2)
                }
            }

            // Ripple node: handles press interactions directly, the rest through a lazily created state layer
            else -> {
                val interaction = value as h_2
                val clickableNode = owner as androidx.compose.material.ripple.l_2
                // Values of type o are handled on the node itself when H is true, otherwise by
                // I.b; all other values go to E with arg.
                if (interaction is androidx.compose.foundation.interaction.o) {
                    if (clickableNode.H) {
                        clickableNode.O0(interaction)
                    } else {
                        clickableNode.I.b(interaction)
                    }
                } else {
                    (clickableNode.E
                        ?: androidx.compose.material.ripple.p_2(clickableNode.D, clickableNode.A)
                            .also {
                                // E is built once from D and A; xj.d_2.p receives the node before
                                // E is assigned, and later values reuse that E.
                                xj.d_2.p(clickableNode)
                                clickableNode.E = it
                            })
                        .b(interaction, arg as kotlinx.coroutines.c0_2)
                }
            }
        }
    }
}
