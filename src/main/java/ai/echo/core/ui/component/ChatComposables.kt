/*
 * Supplies ready-made composable lambdas for the chat screens: dialog titles and texts, menu item
 * labels, a badge, a sample chatbot row and a set of icons. Text entries resolve a string id
 * through ChatResources.stringResource and show it in a Text. Icon entries either take an
 * ImageVector from a provider call or build one lazily. The lazy ones read a shared holder field,
 * build the vector only when that field is null, store it back, then hand the local copy to Icon.
 * The holder fields outlive any single composition, so later compositions that find a field set
 * reuse that vector instead of rebuilding it.
 */
package ai.echo.core.ui.component

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.group
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import appicons.AppIcons
import com.google.android.gms.internal.play_billing.o
import deleteicon.DeleteIconCache
import extraicons.ExtraIcons
import gallery.GalleryUtils
import inputicons.MicrophoneActiveIconCache
import inputicons.SendIconCache
import io.ktor.http.cio.e_2
import app.chat.model.Chatbot
import openchat.OpenChatIconCache
import resources.ChatResources
import app.resources.StringIds
import app.theme.EchoFonts as AppFonts
import app.theme.EchoColorSchemeDefaults as ColorSchemeDefaults
import kotlinx.datetime.Instant

/**
 * Each member is a val holding a lambda, so each lambda object is created once when the object
 * initializes and the same instance is handed out on every use. The private functions at the end
 * back four of these lambdas.
 */
object ChatComposables {

    @JvmField
    val ExitDialogTitle: @Composable () -> Unit = {
        Text(ChatResources.stringResource(StringIds.chat_exit_confirmation_dialog_title))
    }

    @JvmField
    val ExitDialogText: @Composable () -> Unit = {
        Text(ChatResources.stringResource(StringIds.chat_exit_confirmation_dialog_text))
    }

    /**
     * Shows one chatbot row built from fixed values, where only the last Chatbot argument varies.
     * The toggle callback stores the current instant when passed true and null when passed false,
     * and a new Chatbot is built on each recomposition with that value. For example, two calls
     * with true store two different instants, the later replacing the first. remember keeps
     * selection across recompositions, but the value resets once this lambda leaves composition.
     */
    @JvmField
    val ChatbotPanel: @Composable () -> Unit = {
        var selection by remember { mutableStateOf<Instant?>(null) }
        ChatbotItem(
            Chatbot(
                "1",
                true,
                true,
                "Chatbot",
                null,
                null,
                null,
                null,
                null,
                null,
                "https://via.placeholder.com/150",
                selection
            ),
            true,
            {},
            { selection = if (it) kotlinx.datetime.Clock.System.now() else null },
            null,
            null
        )
    }

    /**
     * 6 dp of padding left and right and 2 dp top and bottom surround the label. maxLines = 1
     * keeps it on one line, so a long string widens or is cut instead of wrapping. The style is
     * read from LocalEchoFontFamily at composition time, so it follows whichever font family the
     * enclosing theme provides.
     */
    @JvmField
    val NewBadge: @Composable () -> Unit = {
        Text(
            text = ChatResources.stringResource(StringIds.home_new_badge),
            modifier = Modifier.padding(horizontal = 6.dp, vertical = 2.dp),
            maxLines = 1,
            style = AppFonts.LocalEchoFontFamily.current.bodyRegular12
        )
    }

    /**
     * Calls Placeholder with all its default arguments.
     */
    @JvmField
    val ChatContentPlaceholder: @Composable () -> Unit = {
        Placeholder()
    }

    /**
     * Modifier.rotate(90f) turns the drawn gallery icon a quarter turn clockwise without changing
     * its layout size. The tint comes from onSurfaceAt(0.52) on the color scheme read from
     * LocalDefaultColorScheme, so it follows the current theme.
     */
    @JvmField
    val RotatedIcon: @Composable () -> Unit = {
        val tint = ColorSchemeDefaults.LocalDefaultColorScheme.current.onSurfaceAt(0.52)
        Icon(GalleryUtils.galleryIcon(), null, Modifier.rotate(90f), tint)
    }

