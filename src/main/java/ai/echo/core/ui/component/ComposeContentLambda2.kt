/*
 * Maps an integer id to one fixed piece of Compose content, so one class can stand in for many
 * small slot lambdas. Each instance stores its id. When the composer calls invoke with a changed
 * mask, it either skips the group or runs the branch for that id. Most branches emit one Icon or
 * one Text with a string from ChatResources.stringResource. Three branches build vector images on
 * first use and keep them in static holders, and two open a layout node on the composer by hand,
 * emit their children, then close it.
 */
@file:OptIn(InternalComposeApi::class)

package ai.echo.core.ui.component

import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.PathNode
import androidx.compose.ui.text.style.TextAlign
import resources.ChatResources
import emoji.ConfusedFaceIcon
import app.ui.compose.ComposeHelpers
import icons.PgdownIcon
import markup.StyledStrings
import util.ListUtils as PathFactory
import app.resources.StringIds
import shapes.ShapeFactory
import app.theme.EchoFonts as ThemeLocals
import widgets.IconWidgets
import java.util.ArrayList
import androidx.compose.runtime.InternalComposeApi
import placeholder.shimmerPlaceholder
import androidx.compose.ui.text.*
import androidx.compose.ui.graphics.vector.*

class ComposeContentLambda2(@JvmField val contentId: Int) : Function2<Composer, Int, Unit> {
    // invoke reads only contentId, which is fixed at construction, so one instance always draws
    // the same content. The changed argument is used only for the skip test and is not passed on:
    // every child call gets its own fixed mask instead.
    override fun invoke(composer: Composer, changed: Int) {
        // Nothing to emit when the composer is allowed to skip this group.
        if ((changed and 3) == 2 && composer.skipping) {
            // skipToGroupEnd has to come before the early return so the composer moves past what
            // this group wrote on the last run instead of losing its place in the slot table.
            composer.skipToGroupEnd()
            return
        }
        // An id with no branch falls to else and draws the chat icon. Id 26, used by
        // SettingsAlertDialogPermissionContent3, is one such id, and it shows the same icon as ids
        // 0, 1, 4, 6, 9, 10 and 23.
        when (contentId) {
            0 -> {
                Icon(ChatResources.chatIcon(), null, null, 0L, composer, 48, 12)
            }

            1 -> {
                Icon(ChatResources.chatIcon(), null, null, 0L, composer, 48, 12)
            }

            2 -> {
                // Ids 2, 7 and 24 show the same offers-failure contact button text. The string is
                // looked up through the composer on each run and is not cached here.
                Text(
                    ChatResources.stringResource(StringIds.paywall_offers_failure_contact_button, composer),
                    null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                    composer, 0, 0, 131070
                )
            }

            3 -> {
                // Ids 3, 8 and 25 use ComposeHelpers.icon() where the other icon branches use the
                // chat icon.
                Icon(ComposeHelpers.icon(), null, null, 0L, composer, 48, 12)
            }

            4 -> {
                Icon(ChatResources.chatIcon(), null, null, 0L, composer, 48, 12)
            }

            5 -> {
                // Id 5 draws no text or icon, only a shimmer placeholder with a rounded shape of
                // 16. The values 48f and 1.0f are handed to the nested layout calls wrapped around
                // that modifier.
                androidx.compose.foundation.layout.n.a(
                    androidx.compose.foundation.layout.j1_2.c(
                        androidx.compose.foundation.layout.j1_2.d(
                            Modifier.shimmerPlaceholder(true, ShapeFactory.rounded(16)),
                            48f
                        ),
                        1.0f
                    ),
                    composer,
                    0
                )
            }

            6 -> {
                Icon(ChatResources.chatIcon(), null, null, 0L, composer, 48, 12)
            }

            7 -> {
                Text(
                    ChatResources.stringResource(StringIds.paywall_offers_failure_contact_button, composer),
                    null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                    composer, 0, 0, 131070
                )
            }

            8 -> {
                Icon(ComposeHelpers.icon(), null, null, 0L, composer, 48, 12)
            }

            9 -> {
                Icon(ChatResources.chatIcon(), null, null, 0L, composer, 48, 12)
            }

            10 -> {
                Icon(ChatResources.chatIcon(), null, null, 0L, composer, 48, 12)
            }

            11 -> {
                // Ids 11, 12, 14, 15, 17 and 18 each show a different string id but call Text with
                // the same arguments and mask.
                Text(
                    ChatResources.stringResource(
                        StringIds.chat_record_audio_permission_dialog_title,
                        composer
                    ),
                    null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                    composer, 0, 0, 131070
                )
            }

            12 -> {
                Text(
                    ChatResources.stringResource(StringIds.not_restored_dialog_text, composer),
                    null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                    composer, 0, 0, 131070
                )
            }

            13 -> {
                // The vector lives in the static field org.slf4j.helpers.h_2.e. Reading it into a
                // local first means the null check and the later use see the same value.
                var dialogApproved = org.slf4j.helpers.h_2.e
                if (dialogApproved == null) {
                    // Builds the vector once and keeps it for later calls.
                    val builder = androidx.compose.ui.graphics.vector.e_2(
                        "DialogApproved", 36f, 36f, 36.0f, 36.0f, 0L, 0, true, 96
                    )
                    // The outline and the check each get their own stroke object, built from the
                    // same color value.
                    val outlineStroke = androidx.compose.ui.graphics.b1_2(
                        androidx.compose.ui.graphics.h0_2.e(4282401093L)
                    )
                    // The outline starts at (3,18). Its eight six-number calls end at
                    // (5.196,5.196), (18,3), (30.8025,5.196), (33,18), (30.8025,30.8025), (18,33),
                    // (5.196,30.8025) and back at (3,18), so the shape stays 3 units inside each
                    // edge of the 36 by 36 viewport.
                    val outline = PathFactory.moveTo(3.0f, 18.0f)
                    outline.f(3.0f, 10.929f, 3.0f, 7.3935f, 5.196f, 5.196f)
                    outline.f(7.395f, 3.0f, 10.929f, 3.0f, 18.0f, 3.0f)
                    outline.f(25.071f, 3.0f, 28.6065f, 3.0f, 30.8025f, 5.196f)
                    outline.f(33.0f, 7.395f, 33.0f, 10.929f, 33.0f, 18.0f)
                    outline.f(33.0f, 25.071f, 33.0f, 28.6065f, 30.8025f, 30.8025f)
                    outline.f(28.608f, 33.0f, 25.071f, 33.0f, 18.0f, 33.0f)
                    outline.f(10.929f, 33.0f, 7.3935f, 33.0f, 5.196f, 30.8025f)
                    outline.f(3.0f, 28.608f, 3.0f, 25.071f, 3.0f, 18.0f)
                    outline.e()
                    // The outline is added with 0.4f in the two places where the check passes
                    // 1.0f, and with 0, 0 where the check passes 1, 1. The 2.0f value is the same
                    // for both paths.
                    androidx.compose.ui.graphics.vector.e_2.b(
                        builder, outline.a, 0, null, 0.4f, outlineStroke, 0.4f, 2.0f, 0, 0, 1.0f
                    )
                    val checkStroke = androidx.compose.ui.graphics.b1_2(
                        androidx.compose.ui.graphics.h0_2.e(4282401093L)
                    )
                    // The check is built directly from PathNode values: a move to (13,18.5), then
                    // lines to (16.0001,21.5) and (23.5,14). The list is given room for 32 nodes.
                    val check = ArrayList<PathNode>(32)
                    check.add(PathNode.MoveTo(13.0f, 18.5f))
                    check.add(PathNode.LineTo(16.0001f, 21.5f))
                    check.add(PathNode.LineTo(23.5f, 14.0f))
                    androidx.compose.ui.graphics.vector.e_2.b(
                        builder, check, 0, null, 1.0f, checkStroke, 1.0f, 2.0f, 1, 1, 1.0f
                    )
                    // The field is written only after both paths have been added to the builder,
                    // so this branch never stores a half-built image.
                    dialogApproved = builder.c()
                    org.slf4j.helpers.h_2.e = dialogApproved
                }
                // Once the field is set, later runs of id 13 skip the whole build block and come
                // straight here with the stored vector.
                IconWidgets.VectorImage(dialogApproved, null, 0L, composer, 48, 12)
            }

            14 -> {
                Text(
                    ChatResources.stringResource(StringIds.restored_dialog_title, composer),
                    null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                    composer, 0, 0, 131070
                )
            }

            15 -> {
                Text(
                    ChatResources.stringResource(StringIds.restored_dialog_text, composer),
                    null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                    composer, 0, 0, 131070
                )
            }

            16 -> {
                // Id 16 takes its image from com.elvalia.acquisitionlib.e_2.m() on every run, and
                // this class keeps no cache for it.
                IconWidgets.VectorImage(com.elvalia.acquisitionlib.e_2.m(), null, 0L, composer, 48, 12)
            }

            17 -> {
                Text(
                    ChatResources.stringResource(StringIds.not_restored_dialog_title, composer),
                    null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                    composer, 0, 0, 131070
                )
            }

            18 -> {
                Text(
                    ChatResources.stringResource(StringIds.save_image_permission_dialog_title, composer),
                    null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                    composer, 0, 0, 131070
                )
            }

            19 -> {
                // Box layout node holding the page-down icon.
                val alignment = androidx.compose.ui.b_2.e
                // The modifier gets 36f and is materialized against the composer before
                // startReusableNode, so the finished value is ready to hand to the node once it is
                // open.
                val modifier = androidx.compose.foundation.layout.j1_2.h(Modifier, 36f)
                val measurePolicy = androidx.compose.foundation.layout.n.e(alignment, false)
                val keyHash = composer.compoundKeyHash
                val localMap = composer.currentCompositionLocalMap
                val materialized = androidx.compose.ui.a_2.c(composer, modifier)
                val factory = androidx.compose.ui.node.g.b
                // startReusableNode must stay paired with the endNode at the end of this branch.
                // createNode runs only while the composer is inserting, as on first composition;
                // on recomposition useNode takes the existing node instead.
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                // The measure policy, local map, key hash and materialized modifier are passed in
                // this fixed order, after the node opens and before its child Icon is emitted.
                androidx.compose.runtime.v_2.X(composer, androidx.compose.ui.node.g.f, measurePolicy)
                androidx.compose.runtime.v_2.X(composer, androidx.compose.ui.node.g.e, localMap)
                val setKeyHash = androidx.compose.ui.node.g.g
                // Example: on first composition inserting is true, so the key hash call always
                // runs. On a recomposition where rememberedValue() equals keyHash, the call is
                // skipped.
                if (composer.inserting || composer.rememberedValue() != keyHash) {
                    androidx.privacysandbox.ads.adservices.java.internal.a_2.r(keyHash, composer, keyHash, setKeyHash)
                }
                androidx.compose.runtime.v_2.X(composer, androidx.compose.ui.node.g.d, materialized)
                // The arrow image is cached in PgdownIcon.cachedVector, a different holder from
                // the ones used by ids 13 and 21. It is built on the first run that finds this
                // holder null.
                var pgdown = PgdownIcon.cachedVector
                if (pgdown == null) {
                    // Builds the vector once and keeps it for later calls.
                    val builder = androidx.compose.ui.graphics.vector.e_2(
                        "Pgdown", 24f, 24f, 24.0f, 24.0f, 0L, 0, false, 224
                    )
                    val arrowStroke = androidx.compose.ui.graphics.b1_2(
                        androidx.compose.ui.graphics.h0_2.e(4280493094L)
                    )
                    // The arrow is three PathNode values, a move to (7,12) and lines to (12,17)
                    // and (17,12), inside a 24 by 24 viewport.
                    val arrow = ArrayList<PathNode>(32)
                    arrow.add(PathNode.MoveTo(7.0f, 12.0f))
                    arrow.add(PathNode.LineTo(12.0f, 17.0f))
                    arrow.add(PathNode.LineTo(17.0f, 12.0f))
                    androidx.compose.ui.graphics.vector.e_2.b(
                        builder, arrow, 0, null, 1.0f, arrowStroke, 1.0f, 2.0f, 1, 1, 1.0f
                    )
                    // Compared with the arrow, the stem swaps its arguments: stemFill goes in the
                    // fourth position, where the arrow passes null, and null goes where the arrow
                    // passes its stroke. The arrow's 2.0f and 1, 1 become 1.0f and 0, 0.
                    val stemFill = androidx.compose.ui.graphics.b1_2(
                        androidx.compose.ui.graphics.h0_2.e(4280493094L)
                    )
                    // The stem starts at (13,6). Its two six-number calls end at (12,5) and then
                    // (11,6).
                    val stem = PathFactory.moveTo(13.0f, 6.0f)
                    stem.f(13.0f, 5.4477f, 12.5523f, 5.0f, 12.0f, 5.0f)
                    stem.f(11.4477f, 5.0f, 11.0f, 5.4477f, 11.0f, 6.0f)
                    stem.m(13.0f)
                    stem.e()
                    stem.q(13.0f, 17.0f)
                    stem.t(6.0f)
                    stem.m(11.0f)
                    stem.t(17.0f)
                    stem.m(13.0f)
                    stem.e()
                    androidx.compose.ui.graphics.vector.e_2.b(
                        builder, stem.a, 0, stemFill, 1.0f, null, 1.0f, 1.0f, 0, 0, 1.0f
                    )
                    pgdown = builder.c()
                    PgdownIcon.cachedVector = pgdown
                }
                // This Icon is emitted after the node's values are set and before endNode, so it
                // becomes the node's only child.
                Icon(pgdown, null, null, 0L, composer, 48, 12)
                // No path between startReusableNode and this call returns early, so every run of
                // this branch closes the node it opened.
                composer.endNode()
            }

            20 -> {
                // Row layout node with the stop icon and its label.
                val arrangement = androidx.compose.foundation.layout.j_2.g(4f)
                val verticalAlignment = androidx.compose.ui.b_2.w
                val verticalPadding = 6f
                // verticalPadding is passed twice, as the second and fourth values, so both get 6.
                // The first and third values are 12 and 16.
                val modifier = androidx.compose.foundation.layout.b_2.r(
                    Modifier,
                    12f,
                    verticalPadding,
                    16f,
                    verticalPadding
                )
                val measurePolicy = androidx.compose.foundation.layout.f1_2.b(
                    arrangement,
                    verticalAlignment,
                    composer,
                    54
                )
                val keyHash = composer.compoundKeyHash
                val localMap = composer.currentCompositionLocalMap
                val materialized = androidx.compose.ui.a_2.c(composer, modifier)
                val factory = androidx.compose.ui.node.g.b
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                androidx.compose.runtime.v_2.X(composer, androidx.compose.ui.node.g.f, measurePolicy)
                androidx.compose.runtime.v_2.X(composer, androidx.compose.ui.node.g.e, localMap)
                val setKeyHash = androidx.compose.ui.node.g.g
                if (composer.inserting || composer.rememberedValue() != keyHash) {
                    androidx.privacysandbox.ads.adservices.java.internal.a_2.r(keyHash, composer, keyHash, setKeyHash)
                }
                androidx.compose.runtime.v_2.X(composer, androidx.compose.ui.node.g.d, materialized)
                // The node gets two children in this order: the stop icon, then its label.
                Icon(IconWidgets.stopIcon(), null, null, 0L, composer, 48, 12)
                val label = ChatResources.stringResource(StringIds.chat_speaking_bar_stop_button, composer)
                // The label style is read through composer.consume of LocalEchoFontFamily, so
                // labelMedium12 comes from whatever value the composition provides for that local
                // at this point.
                val typographyLocal = ThemeLocals.LocalEchoFontFamily
                Text(
                    label,
                    null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    composer.consume(typographyLocal).labelMedium12,
                    composer,
                    0,
                    0,
                    65534
                )
                composer.endNode()
            }

            21 -> {
                // Cached in ConfusedFaceIcon.cachedVector. The outline below repeats the id 13
                // outline point for point; only the second path differs.
                var confusedFace = ConfusedFaceIcon.cachedVector
                if (confusedFace == null) {
                    // Builds the vector once and keeps it for later calls.
                    val builder = androidx.compose.ui.graphics.vector.e_2(
                        "ConfusedFace", 36f, 36f, 36.0f, 36.0f, 0L, 0, false, 224
                    )
                    val outlineStroke = androidx.compose.ui.graphics.b1_2(
                        androidx.compose.ui.graphics.h0_2.e(4282401093L)
                    )
                    val outline = PathFactory.moveTo(3.0f, 18.0f)
                    outline.f(3.0f, 10.929f, 3.0f, 7.3935f, 5.196f, 5.196f)
                    outline.f(7.395f, 3.0f, 10.929f, 3.0f, 18.0f, 3.0f)
                    outline.f(25.071f, 3.0f, 28.6065f, 3.0f, 30.8025f, 5.196f)
                    outline.f(33.0f, 7.395f, 33.0f, 10.929f, 33.0f, 18.0f)
                    outline.f(33.0f, 25.071f, 33.0f, 28.6065f, 30.8025f, 30.8025f)
                    outline.f(28.608f, 33.0f, 25.071f, 33.0f, 18.0f, 33.0f)
                    outline.f(10.929f, 33.0f, 7.3935f, 33.0f, 5.196f, 30.8025f)
                    outline.f(3.0f, 28.608f, 3.0f, 25.071f, 3.0f, 18.0f)
                    outline.e()
                    androidx.compose.ui.graphics.vector.e_2.b(
                        builder, outline.a, 0, null, 0.4f, outlineStroke, 0.4f, 2.0f, 0, 0, 1.0f
                    )
                    val faceStroke = androidx.compose.ui.graphics.b1_2(
                        androidx.compose.ui.graphics.h0_2.e(4282401093L)
                    )
                    // The face path comes from a separate object created with 2. Its calls pass
                    // through (12,18), (15,15.75) and (12,13.5) on one side and (24,18),
                    // (21,15.75) and (24,13.5) on the other. It then zigzags from (22.5,24) to
                    // (13.5,24), with y switching between 24 and 22.5.
                    val face = androidx.compose.animation.core.i1_2(2)
                    face.q(12.0f, 18.0f)
                    face.o(15.0f, 15.75f)
                    face.o(12.0f, 13.5f)
                    face.q(24.0f, 18.0f)
                    face.o(21.0f, 15.75f)
                    face.o(24.0f, 13.5f)
                    face.q(22.5f, 24.0f)
                    face.o(21.0f, 22.5f)
                    face.o(19.5f, 24.0f)
                    face.o(18.0f, 22.5f)
                    face.o(16.5f, 24.0f)
                    face.o(15.0f, 22.5f)
                    face.o(13.5f, 24.0f)
                    // The face is added with the same stroke argument pattern as the id 13 check:
                    // 1.0f, 2.0f, then 1, 1.
                    androidx.compose.ui.graphics.vector.e_2.b(
                        builder, face.a, 0, null, 1.0f, faceStroke, 1.0f, 2.0f, 1, 1, 1.0f
                    )
                    confusedFace = builder.c()
                    ConfusedFaceIcon.cachedVector = confusedFace
                }
                // Like id 13, this image goes to IconWidgets.VectorImage rather than Icon.
                IconWidgets.VectorImage(confusedFace, null, 0L, composer, 48, 12)
            }

            22 -> {
                val titleId = StringIds.special_paywall_exit_dialog_title
                // highlight is built from fontProviderPolicy(composer) and then combined, via c,
                // with the a_4 value of titleBold20 from LocalEchoFontFamily. The result and the
                // title id go to StyledStrings.styledStringResource.
                val highlight = androidx.compose.ui.text.b0(fontProviderPolicy(composer))
                val typographyLocal = ThemeLocals.LocalEchoFontFamily
                // Only this Text passes TextAlign.Center and one extra null, and its trailing mask
                // 261630 differs from the 131070 used by the plain Text calls.
                Text(
                    StyledStrings.styledStringResource(
                        titleId,
                        highlight.c(composer.consume(typographyLocal).titleBold20.a_4),
                        composer,
                        0
                    ),
                    null, 0L, 0L, null, null, null, 0L, null, TextAlign.Center, 0L, 0, false, 0, 0,
                    null, null, null,
                    composer,
                    0,
                    0,
                    261630
                )
            }

            23 -> {
                Icon(ChatResources.chatIcon(), null, null, 0L, composer, 48, 12)
            }

            24 -> {
                Text(
                    ChatResources.stringResource(StringIds.paywall_offers_failure_contact_button, composer),
                    null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                    composer, 0, 0, 131070
                )
            }

            25 -> {
                Icon(ComposeHelpers.icon(), null, null, 0L, composer, 48, 12)
            }

            else -> {
                Icon(ChatResources.chatIcon(), null, null, 0L, composer, 48, 12)
            }
        }
    }

