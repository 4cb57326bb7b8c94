/*
 * Renders one of eight fixed composable pieces, picked by previewType, each time an instance is
 * invoked with a composer and a changed mask. Every branch starts with the same test: when the low
 * two bits of changed equal 2 and A() on the composer is true, it calls N() and emits nothing.
 * Branch 0 and the else branch open a layout node by hand, write its measure policy, locals and
 * modifier, then emit one child before p(true). Branch 6 builds its icon once and keeps it in a
 * static field.
 */
package app.compose.preview

import actions.ComposeActions
import androidx.compose.foundation.layout.j1_2
import androidx.compose.material3.l0_2
import androidx.compose.material3.o0_2
import androidx.compose.material3.w_2
import androidx.compose.runtime.j_2
import androidx.compose.runtime.n
import androidx.compose.runtime.v_2
import androidx.compose.ui.graphics.b1_2
import androidx.compose.ui.graphics.h0_2
import androidx.compose.ui.graphics.vector.k_2
import androidx.compose.ui.graphics.vector.m_2
import androidx.compose.ui.graphics.x_2
import androidx.compose.ui.l_2
import app.ui.compose.AttachmentContent
import appicons.AppIcons
import resources.ChatResources
import app.resources.StringIds
import app.theme.AccentColorProvider as ThemeLocals
import androidx.compose.runtime.*
import androidx.compose.ui.b
import androidx.compose.ui.graphics.*
import androidx.compose.ui.graphics.vector.*