    @JvmField
    val LengthExceededButton: @Composable () -> Unit = {
        Text(ChatResources.stringResource(StringIds.chat_conversation_length_exceeded_card_button))
    }

    @JvmField
    val OpenMenuItem: @Composable () -> Unit = {
        Text(ChatResources.stringResource(StringIds.conversation_menu_item_open))
    }

    @JvmField
    val RenameDialogTitle: @Composable () -> Unit = {
        Text(ChatResources.stringResource(StringIds.rename_chat_dialog_title))
    }

    @JvmField
    val DeleteDialogTitle: @Composable () -> Unit = {
        Text(ChatResources.stringResource(StringIds.delete_chat_dialog_title))
    }

    @JvmField
    val DeleteDialogText: @Composable () -> Unit = {
        Text(ChatResources.stringResource(StringIds.delete_chat_dialog_text))
    }

    /**
     * The holder field is read on every composition rather than kept with remember, so one cached
     * vector is shared by all callers. When the field is null, the vector is built and stored
     * before Icon draws it.
     */
    @JvmField
    val OpenChatIcon: @Composable () -> Unit = {
        var openChat: ImageVector? = OpenChatIconCache.openChat
        // Built once, then reused from the cache
        if (openChat == null) {
            // defaultWidth 24.dp over a 24-unit viewport maps one path unit to 1 dp at default
            // size, so the 2.0 stroke width draws 2 dp wide. autoMirror = true flips the icon
            // horizontally in right-to-left layouts.
            openChat = ImageVector.Builder(
                name = "OpenChat",
                defaultWidth = 24.dp,
                defaultHeight = 24.dp,
                viewportWidth = 24f,
                viewportHeight = 24f,
                autoMirror = true
            ).apply {
                // Icon tints with a SrcIn color filter by default, which replaces the fixed stroke
                // color but keeps each path's alpha. This 0.4-alpha path therefore draws lighter
                // than the full-alpha one below it. No fill brush is given, so only the stroke
                // shows.
                path(
                    fillAlpha = 0.4f,
                    stroke = SolidColor(Color(4280493094L)),
                    strokeAlpha = 0.4f,
                    strokeLineWidth = 2.0f,
                    strokeLineCap = StrokeCap.Round,
                    strokeLineJoin = StrokeJoin.Miter,
                    strokeLineMiter = 1.0f,
                    pathFillType = PathFillType.NonZero
                ) {
                    // This outline stays open. It starts on the top edge at x 12.95 and runs left
                    // along y 3, rounds the top-left corner, and goes down the left side to y 21.
                    // It then runs along the bottom and up the right side, stopping at y 15.6, so
                    // the top-right area stays open.
                    moveTo(12.95f, 3.0f)
                    horizontalLineTo(11.15f)
                    curveTo(7.7561f, 3.0f, 6.0587f, 3.0f, 5.0047f, 4.0548f)
                    curveTo(3.9499f, 5.1087f, 3.9499f, 6.8061f, 3.9499f, 10.2f)
                    verticalLineTo(13.8f)
                    curveTo(3.9499f, 17.1939f, 3.9499f, 18.8913f, 5.0047f, 19.9452f)
                    curveTo(6.0587f, 21.0f, 7.7561f, 21.0f, 11.15f, 21.0f)
                    horizontalLineTo(12.95f)
                    curveTo(16.3439f, 21.0f, 18.0412f, 21.0f, 19.0951f, 19.9452f)
                    curveTo(19.9447f, 19.0965f, 20.1094f, 17.832f, 20.1418f, 15.6f)
                }
                path(
                    fillAlpha = 1.0f,
                    stroke = SolidColor(Color(4280493094L)),
                    strokeAlpha = 1.0f,
                    strokeLineWidth = 2.0f,
                    strokeLineCap = StrokeCap.Round,
                    strokeLineJoin = StrokeJoin.Round,
                    strokeLineMiter = 1.0f,
                    pathFillType = PathFillType.NonZero
                ) {
                    // All three strokes begin at (20.0765, 4.95396). One runs almost straight down
                    // to y 9.56, one runs left to x 15.52, and the long one runs diagonally to
                    // (14.96, 10.91). The moveTo before each keeps them as separate strokes rather
                    // than one polyline.
                    moveTo(20.0765f, 4.95396f)
                    lineTo(20.0733f, 9.56373f)
                    moveTo(20.0765f, 4.95396f)
                    lineTo(15.5204f, 5.65581f)
                    moveTo(20.0765f, 4.95396f)
                    lineTo(14.9619f, 10.9125f)
                }
                path(
                    fillAlpha = 0.4f,
                    stroke = SolidColor(Color(4280493094L)),
                    strokeAlpha = 0.4f,
                    strokeLineWidth = 2.0f,
                    strokeLineCap = StrokeCap.Round,
                    strokeLineJoin = StrokeJoin.Miter,
                    strokeLineMiter = 1.0f,
                    pathFillType = PathFillType.NonZero
                ) {
                    // These are three horizontal strokes starting at x 9, at y 8, 11.6 and 15.2.
                    // Their lengths are 0.675, 1.125 and 4.3875 units, and the last is drawn as
                    // two segments, 9 to 11.925 and then to 13.3875. Round caps on a 2-unit stroke
                    // extend each end by 1 unit, so the shortest stroke still shows about 2.675
                    // units long.
                    moveTo(9.0f, 11.6f)
                    lineTo(10.125f, 11.6f)
                    moveTo(9.0f, 15.2f)
                    lineTo(11.925f, 15.2f)
                    lineTo(13.3875f, 15.2f)
                    moveTo(9.0f, 8.00001f)
                    lineTo(9.675f, 8.00001f)
                }
            }.build()
            // The field is stored only after build() returns, so an exception while building
            // leaves it null and the next composition tries again.
            OpenChatIconCache.openChat = openChat
        }
        Icon(openChat, null)
    }

