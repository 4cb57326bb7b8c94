/*
 * Emits a conversation screen title when invoked with a Composer and an integer flags value. For
 * kind 0 it requires a session and branches on its chatbot: no chatbot, pro chatbot, chatbot with
 * an icon, or chatbot without one. Each of these calls a different composable. Kinds 1, 2 and any
 * other value resolve a title string with a string resource fallback. They then pass it to the
 * same o0_2.b call with identical arguments. Every branch sits between a startReplaceGroup call
 * with its own key and a matching p(false) call, so keep each pair intact when adding or moving
 * branches.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalComposeApi::class)

package ai.echo.core.ui.component

import androidx.compose.foundation.layout.b_2
import androidx.compose.material3.o0_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.ui.l_2
import appicons.AppIcons
import app.chat.model.Conversation
import resources.ChatResources as Strings
import app.resources.StringIds
import app.theme.EchoColorSchemeDefaults as ThemeLocals
import app.theme.EchoColorScheme as ThemeState
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.*
import androidx.compose.ui.b

/**
 * Composable title content for a conversation screen; [kind] selects the variant:
 * 0 shows the chatbot header, 1 the chatbot name, 2 the conversation or chatbot name,
 * any other value the image generator title.
 */
public class ChatTitleContent(
    public val session: Conversation?,
    public val kind: Int,
) : (Any?, Any?) -> Any? {
    /**
     * p1 must be a Composer and p2 a Number, or the casts throw ClassCastException before anything
     * is emitted.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val composer = p1 as Composer
        // The body runs unless both conditions hold: the low two bits of p2 equal 2 and the
        // composer reports skipping. In that case it skips to the group end and returns Unit
        // without emitting.
        if (((p2 as Number).toInt() and 3) == 2 && (composer as ComposerImpl).skipping) {
            composer.skipToGroupEnd()
            return Unit
        }
        val composerImpl = composer as ComposerImpl
        when (kind) {
            0 -> {
                // Kind 0 is the only variant that demands a session: a null session throws
                // NullPointerException here, while the other kinds use safe calls.
                val chatbot = session!!.chatbot
                if (chatbot == null) {
                    composerImpl.startReplaceGroup(-829206233)
                    LabeledText(null, null, composerImpl, 0)
                    composerImpl.p(false)
                } else {
                    // isPro is tested before the icon, so a pro chatbot that also has an icon
                    // still takes the PaywallFeatureRow path.
                    val premium = chatbot.isPro
                    val name = chatbot.name
                    if (premium) {
                        composerImpl.startReplaceGroup(-829122378)
                        PaywallFeatureRow(0, composerImpl, null, AppIcons.premiumIcon(), name)
                        composerImpl.p(false)
                    } else {
                        val image = chatbot.icon
                        if (image != null) {
                            composerImpl.startReplaceGroup(-828995309)
                            // The icon's select receives isDark from the consumed theme colour
                            // scheme, and its result is cast to String, so a non-String result
                            // throws ClassCastException.
                            SectionHeader(
                                name,
                                image.select((composerImpl.consume(ThemeLocals.LocalDefaultColorScheme) as ThemeState).isDark) as String,
                                null,
                                composerImpl,
                                0,
                            )
                            composerImpl.p(false)
                        } else {
                            composerImpl.startReplaceGroup(-828832001)
                            SectionSubheader(name, chatbot.image, null, composerImpl, 0)
                            composerImpl.p(false)
                        }
                    }
                }
            }
            1 -> {
                val chatbotName = session?.chatbot?.name
                composerImpl.startReplaceGroup(1815568008)
                // The string resource is read only when no chatbot name exists. A chatbot named
                // "Ava" yields "Ava"; a missing session or chatbot yields the chat_title resource.
                val title = chatbotName ?: Strings.stringResource(StringIds.chat_title, composerImpl)
                composerImpl.p(false)
                o0_2.b(
                    title, b_2.q(l_2.b, 16, 0.0f, 2), 0L,
                    0L, null, null, null, 0L, null, null, 0L, 2, false, 1, 0, null, null, composerImpl, 48, 3120,
                    120828,
                )
            }
            2 -> {
                // The session's own title wins over the chatbot name. With title null and chatbot
                // name "Ava" the result is "Ava"; with both null it falls back to chat_title.
                val name = session?.title ?: session?.chatbot?.name
                composerImpl.startReplaceGroup(-2039179913)
                val title = name ?: Strings.stringResource(StringIds.chat_title, composerImpl)
                composerImpl.p(false)
                o0_2.b(
                    title, b_2.q(l_2.b, 16, 0.0f, 2), 0L,
                    0L, null, null, null, 0L, null, null, 0L, 2, false, 1, 0, null, null, composerImpl, 48, 3120,
                    120828,
                )
            }
            else -> {
                // The chatbot name is never consulted here; only the session title or the
                // image_generator_title resource can appear.
                val name = session?.title
                composerImpl.startReplaceGroup(1882015386)
                val title = name ?: Strings.stringResource(StringIds.image_generator_title, composerImpl)
                composerImpl.p(false)
                o0_2.b(
                    title, b_2.q(l_2.b, 16, 0.0f, 2), 0L,
                    0L, null, null, null, 0L, null, null, 0L, 2, false, 1, 0, null, null, composerImpl, 48, 3120,
                    120828,
                )
            }
        }
        return Unit
    }
}