class AttachmentPreviews(
    @JvmField val previewType: Int,
) : (j_2, Int) -> Unit {

    // Only the low two bits of changed are read. Example: changed 2 gives 2 and 3 = 2, so A() is
    // called and decides. Changed 0 or 1 gives 0 or 1, the && stops before A(), and the branch
    // always emits.
    override fun invoke(
        composer: j_2,
        changed: Int,
    ) {
        // previewType never changes after construction. Any value outside 0 to 6, including the
        // companion's 7, takes the else branch.
        when (this.previewType) {
            0 -> {
                // Skips when nothing changed and the composer allows skipping
                if ((changed and 3) == 2 && (composer as n).A()) {
                    composer.N()
                } else {
                    val alignment = androidx.compose.ui.b_2.e
                    val modifier = l_2.b
                    val fillModifier = j1_2.c
                    // Alignment b_2.e with false builds the measure policy. The else branch uses
                    // the same pair, so both boxes lay out alike and differ in where the size
                    // goes.
                    val measurePolicy = androidx.compose.foundation.layout.n.e(alignment, false)
                    val composerImpl = composer as n
                    val compositeKeyHash = composerImpl.P
                    val localMap = composerImpl.m()
                    val materialized = androidx.compose.ui.a_2.c(composer, fillModifier)
                    val factory = androidx.compose.ui.node.g.b
                    // Emits a centered box node holding the indicator
                    composerImpl.X()
                    // O chooses l(factory) over g0() and on its own also forces a_2.r below, so
                    // both steps follow the same flag.
                    if (composerImpl.O) {
                        composerImpl.l(factory)
                    } else {
                        composerImpl.g0()
                    }
                    // The three v_2.X writes each pair a key from g with one value: f with
                    // measurePolicy, e with localMap and, after the key-hash step, d with
                    // materialized.
                    v_2.X(composer, androidx.compose.ui.node.g.f, measurePolicy)
                    v_2.X(composer, androidx.compose.ui.node.g.e, localMap)
                    val setKeyHash = androidx.compose.ui.node.g.g
                    // a_2.r runs when O is true or when J() returns anything other than the hash
                    // captured from P before X(). When neither holds, it is skipped.
                    if (composerImpl.O || composerImpl.J() != compositeKeyHash) {
                        androidx.privacysandbox.ads.adservices.java.internal.a_2.r(
                            compositeKeyHash, composerImpl, compositeKeyHash, setKeyHash,
                        )
                    }
                    v_2.X(composer, androidx.compose.ui.node.g.d, materialized)
                    // The value from k for LocalEchoColorScheme is cast to x_2, so any other
                    // provided type throws ClassCastException before the child is emitted.
                    val indicatorColor = (composerImpl.k(ThemeLocals.LocalEchoColorScheme) as x_2).a
                    // The child is w_2.a on l_2.b sized to 24f by j1_2.l, with indicatorColor and
                    // 2f. The box itself keeps j1_2.c.
                    w_2.a(j1_2.l(modifier, 24f), indicatorColor, 2f, 0L, 0, composer, 390, 24)
                    // Called only after the child, so the child falls between X() and p(true). The
                    // else branch keeps the same order.
                    composerImpl.p(true)
                }
            }

            1 -> {
                if ((changed and 3) == 2 && (composer as n).A()) {
                    composer.N()
                } else {
                    val size = 56f
                    val composerImpl = composer as n
                    // T with this fixed key and p(false) below bracket the remembered-value read.
                    // AttachmentContent is called after that bracket closes, with 56f as its
                    // second argument.
                    composerImpl.T(-1499735224)
                    // Remembers the click action across recompositions
                    var remembered = composerImpl.J()
                    if (remembered == androidx.compose.runtime.i_2.a) {
                        remembered = ComposeActions(16)
                        composerImpl.d0(remembered)
                    }
                    val action = remembered as () -> Unit
                    composerImpl.p(false)
                    AttachmentContent(null, size, action, null, composerImpl, 438, 8)
                }
            }

            2 -> {
                if ((changed and 3) == 2 && (composer as n).A()) {
                    composer.N()
                } else {
                    // Only the content slot is set, to PreviewContent.surfaceContent. Every other
                    // argument of l0_2.a is null, zero or a fixed number.
                    l0_2.a(null, null, 0L, 0L, 0.0f, null, PreviewContent.surfaceContent, composer, 12582912, 127)
                }
            }

            3 -> {
                if ((changed and 3) == 2 && (composer as n).A()) {
                    composer.N()
                } else {
                    // The label is looked up through ChatResources on each emitting pass. All
                    // other arguments of o0_2.b are null, zero or false, and branch 5 repeats this
                    // call with only the camera string id changed.
                    o0_2.b(
                        ChatResources.stringResource(
                            StringIds.attachment_photos_button,
                            composer,
                        ),
                        null,
                        0L, 0L, null, null, null, 0L,
                        null, null,
                        0L, 0, false, 0, 0,
                        null, null,
                        composer, 0, 0, 131070,
                    )
                }
            }

            4 -> {
                if ((changed and 3) == 2 && (composer as n).A()) {
                    composer.N()
                } else {
                    // f_2.p() is called on every emitting pass, unlike branch 6, which builds its
                    // icon once and caches it.
                    androidx.compose.material3.r_2.b(
                        android.support.v4.media.session.f_2.p(),
                        null,
                        null,
                        0L,
                        composer, 48, 12,
                    )
                }
            }

            5 -> {
                if ((changed and 3) == 2 && (composer as n).A()) {
                    composer.N()
                } else {
                    o0_2.b(
                        ChatResources.stringResource(
                            StringIds.attachment_camera_button,
                            composer,
                        ),
                        null,
                        0L, 0L, null, null, null, 0L,
                        null, null,
                        0L, 0, false, 0, 0,
                        null, null,
                        composer, 0, 0, 131070,
                    )
                }
            }

            6 -> {
                if ((changed and 3) == 2 && (composer as n).A()) {
                    composer.N()
                } else {
                    // The camera icon is built once and cached
                    var cameraIcon = com.google.android.gms.internal.play_billing.o.d
                    if (cameraIcon == null) {
                        val builder = androidx.compose.ui.graphics.vector.e_2(
                            "Camera", 25f, 24f, 25.0f, 24.0f, 0L, 0, false, 224,
                        )
                        // Each of the three paths gets its own b1_2 stroke, though all three are
                        // built from the same h0_2.e color value.
                        val lensStroke = b1_2(h0_2.e(4293190886L))
                        val lensPath = ArrayList<Any>(32)
                        // The last two numbers of each j_2 below step through (15.5562, 13),
                        // (12.5562, 10), (9.5562, 13) and back to this start (12.5562, 16). Each
                        // of those points lies 3 units from (12.5562, 13).
                        lensPath.add(m_2(12.5562f, 16.0f))
                        lensPath.add(
                            androidx.compose.ui.graphics.vector.j_2(14.213f, 16.0f, 15.5562f, 14.6569f, 15.5562f, 13.0f),
                        )
                        lensPath.add(
                            androidx.compose.ui.graphics.vector.j_2(15.5562f, 11.3431f, 14.213f, 10.0f, 12.5562f, 10.0f),
                        )
                        lensPath.add(
                            androidx.compose.ui.graphics.vector.j_2(10.8993f, 10.0f, 9.5562f, 11.3431f, 9.5562f, 13.0f),
                        )
                        lensPath.add(
                            androidx.compose.ui.graphics.vector.j_2(9.5562f, 14.6569f, 10.8993f, 16.0f, 12.5562f, 16.0f),
                        )
                        lensPath.add(androidx.compose.ui.graphics.vector.i_2.c)
                        // Lens and flash pass 0.4f in the two positions where the body passes
                        // 1.0f. The flash call also passes 1 where the other two pass 0.
                        androidx.compose.ui.graphics.vector.e_2.b(
                            builder, lensPath, 0, null, 0.4f, lensStroke, 0.4f, 2.0f, 0, 0, 1.0f,
                        )
                        val bodyStroke = b1_2(h0_2.e(4293190886L))
                        val bodyPath = androidx.compose.animation.core.i1_2(2)
                        // The body is collected in an i1_2 builder and its entries are read back
                        // from bodyPath.a. Its first point (10.3342, 21) is also where the last f
                        // call ends, before e().
                        bodyPath.q(10.3342f, 21.0f)
                        bodyPath.m(14.7782f)
                        bodyPath.f(17.8992f, 21.0f, 19.4602f, 21.0f, 20.5812f, 20.265f)
                        bodyPath.f(21.0648f, 19.948f, 21.4814f, 19.5389f, 21.8072f, 19.061f)
                        bodyPath.f(22.5562f, 17.961f, 22.5562f, 16.428f, 22.5562f, 13.364f)
                        bodyPath.f(22.5562f, 10.299f, 22.5562f, 8.767f, 21.8072f, 7.667f)
                        bodyPath.f(21.4814f, 7.1891f, 21.0649f, 6.78f, 20.5812f, 6.463f)
                        bodyPath.f(19.8612f, 5.99f, 18.9592f, 5.821f, 17.5782f, 5.761f)
                        bodyPath.f(16.9192f, 5.761f, 16.3522f, 5.271f, 16.2232f, 4.636f)
                        bodyPath.f(16.1246f, 4.1708f, 15.8684f, 3.754f, 15.498f, 3.4559f)
                        bodyPath.f(15.1276f, 3.1578f, 14.6656f, 2.9968f, 14.1902f, 3.0f)
                        bodyPath.m(10.9222f)
                        bodyPath.f(9.9342f, 3.0f, 9.0831f, 3.685f, 8.8892f, 4.636f)
                        bodyPath.f(8.7601f, 5.271f, 8.1931f, 5.761f, 7.5342f, 5.761f)
                        bodyPath.f(6.1541f, 5.821f, 5.2522f, 5.991f, 4.5312f, 6.463f)
                        bodyPath.f(4.0478f, 6.7801f, 3.6315f, 7.1892f, 3.3062f, 7.667f)
                        bodyPath.f(2.5562f, 8.767f, 2.5562f, 10.299f, 2.5562f, 13.364f)
                        bodyPath.f(2.5562f, 16.428f, 2.5562f, 17.96f, 3.3051f, 19.061f)
                        bodyPath.f(3.6292f, 19.537f, 4.0451f, 19.946f, 4.5312f, 20.265f)
                        bodyPath.f(5.6521f, 21.0f, 7.2131f, 21.0f, 10.3342f, 21.0f)
                        bodyPath.e()
                        androidx.compose.ui.graphics.vector.e_2.b(
                            builder, bodyPath.a, 0, null, 1.0f, bodyStroke, 1.0f, 2.0f, 0, 0, 1.0f,
                        )
                        val flashStroke = b1_2(h0_2.e(4293190886L))
                        val flashPath = ArrayList<Any>(32)
                        // The flash path has just two entries: m_2 at (19.5562, 10) and k_2 with
                        // 18.5562.
                        flashPath.add(m_2(19.5562f, 10.0f))
                        flashPath.add(k_2(18.5562f))
                        androidx.compose.ui.graphics.vector.e_2.b(
                            builder, flashPath, 0, null, 0.4f, flashStroke, 0.4f, 2.0f, 1, 0, 1.0f,
                        )
                        // The finished image is written to o.d, so later passes through this
                        // branch skip the whole build and reuse it.
                        cameraIcon = builder.c()
                        com.google.android.gms.internal.play_billing.o.d = cameraIcon
                    }
                    androidx.compose.material3.r_2.b(
                        cameraIcon!!,
                        null,
                        null,
                        0L,
                        composer, 48, 12,
                    )
                }
            }

            else -> {
                if ((changed and 3) == 2 && (composer as n).A()) {
                    composer.N()
                } else {
                    val alignment = androidx.compose.ui.b_2.e
                    // Unlike branch 0, the size goes on the box itself, with l_2.b sized to 44f by
                    // j1_2.l, rather than on the child.
                    val sizeModifier = j1_2.l(l_2.b, 44f)
                    val measurePolicy = androidx.compose.foundation.layout.n.e(alignment, false)
                    val composerImpl = composer as n
                    val compositeKeyHash = composerImpl.P
                    val localMap = composerImpl.m()
                    val materialized = androidx.compose.ui.a_2.c(composer, sizeModifier)
                    val factory = androidx.compose.ui.node.g.b
                    // Emits a centered 44dp box node holding the icon
                    composerImpl.X()
                    if (composerImpl.O) {
                        composerImpl.l(factory)
                    } else {
                        composerImpl.g0()
                    }
                    v_2.X(composer, androidx.compose.ui.node.g.f, measurePolicy)
                    v_2.X(composer, androidx.compose.ui.node.g.e, localMap)
                    val setKeyHash = androidx.compose.ui.node.g.g
                    if (composerImpl.O || composerImpl.J() != compositeKeyHash) {
                        androidx.privacysandbox.ads.adservices.java.internal.a_2.r(
                            compositeKeyHash, composerImpl, compositeKeyHash, setKeyHash,
                        )
                    }
                    v_2.X(composer, androidx.compose.ui.node.g.d, materialized)
                    // AppIcons.sendArrowIcon() is fetched on every emitting pass. Only branch 6
                    // caches its icon.
                    androidx.compose.material3.r_2.b(
                        AppIcons.sendArrowIcon(),
                        null,
                        null,
                        0L,
                        composer, 48, 12,
                    )
                    composerImpl.p(true)
                }
            }
        }
    }

    // Holds one shared instance per previewType from 0 to 7. The value 7 has no case of its own
    // and takes the else branch. Each name only fixes a number; what gets drawn is decided by the
    // when in invoke.
    companion object {

        @JvmField
        val AttachmentRow = AttachmentPreviews(0)

        @JvmField
        val LoadingIndicator = AttachmentPreviews(1)

        @JvmField
        val FilledButtonContent = AttachmentPreviews(2)

        @JvmField
        val AttachmentPhotosButton = AttachmentPreviews(3)

        @JvmField
        val IconButtonContent = AttachmentPreviews(4)

        @JvmField
        val AttachmentCameraButton = AttachmentPreviews(5)

        @JvmField
        val CameraIcon = AttachmentPreviews(6)

        @JvmField
        val SendIconRow = AttachmentPreviews(7)
    }
}