    @JvmField
    val ShareMenuItem: @Composable () -> Unit = {
        Text(ChatResources.stringResource(StringIds.conversation_menu_item_share))
    }

    /**
     * A null content description marks the icon as decorative, so accessibility services do not
     * announce it; every Icon call in this object passes null.
     */
    @JvmField
    val ShareIcon: @Composable () -> Unit = {
        Icon(e_2.r(), null)
    }

    @JvmField
    val RenameMenuItem: @Composable () -> Unit = {
        Text(ChatResources.stringResource(StringIds.conversation_menu_item_rename))
    }

    @JvmField
    val RenameIcon: @Composable () -> Unit = {
        Icon(e_2.l(), null)
    }

    @JvmField
    val DeleteMenuItem: @Composable () -> Unit = {
        Text(ChatResources.stringResource(StringIds.conversation_menu_item_delete))
    }

    /**
     * Follows the same cache pattern as the open-chat icon, but with no autoMirror, so this icon
     * keeps its orientation in right-to-left layouts.
     */
    @JvmField
    val DeleteIcon: @Composable () -> Unit = {
        var delete: ImageVector? = DeleteIconCache.delete
        // Built once, then reused from the cache
        if (delete == null) {
            delete = ImageVector.Builder(
                name = "Delete",
                defaultWidth = 24.dp,
                defaultHeight = 24.dp,
                viewportWidth = 24f,
                viewportHeight = 24f
            ).apply {
                path(
                    fillAlpha = 0.4f,
                    stroke = SolidColor(Color(4280493094L)),
                    strokeAlpha = 0.4f,
                    strokeLineWidth = 2.0f,
                    strokeLineCap = StrokeCap.Round,
                    strokeLineJoin = StrokeJoin.Miter,
                    strokeLineMiter = 1.0f,
                    pathFillType = PathFillType.NonZero
                ) {
                    // This faded arc starts at (8.98, 4.0), rises to y 2 at x 12 and comes back
                    // down to (15.02, 4.0).
                    moveTo(8.98132f, 4.00245f)
                    curveTo(9.2017f, 3.4169f, 9.6104f, 2.9099f, 10.151f, 2.5512f)
                    curveTo(10.6917f, 2.1926f, 11.3377f, 2.0f, 12.0f, 2.0f)
                    curveTo(12.6623f, 2.0f, 13.3083f, 2.1926f, 13.8489f, 2.5512f)
                    curveTo(14.3896f, 2.9099f, 14.7983f, 3.4169f, 15.0187f, 4.0024f)
                }
                path(
                    fillAlpha = 1.0f,
                    stroke = SolidColor(Color(4280493094L)),
                    strokeAlpha = 1.0f,
                    strokeLineWidth = 2.0f,
                    strokeLineCap = StrokeCap.Round,
                    strokeLineJoin = StrokeJoin.Miter,
                    strokeLineMiter = 1.0f,
                    pathFillType = PathFillType.NonZero
                ) {
                    // First comes a full-width stroke along y 5 from x 20 to x 4. A separate
                    // outline then starts at (19.29, 8.5), runs down the right side to the rounded
                    // bottom at y 21 and back up the left side to (4.71, 8.5). That outline is
                    // never closed, so its top edge stays open.
                    moveTo(20.0f, 5.00244f)
                    horizontalLineTo(4.0f)
                    moveTo(19.2885f, 8.50244f)
                    lineTo(18.7979f, 15.4024f)
                    curveTo(18.6091f, 18.0564f, 18.5152f, 19.3834f, 17.5925f, 20.1924f)
                    curveTo(16.6699f, 21.0024f, 15.2512f, 21.0024f, 12.4128f, 21.0024f)
                    horizontalLineTo(11.5872f)
                    curveTo(8.7499f, 21.0024f, 7.3312f, 21.0024f, 6.4075f, 20.1924f)
                    curveTo(5.4848f, 19.3834f, 5.3909f, 18.0564f, 5.2021f, 15.4024f)
                    lineTo(4.71147f, 8.50244f)
                }
                path(
                    fillAlpha = 0.4f,
                    stroke = SolidColor(Color(4280493094L)),
                    strokeAlpha = 0.4f,
                    strokeLineWidth = 2.0f,
                    strokeLineCap = StrokeCap.Round,
                    strokeLineJoin = StrokeJoin.Miter,
                    strokeLineMiter = 1.0f,
                    pathFillType = PathFillType.NonZero
                ) {
                    // Two faded strokes run between y 11 and y 16, each leaning slightly inward:
                    // the left one from x 9.33 to 9.87, the right one from 14.67 to 14.13.
                    moveTo(9.33337f, 11.0024f)
                    lineTo(9.86671f, 16.0024f)
                    moveTo(14.6667f, 11.0024f)
                    lineTo(14.1334f, 16.0024f)
                }
            }.build()
            // The Icon call below draws from the local variable, so this composition does not
            // depend on reading the holder field again.
            DeleteIconCache.delete = delete
        }
        Icon(delete, null)
    }

