/*
 * Holds several composable content bodies behind one Function3 signature; arity chooses the body,
 * and captA and captB supply the captured values that body casts them to. Every branch takes the
 * composer as the second argument and an integer of change flags as the third. Only the scope,
 * index and Boolean branches read the first argument. Each branch first tests its flag bits. When
 * the test passes and the composer's A() returns true, it calls N() and draws nothing. Otherwise
 * it builds its content: a chatbot card, a passed-in content, two menu buttons, a spaced column
 * node, a cycled question, a padded node followed by more content, or one of two contents picked
 * by a Boolean.
 */
package ai.echo.feature.discover

import androidx.compose.foundation.layout.j1_2
import androidx.compose.runtime.j_2
import androidx.compose.runtime.n
import androidx.compose.ui.platform.z0_2
import components.ChatbotCard
import app.discover.ButtonDefaults
import app.discover.ButtonVariants
import ge.g0_2
import ge.h0_2
import ge.j0_2
import menu.DiscoverMenuContent
import app.chat.model.Chatbot

/**
 * Composable lambdas of the discover feature; [arity] selects which one runs.
 */
public class DiscoverLambda(public val arity: Int, public val captA: Any?, public val captB: Any?) :
    Function3<Any?, Any?, Any?, Unit> {
    /**
     * Fixes arity 2 and stores the arguments swapped: the first callback becomes captB and the
     * second becomes captA.
     */
    constructor(captured: Function0<Unit>, captured2: Function0<Unit>) : this(2, captured2, captured)

    /**
     * Casts arguments and captured values only inside the chosen branch, so captures that do not
     * fit the arity fail with ClassCastException when invoked, not when constructed.
     */
    override fun invoke(first: Any?, second: Any?, third: Any?) {
        when (arity) {
            // Arity 0 expects captA to be a Chatbot and captB to be its click callback.
            0 -> {
                val composer = second as j_2
                val changed = (third as Number).toInt()
                // Skip when nothing changed and the composer allows skipping
                if ((changed and 0x11) == 16 && (composer as n).A()) {
                    (composer as n).N()
                } else {
                    val chatbot = captA as Chatbot
                    val modifier = j1_2.c(
                        androidx.compose.foundation.layout.b_2.p(androidx.compose.ui.l_2.b, 16f, 12f),
                        1.0f,
                    )
                    // A null description is passed as an empty string; name and avatar go through
                    // unchanged.
                    ChatbotCard(
                        chatbot.name,
                        chatbot.description ?: "",
                        chatbot.avatar,
                        captB as () -> Unit,
                        modifier,
                        composer,
                        24576,
                    )
                }
            }

            // Arity 1 passes captB and the composer to the content held in captA, with 0 as that
            // content's flags rather than the incoming ones.
            1 -> {
                val composer = second as j_2
                val changed = (third as Number).toInt()
                if ((changed and 0x11) == 16 && (composer as n).A()) {
                    (composer as n).N()
                } else {
                    (captA as androidx.compose.runtime.internal.a_2).invoke(captB as fe.q_2, composer, 0)
                }
            }

            // Arity 2 draws two secondary text buttons. The first uses the first menu item's text
            // and icon and calls captB; the second uses the second item's and calls captA. f_2.a
            // is called between them.
            2 -> {
                val composer = second as j_2
                val changed = (third as Number).toInt()
                if ((changed and 0x11) == 16 && (composer as n).A()) {
                    (composer as n).N()
                } else {
                    val buttons = ButtonVariants.secondary
                    buttons.TextButton(
                        DiscoverMenuContent.firstItemText,
                        captB as () -> Unit,
                        null,
                        DiscoverMenuContent.firstItemIcon,
                        false,
                        null,
                        null,
                        null,
                        composer,
                        3078,
                        500,
                    )
                    android.support.v4.media.session.f_2.a(null, composer, 0)
                    buttons.TextButton(
                        DiscoverMenuContent.secondItemText,
                        captA as () -> Unit,
                        null,
                        DiscoverMenuContent.secondItemIcon,
                        false,
                        null,
                        null,
                        null,
                        composer,
                        3078,
                        500,
                    )
                }
            }

            3 -> {
                val scope = first as h0_2
                val composer = second as j_2
                var changed = (third as Number).toInt()
                // When bits 1-2 (mask 6) are both clear, the scope's state is filled in from
                // f(scope): 4 when it returns true, 2 otherwise.
                if ((changed and 6) == 0) {
                    changed = changed or (if ((composer as n).f(scope)) 4 else 2)
                }
                // The skip test needs bit 4 (16) set, bit 0 clear and the scope bits equal to 2.
                // For example, an incoming 16 with f false becomes 18, so A() is consulted. With f
                // true it becomes 20, and 20 and 0x13 is 16, so the content is rebuilt.
                if ((changed and 0x13) == 18 && (composer as n).A()) {
                    (composer as n).N()
                } else {
                    // Keeps only bits 1-3 (mask 0xe), so the content lambda receives the scope's
                    // state and none of this call's other flags.
                    val contentChanged = changed and 0xe
                    val style = j0_2.c(j0_2.b(scope, composer))
                    val composerImpl = composer as n
                    val density = composerImpl.k(z0_2.f) as n3.b_2
                    // style.a must be non-null; a null value throws NullPointerException before
                    // X() is reached.
                    val paragraphSpacing = style.a!!
                    // Column whose children are spaced by the paragraph spacing
                    val measurePolicy = androidx.compose.foundation.layout.s.a(
                        androidx.compose.foundation.layout.j_2.g(density.K(paragraphSpacing.a)),
                        androidx.compose.ui.b_2.y,
                        composerImpl,
                        0,
                    )
                    // The key hash is read before X() so that it can be compared with J() after
                    // the node starts.
                    val compositeKeyHash = composerImpl.P
                    val localMap = composerImpl.m()
                    val modifier = androidx.compose.ui.a_2.c(composerImpl, captA as androidx.compose.ui.o)
                    val constructor = androidx.compose.ui.node.g.b
                    composerImpl.X()
                    // O chooses between l(constructor) and g0(); the same property writes follow
                    // either way.
                    if (composerImpl.O) {
                        composerImpl.l(constructor)
                    } else {
                        composerImpl.g0()
                    }
                    androidx.compose.runtime.v_2.X(composerImpl, androidx.compose.ui.node.g.f, measurePolicy)
                    androidx.compose.runtime.v_2.X(composerImpl, androidx.compose.ui.node.g.e, localMap)
                    val setCompositeKeyHash = androidx.compose.ui.node.g.g
                    // The key hash is written only when O is true or J() no longer matches the
                    // value read earlier.
                    if (composerImpl.O || composerImpl.J() != compositeKeyHash) {
                        androidx.privacysandbox.ads.adservices.java.internal.a_2.r(
                            compositeKeyHash,
                            composerImpl,
                            compositeKeyHash,
                            setCompositeKeyHash,
                        )
                    }
                    androidx.compose.runtime.v_2.X(composerImpl, androidx.compose.ui.node.g.d, modifier)
                    (captB as (Any?, Any?, Any?) -> Any?).invoke(scope, composerImpl, contentChanged)
                    // p(true) comes after the content lambda, so captB runs between X() and
                    // p(true).
                    composerImpl.p(true)
                }
            }

            // Arity 4 reads the first argument as an item index, captA as the scope passed to
            // g0_2.b and captB as the question array.
            4 -> {
                val index = (first as Number).toInt()
                val composer = second as j_2
                val changed = (third as Number).toInt()
                // Completes the flag bits the same way as arity 3, using d(index) to choose 4 or
                // 2.
                val dirty = if ((changed and 6) == 0) changed or (if ((composer as n).d(index)) 4 else 2) else changed
                if ((dirty and 0x13) == 18 && (composer as n).A()) {
                    (composer as n).N()
                } else {
                    val questions = captB as Array<String>
                    // The index wraps around the array: with 5 questions, index 7 shows
                    // questions[2]. An empty array makes the modulo throw ArithmeticException.
                    val question = questions[index % questions.size]
                    g0_2.b(captA as h0_2, question, null, null, 0, false, 0, composer, 0)
                }
            }

            5 -> {
                val composer = second as j_2
                val changed = (third as Number).toInt()
                if ((changed and 0x11) == 16 && (composer as n).A()) {
                    (composer as n).N()
                } else {
                    val modifierCompanion = androidx.compose.ui.l_2.b
                    // The node's modifier carries ButtonDefaults.iconSpacing as its fourth value
                    // and 0 for the other three.
                    val paddedModifier = j1_2.o(modifierCompanion, 0.0f, 0.0f, 0.0f, ButtonDefaults.iconSpacing, 7)
                    val measurePolicy = androidx.compose.foundation.layout.n.e(androidx.compose.ui.b_2.a, false)
                    val composerImpl = composer as n
                    val compositeKeyHash = composerImpl.P
                    val localMap = composerImpl.m()
                    val modifier = androidx.compose.ui.a_2.c(composer, paddedModifier)
                    val constructor = androidx.compose.ui.node.g.b
                    composerImpl.X()
                    if (composerImpl.O) {
                        composerImpl.l(constructor)
                    } else {
                        composerImpl.g0()
                    }
                    androidx.compose.runtime.v_2.X(composer, androidx.compose.ui.node.g.f, measurePolicy)
                    androidx.compose.runtime.v_2.X(composer, androidx.compose.ui.node.g.e, localMap)
                    val setCompositeKeyHash = androidx.compose.ui.node.g.g
                    if (composerImpl.O || composerImpl.J() != compositeKeyHash) {
                        androidx.privacysandbox.ads.adservices.java.internal.a_2.r(
                            compositeKeyHash,
                            composerImpl,
                            compositeKeyHash,
                            setCompositeKeyHash,
                        )
                    }
                    androidx.compose.runtime.v_2.X(composer, androidx.compose.ui.node.g.d, modifier)
                    (captB as androidx.compose.runtime.internal.a_2).invoke(composer, 0)
                    composerImpl.p(true)
                    // After the node's p(true), b_2.d receives a modifier built from
                    // ButtonDefaults.sectionSpacing, and captA runs last, after the node's own
                    // content captB.
                    androidx.compose.foundation.layout.b_2.d(
                        composer,
                        j1_2.p(modifierCompanion, ButtonDefaults.sectionSpacing),
                    )
                    (captA as (Any?, Any?) -> Any?).invoke(composer, 0)
                }
            }

            else -> {
                // Any arity outside 0-5 reads the first argument as a Boolean that picks captA
                // when true and captB when false.
                val condition = first as Boolean
                val composer = second as j_2
                val changed = (third as Number).toInt()
                // g(condition) fills bits 1-2 in the same way that arities 3 and 4 fill them.
                val dirty = if ((changed and 6) == 0) changed or (if ((composer as n).g(condition)) 4 else 2) else changed
                if ((dirty and 0x13) == 18 && (composer as n).A()) {
                    (composer as n).N()
                } else {
                    val composerImpl = composer as n
                    val content: Any?
                    if (condition) {
                        // Each branch passes its own constant to T before choosing its content;
                        // p(false) follows in both cases.
                        composerImpl.T(1136415059)
                        content = captA
                    } else {
                        composerImpl.T(1136415701)
                        content = captB
                    }
                    (content as androidx.compose.runtime.internal.a_2).invoke(composerImpl, 0)
                    composerImpl.p(false)
                }
            }
        }
    }
}