    // Each field is one shared instance bound to one id. Because invoke reads only contentId,
    // fields with the same id draw identical content, and call sites reuse these objects instead
    // of creating new ones.
    companion object {
        @JvmField
        val DefaultIconButtonSettings: ComposeContentLambda2 =
            ComposeContentLambda2(0)
        @JvmField
        val SettingsAlertDialogPermissionContent: ComposeContentLambda2 =
            ComposeContentLambda2(1)
        @JvmField
        val DefaultPrimaryButton: ComposeContentLambda2 =
            ComposeContentLambda2(2)
        @JvmField
        val SettingsAlertDialog: ComposeContentLambda2 =
            ComposeContentLambda2(3)
        @JvmField
        val ComposeContentLambda6: ComposeContentLambda2 =
            ComposeContentLambda2(4)
        /**
         * Id 5: the shimmer placeholder, not a text header.
         */
        @JvmField
        val DropDownMenuHeader: ComposeContentLambda2 =
            ComposeContentLambda2(5)
        @JvmField
        val ComposeContentLambda8: ComposeContentLambda2 =
            ComposeContentLambda2(6)
        @JvmField
        val SettingsAlertDialogPermissionContent2: ComposeContentLambda2 =
            ComposeContentLambda2(7)
        @JvmField
        val DefaultIconButtonSettings2: ComposeContentLambda2 =
            ComposeContentLambda2(8)
        /**
         * Id 9 draws the chat icon, not the stop row built by id 20.
         */
        @JvmField
        val stopButton: ComposeContentLambda2 =
            ComposeContentLambda2(9)
        @JvmField
        val ComposeContentLambda11: ComposeContentLambda2 =
            ComposeContentLambda2(10)
        @JvmField
        val ChatDrawerOptionsSection: ComposeContentLambda2 =
            ComposeContentLambda2(11)
        @JvmField
        val VoiceNotesSwitch: ComposeContentLambda2 =
            ComposeContentLambda2(12)
        /**
         * Id 13: the cached check-mark image inside the rounded outline.
         */
        @JvmField
        val resetDialogIcon: ComposeContentLambda2 =
            ComposeContentLambda2(13)
        @JvmField
        val VoiceNotesSwitch2: ComposeContentLambda2 =
            ComposeContentLambda2(14)
        @JvmField
        val PaywallWebViewError: ComposeContentLambda2 =
            ComposeContentLambda2(15)
        @JvmField
        val ComposeContentLambda19: ComposeContentLambda2 =
            ComposeContentLambda2(16)
        @JvmField
        val ComposeContentLambda20: ComposeContentLambda2 =
            ComposeContentLambda2(17)
        @JvmField
        val ComposeContentLambda21: ComposeContentLambda2 =
            ComposeContentLambda2(18)
        /**
         * Id 19: the page-down icon inside its hand-built box node.
         */
        @JvmField
        val ChatDrawerOptionsSection2: ComposeContentLambda2 =
            ComposeContentLambda2(19)
        /**
         * Id 20: the row node holding the stop icon and its label.
         */
        @JvmField
        val ComposeContentLambda23: ComposeContentLambda2 =
            ComposeContentLambda2(20)
        @JvmField
        val DefaultPrimaryButton2: ComposeContentLambda2 =
            ComposeContentLambda2(21)
        /**
         * Id 22: the centered, styled special paywall exit dialog title.
         */
        @JvmField
        val DefaultSurface: ComposeContentLambda2 =
            ComposeContentLambda2(22)
        @JvmField
        val VoiceNotesSwitch3: ComposeContentLambda2 =
            ComposeContentLambda2(23)
        @JvmField
        val SpecialPaywallExitDialogTitle3: ComposeContentLambda2 =
            ComposeContentLambda2(24)
        @JvmField
        val SpecialPaywallExitDialogTitle4: ComposeContentLambda2 =
            ComposeContentLambda2(25)
        /**
         * Id 26 has no branch in invoke, so this instance falls to else and shows the chat icon.
         */
        @JvmField
        val SettingsAlertDialogPermissionContent3: ComposeContentLambda2 =
            ComposeContentLambda2(26)

        // The names the Java holders read (IconComposables, ChipComposables, ComponentLambdas,
        // ComposableLambdaCache, ComposableLambdas, ComponentPreviewLambdas, PreviewComposables,
        // PreviewLambdas); ComposeSlotLambdas names the other ten ids.
        /** the offers-failure contact button text (id 24) */
        @JvmField
        val DefaultTextButton: ComposeContentLambda2 = ComposeContentLambda2(24)
        /** the offers-failure contact button text (id 7) */
        @JvmField
        val DefaultTextButtonEleven: ComposeContentLambda2 = ComposeContentLambda2(7)
        /** the offers-failure help icon (id 8) */
        @JvmField
        val PaywallOffersFailureDialogTwelve: ComposeContentLambda2 = ComposeContentLambda2(8)
        /** the chat icon (id 9) */
        @JvmField
        val SettingsTextButtonThirteen: ComposeContentLambda2 = ComposeContentLambda2(9)
        /** the chat icon (id 10) */
        @JvmField
        val DefaultTextButtonFourteen: ComposeContentLambda2 = ComposeContentLambda2(10)
        /** the record-audio permission dialog title (id 11) */
        @JvmField
        val FOOTER: ComposeContentLambda2 = ComposeContentLambda2(11)
        /** the not-restored dialog text (id 12) */
        @JvmField
        val NOT_RESTORED_DIALOG_TEXT: ComposeContentLambda2 = ComposeContentLambda2(12)
        /** the restored dialog's check icon (id 13) */
        @JvmField
        val DIALOG_APPROVED_ICON: ComposeContentLambda2 = ComposeContentLambda2(13)
        /** the restored dialog title (id 14) */
        @JvmField
        val RESTORED_DIALOG_TITLE: ComposeContentLambda2 = ComposeContentLambda2(14)
        /** the restored dialog text (id 15) */
        @JvmField
        val RESTORED_DIALOG_TEXT: ComposeContentLambda2 = ComposeContentLambda2(15)
        /** the not-restored dialog icon (id 16) */
        @JvmField
        val PERMISSION_ICON_CONTENT: ComposeContentLambda2 = ComposeContentLambda2(16)
        /** the not-restored dialog title (id 17) */
        @JvmField
        val NOT_RESTORED_DIALOG_TITLE: ComposeContentLambda2 = ComposeContentLambda2(17)
        /** the save-image permission dialog title (id 18) */
        @JvmField
        val SavePermissionDialog: ComposeContentLambda2 = ComposeContentLambda2(18)
        /** the page-down icon in its 36 box (id 19) */
        @JvmField
        val PgdownIconContent: ComposeContentLambda2 = ComposeContentLambda2(19)
        /** the speaking bar's stop button row (id 20) */
        @JvmField
        val SpeakingBarStopButton: ComposeContentLambda2 = ComposeContentLambda2(20)
        /** the confused-face icon (id 21) */
        @JvmField
        val ConfusedFaceIconContent: ComposeContentLambda2 = ComposeContentLambda2(21)
        /** the special paywall exit dialog title (id 22) */
        @JvmField
        val SpecialPaywallExitDialogTitle: ComposeContentLambda2 = ComposeContentLambda2(22)
    }
}