    /**
     * Unlike the delete icon, this one gets Modifier.padding(8.dp), so the 24 dp icon takes 40 dp
     * in layout (24 plus 8 on each side).
     */
    @JvmField
    val SendIcon: @Composable () -> Unit = {
        var send: ImageVector? = SendIconCache.send
        // Built once, then reused from the cache
        if (send == null) {
            send = ImageVector.Builder(
                name = "Send",
                defaultWidth = 24.dp,
                defaultHeight = 24.dp,
                viewportWidth = 24f,
                viewportHeight = 24f,
                autoMirror = true
            ).apply {
                // Every transform value here is the identity: no rotation, scale 1 and no
                // translation. The group therefore leaves the path coordinates unchanged, and its
                // pivot has no effect.
                group(
                    name = "",
                    rotate = 0.0f,
                    pivotX = 0.0f,
                    pivotY = 0.0f,
                    scaleX = 1.0f,
                    scaleY = 1.0f,
                    translationX = 0.0f,
                    translationY = 0.0f
                ) {
                    path(
                        fillAlpha = 1.0f,
                        stroke = SolidColor(Color(4280493094L)),
                        strokeAlpha = 1.0f,
                        strokeLineWidth = 2.0f,
                        strokeLineCap = StrokeCap.Round,
                        strokeLineJoin = StrokeJoin.Round,
                        strokeLineMiter = 1.0f,
                        pathFillType = PathFillType.NonZero
                    ) {
                        // This closed outline starts and ends at (6.85, 14.02). Its straight
                        // segments reach (3.45, 9.41), (18.75, 4.96) and (12.78, 19.61), with
                        // curves rounding the three corners between them, and close() joins the
                        // last point back to the start.
                        moveTo(6.84568f, 14.0209f)
                        lineTo(3.45457f, 9.4111f)
                        curveTo(2.484f, 8.0919f, 3.3375f, 6.2184f, 4.9704f, 6.0862f)
                        lineTo(18.7508f, 4.96471f)
                        curveTo(20.5101f, 4.8212f, 21.6451f, 6.7871f, 20.6412f, 8.2389f)
                        lineTo(12.7797f, 19.6124f)
                        curveTo(11.8482f, 20.9595f, 9.7995f, 20.7628f, 9.1424f, 19.2627f)
                        lineTo(6.84568f, 14.0209f)
                        close()
                        // A second subpath restarts at the same point and draws one stroke inward
                        // to (13.19, 10.36). Because it is a new subpath, it is not joined to the
                        // outline.
                        moveTo(6.84568f, 14.0209f)
                        lineTo(13.1875f, 10.3595f)
                    }
                }
            }.build()
            SendIconCache.send = send
        }
        Icon(send, null, Modifier.padding(8.dp))
    }

    /**
     * It uses the same 8 dp padding as the send icon, so both take 40 dp at default size.
     */
    @JvmField
    val ChatAssistantIcon: @Composable () -> Unit = {
        Icon(o.b0(), null, Modifier.padding(8.dp))
    }

    /**
     * The active microphone has a full-alpha stroked stand and a faded filled body. The plain
     * microphone below reverses the emphasis: its body is stroked at full alpha and its stand is
     * faded.
     */
    @JvmField
    val MicrophoneActiveIcon: @Composable () -> Unit = {
        var microphoneActive: ImageVector? = MicrophoneActiveIconCache.microphoneActive
        // Built once, then reused from the cache
        if (microphoneActive == null) {
            microphoneActive = ImageVector.Builder(
                name = "MicrophoneActive",
                defaultWidth = 24.dp,
                defaultHeight = 24.dp,
                viewportWidth = 24f,
                viewportHeight = 24f
            ).apply {
                path(
                    fillAlpha = 1.0f,
                    stroke = SolidColor(Color(4293190886L)),
                    strokeAlpha = 1.0f,
                    strokeLineWidth = 2.0f,
                    strokeLineCap = StrokeCap.Round,
                    strokeLineJoin = StrokeJoin.Miter,
                    strokeLineMiter = 1.0f,
                    pathFillType = PathFillType.NonZero
                ) {
                    // The stand is a U-shaped arc from (20.84, 9.74) down to its lowest point
                    // (12.0, 19.68) and back up to (3.16, 9.74), followed by a vertical stroke
                    // from that lowest point to y 23. The moveTo at the lowest point splits the
                    // arc into two subpaths that meet there with caps rather than a join.
                    moveTo(20.842f, 9.73682f)
                    verticalLineTo(10.8421f)
                    curveTo(20.842f, 13.1872f, 19.9105f, 15.4362f, 18.2523f, 17.0944f)
                    curveTo(16.594f, 18.7526f, 14.345f, 19.6842f, 11.9999f, 19.6842f)
                    moveTo(11.9999f, 19.6842f)
                    curveTo(9.6549f, 19.6842f, 7.4059f, 18.7526f, 5.7476f, 17.0944f)
                    curveTo(4.0894f, 15.4362f, 3.1578f, 13.1872f, 3.1578f, 10.8421f)
                    verticalLineTo(9.73682f)
                    moveTo(11.9999f, 19.6842f)
                    verticalLineTo(23.0f)
                }
                // With stroke = null, strokeAlpha, width, cap and join have no effect, and only
                // the fill at 0.4 alpha draws. For this single closed contour that does not cross
                // itself, EvenOdd fills the same area NonZero would.
                path(
                    fill = SolidColor(Color(4293190886L)),
                    fillAlpha = 0.4f,
                    stroke = null,
                    strokeAlpha = 0.4f,
                    strokeLineWidth = 1.0f,
                    strokeLineCap = StrokeCap.Butt,
                    strokeLineJoin = StrokeJoin.Miter,
                    strokeLineMiter = 1.0f,
                    pathFillType = PathFillType.EvenOdd
                ) {
                    // The body is a capsule spanning x 6 to 18 and y 1 to 17. Curved ends at the
                    // top and bottom are joined by straight sides running from y 7.38 to 10.62.
                    moveTo(12.0f, 1.0f)
                    curveTo(10.3838f, 1.0f, 8.8502f, 1.6921f, 7.7317f, 2.8967f)
                    curveTo(6.6155f, 4.0987f, 6.0f, 5.7142f, 6.0f, 7.3846f)
                    verticalLineTo(10.6154f)
                    curveTo(6.0f, 12.2858f, 6.6155f, 13.9013f, 7.7317f, 15.1033f)
                    curveTo(8.8502f, 16.3079f, 10.3838f, 17.0f, 12.0f, 17.0f)
                    curveTo(13.6162f, 17.0f, 15.1498f, 16.3079f, 16.2683f, 15.1033f)
                    curveTo(17.3845f, 13.9013f, 18.0f, 12.2858f, 18.0f, 10.6154f)
                    verticalLineTo(7.38462f)
                    curveTo(18.0f, 5.7142f, 17.3845f, 4.0987f, 16.2683f, 2.8967f)
                    curveTo(15.1498f, 1.6921f, 13.6162f, 1.0f, 12.0f, 1.0f)
                    close()
                }
            }.build()
            MicrophoneActiveIconCache.microphoneActive = microphoneActive
        }
        Icon(microphoneActive, null, Modifier.padding(8.dp))
    }

    /**
     * Delegates to MicrophoneIconContent, which caches its vector in a holder separate from the
     * active microphone's.
     */
    @JvmField
    val MicrophoneIcon: @Composable () -> Unit = {
        MicrophoneIconContent()
    }

    /**
     * The vector comes from AppIcons.appIcon and is not cached here.
     */
    @JvmField
    val PaywallIcon: @Composable () -> Unit = {
        Icon(AppIcons.appIcon(), null)
    }

    @JvmField
    val NetworkErrorDialogTitle: @Composable () -> Unit = {
        Text(ChatResources.stringResource(StringIds.network_error_dialog_title))
    }

    @JvmField
    val NetworkErrorDialogText: @Composable () -> Unit = {
        Text(ChatResources.stringResource(StringIds.network_error_dialog_text))
    }

    @JvmField
    val NewChatDialogTitle: @Composable () -> Unit = {
        Text(ChatResources.stringResource(StringIds.new_chat_dialog_title))
    }

    /**
     * This and the next two lambdas only forward to private composables defined at the end of the
     * object.
     */
    @JvmField
    val NewChatDialogText: @Composable () -> Unit = {
        NewChatDialogTextContent()
    }

    @JvmField
    val FallbackIcon: @Composable () -> Unit = {
        IconContent()
    }

    @JvmField
    val PaywallContactButton: @Composable () -> Unit = {
        PaywallContactButtonContent()
    }

    /**
     * The vector comes from ExtraIcons.extraIcon and is shown without padding or a tint override.
     */
    @JvmField
    val DefaultIcon: @Composable () -> Unit = {
        Icon(ExtraIcons.extraIcon(), null)
    }

    @Composable
    private fun MicrophoneIconContent() {
        // Uses the same read, build and store order as the public icon lambdas, with the field
        // read here as its holder.
        var microphone: ImageVector? = e_2.g_2
        // Built once, then reused from the cache
        if (microphone == null) {
            microphone = ImageVector.Builder(
                name = "Microphone",
                defaultWidth = 24.dp,
                defaultHeight = 24.dp,
                viewportWidth = 24f,
                viewportHeight = 24f
            ).apply {
                path(
                    fillAlpha = 1.0f,
                    stroke = SolidColor(Color(4293190886L)),
                    strokeAlpha = 1.0f,
                    strokeLineWidth = 2.0f,
                    strokeLineCap = StrokeCap.Butt,
                    strokeLineJoin = StrokeJoin.Miter,
                    strokeLineMiter = 1.0f,
                    pathFillType = PathFillType.NonZero
                ) {
                    // The body capsule spans x 7 to 17 and y 2 to 16 and is closed, so its Butt
                    // caps leave no visible open ends.
                    moveTo(7.0f, 7.38462f)
                    curveTo(7.0f, 5.9565f, 7.5268f, 4.5869f, 8.4645f, 3.5771f)
                    curveTo(9.4022f, 2.5673f, 10.6739f, 2.0f, 12.0f, 2.0f)
                    curveTo(13.3261f, 2.0f, 14.5979f, 2.5673f, 15.5355f, 3.5771f)
                    curveTo(16.4732f, 4.5869f, 17.0f, 5.9565f, 17.0f, 7.3846f)
                    verticalLineTo(10.6154f)
                    curveTo(17.0f, 12.0435f, 16.4732f, 13.4131f, 15.5355f, 14.4229f)
                    curveTo(14.5979f, 15.4327f, 13.3261f, 16.0f, 12.0f, 16.0f)
                    curveTo(10.6739f, 16.0f, 9.4022f, 15.4327f, 8.4645f, 14.4229f)
                    curveTo(7.5268f, 13.4131f, 7.0f, 12.0435f, 7.0f, 10.6154f)
                    verticalLineTo(7.38462f)
                    close()
                }
                // The faded stand uses the same coordinates as the active icon's stand, drawn at
                // 0.4 alpha.
                path(
                    fillAlpha = 0.4f,
                    stroke = SolidColor(Color(4293190886L)),
                    strokeAlpha = 0.4f,
                    strokeLineWidth = 2.0f,
                    strokeLineCap = StrokeCap.Round,
                    strokeLineJoin = StrokeJoin.Miter,
                    strokeLineMiter = 1.0f,
                    pathFillType = PathFillType.NonZero
                ) {
                    moveTo(20.842f, 9.73682f)
                    verticalLineTo(10.8421f)
                    curveTo(20.842f, 13.1872f, 19.9105f, 15.4362f, 18.2523f, 17.0944f)
                    curveTo(16.594f, 18.7526f, 14.345f, 19.6842f, 11.9999f, 19.6842f)
                    moveTo(11.9999f, 19.6842f)
                    curveTo(9.6549f, 19.6842f, 7.4059f, 18.7526f, 5.7476f, 17.0944f)
                    curveTo(4.0894f, 15.4362f, 3.1578f, 13.1872f, 3.1578f, 10.8421f)
                    verticalLineTo(9.73682f)
                    moveTo(11.9999f, 19.6842f)
                    verticalLineTo(23.0f)
                }
            }.build()
            e_2.g_2 = microphone
        }
        // The same 8 dp padding as the active microphone keeps the layout size at 40 dp when the
        // two are swapped.
        Icon(microphone, null, Modifier.padding(8.dp))
    }

    @Composable
    private fun NewChatDialogTextContent() {
        Text(ChatResources.stringResource(StringIds.new_chat_dialog_text))
    }

    @Composable
    private fun IconContent() {
        // Draws the vector from ChatResources.chatIcon with the default tint.
        Icon(ChatResources.chatIcon(), null)
    }

    @Composable
    private fun PaywallContactButtonContent() {
        // The text is resolved through the same ChatResources.stringResource path as the other
        // labels.
        Text(ChatResources.stringResource(StringIds.paywall_offers_failure_contact_button))
    }
}
