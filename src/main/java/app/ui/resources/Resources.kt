/*
 * Builds one bundle of Compose UI resources: a data class whose constructor defaults fill the icon
 * slots with vectors and the themed backgrounds with light and dark drawable pairs, so splash is
 * the only argument without a default. Seven private builders in the companion draw icons by hand
 * on a 24 by 24 viewport. Each builder first reads a mutable nullable holder declared outside this
 * class. Only when that holder is empty does it build the vector, and it then stores the result
 * there. Every later call, and every later Resources2, gets that same object back.
 */
package app.ui.resources

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Close
import androidx.compose.ui.graphics.vector.PathData
import androidx.compose.ui.unit.dp
import app.ui.resources.Themeable
import app.ui.compose.ComposeHelpers
import resources.ChatResources
import di.n
import homeselected.homeSelectedCache
import homeunselected.homeUnselectedCache
import icons.discoverSelectedCache
import icons.discoverUnselectedCache
import icons.settingsCache
import ai.echo.R

data class Resources2(
    @JvmField
    val splash: Splash,

    @JvmField
    val homeSelectedIcon: ImageVector = buildHomeSelectedIcon(),
    @JvmField
    val homeUnselectedIcon: ImageVector = buildHomeUnselectedIcon(),

    @JvmField
    val discoverSelectedIcon: ImageVector = buildDiscoverSelectedIcon(),
    @JvmField
    val discoverUnselectedIcon: ImageVector = buildDiscoverUnselectedIcon(),

    @JvmField
    val historySelectedIcon: ImageVector = buildHistorySelectedIcon(),
    @JvmField
    val historyUnselectedIcon: ImageVector = historyicons.historyUnselectedIcon(),

    @JvmField
    val newChatIcon: ImageVector = android.support.v4.media.session.f_2.w(),

    @JvmField
    val proIcon: ImageVector = buildProIcon(),
    @JvmField
    val plusProIcon: n = PlusProIcon,

    @JvmField
    val settingsIcon: ImageVector = buildSettingsIcon(),

    @JvmField
    val favoriteIcon: ImageVector = favoriteicons.favoriteIcon(),
    @JvmField
    val favoritedIcon: ImageVector = coil3.network.g.b0(),

    @JvmField
    val proCard: Themeable = Themeable(
        light = R.drawable.pro_card_light,
        dark = R.drawable.pro_card_dark
    ),

    @JvmField
    val gradientMesh: Themeable = Themeable(
        light = R.drawable.mesh_gradient_light,
        dark = R.drawable.mesh_gradient_dark
    ),

    @JvmField
    val imageGeneratorBackground: Themeable = Themeable(
        light = R.drawable.image_generator_background,
        dark = R.drawable.image_generator_background_dark
    ),

    /** The message input's attachment button while nothing is attached: add one (material's Add). */
    @JvmField
    val add: ImageVector = Icons.Filled.Add,

    /** The attachment button while an image is attached: remove it (material's Close). */
    @JvmField
    val close: ImageVector = Icons.Filled.Close,
) {
    // Each icon is built once and kept in its shared cache.
    companion object Companion {

        /** The pro icon (proIcon's default), for callers without a Resources2 at hand. */
        @JvmStatic
        fun proIcon(): ImageVector = buildProIcon()

        /**
         * Draws the filled house with a door-shaped notch, plus a 2-unit outline. The filled path
         * goes first so the outline is painted over its edge.
         */
        private fun buildHomeSelectedIcon(): ImageVector {
            // let runs on the Companion receiver and only serves to wrap the whole build chain.
            // The chain runs only when homeSelectedCache is null, and its result is both returned
            // and stored, so a second call skips all path work.
            return homeSelectedCache ?: let {
                // The viewport is 24 by 24 units and the default size is 24 by 24 dp, so one path
                // unit maps to one dp at default size. Every coordinate below is in this 0..24
                // space, with y growing downward.
                ImageVector.Builder(
                    name = "Home",
                    defaultWidth = 24.dp,
                    defaultHeight = 24.dp,
                    viewportWidth = 24f,
                    viewportHeight = 24f
                )
                    .addPath(
                        pathData = PathData {
                            // Starts at the right side of the roof peak. The curve passes above
                            // the peak through control points at y 2.5075 and ends at (10.6713,
                            // 3.1811), which rounds the apex instead of leaving a sharp point.
                            moveTo(13.3287f, 3.18109f)
                            curveTo(12.571f, 2.5075f, 11.429f, 2.5075f, 10.6713f, 3.1811f)
                            lineTo(3.67127f, 9.40331f)
                            curveTo(3.2443f, 9.7828f, 3.0f, 10.3269f, 3.0f, 10.8981f)
                            // The left wall runs straight down x = 3 to y 18. The curve then turns
                            // the corner to (7, 22), a 4-unit rounded bottom-left corner.
                            verticalLineTo(18.0f)
                            curveTo(3.0f, 20.2091f, 4.7909f, 22.0f, 7.0f, 22.0f)
                            // The bottom edge stops at x 9 and climbs to y 18. The two curves then
                            // trace a half circle through (12, 15) back down to (15, 18), centred
                            // at (12, 18) with radius 3. That carves the arched doorway out of the
                            // fill.
                            horizontalLineTo(9.0f)
                            verticalLineTo(18.0f)
                            curveTo(9.0f, 16.3431f, 10.3431f, 15.0f, 12.0f, 15.0f)
                            curveTo(13.6569f, 15.0f, 15.0f, 16.3431f, 15.0f, 18.0f)
                            verticalLineTo(22.0f)
                            horizontalLineTo(17.0f)
                            curveTo(19.2091f, 22.0f, 21.0f, 20.2091f, 21.0f, 18.0f)
                            verticalLineTo(10.8981f)
                            curveTo(21.0f, 10.3269f, 20.7557f, 9.7828f, 20.3287f, 9.4033f)
                            lineTo(13.3287f, 3.18109f)
                            // close joins (13.3287, 3.18109) back to the start. The roof's right
                            // slope and the left slope are mirror images about x = 12.
                            close()
                        },
                        fill = SolidColor(Color(0xFF232426)),
                        fillAlpha = 1f,
                        stroke = null,
                        strokeAlpha = 1f,
                        strokeLineWidth = 1f,
                        strokeLineCap = StrokeCap.Butt,
                        strokeLineJoin = StrokeJoin.Miter,
                        strokeLineMiter = 1f,
                        pathFillType = PathFillType.NonZero
                    )
                    .addPath(
                        pathData = PathData {
                            // The same house outline, stroked rather than filled. The stroke is 2
                            // units wide and centred on the path, so the wall at x = 3 covers x 2
                            // to 4. Round caps and joins soften the corners.
                            moveTo(10.6713f, 3.18109f)
                            lineTo(3.67127f, 9.40331f)
                            curveTo(3.2443f, 9.7828f, 3.0f, 10.3269f, 3.0f, 10.8981f)
                            verticalLineTo(18.0f)
                            curveTo(3.0f, 20.2091f, 4.7909f, 22.0f, 7.0f, 22.0f)
                            horizontalLineTo(9.0f)
                            // Unlike the filled path, the bottom edge runs straight from x 9
                            // through 12 and 15 to 17. The stroke therefore draws a line across
                            // the foot of the doorway, while the door's arch shows only as a gap
                            // in the fill above it.
                            horizontalLineTo(12.0f)
                            horizontalLineTo(15.0f)
                            horizontalLineTo(17.0f)
                            curveTo(19.2091f, 22.0f, 21.0f, 20.2091f, 21.0f, 18.0f)
                            verticalLineTo(10.8981f)
                            curveTo(21.0f, 10.3269f, 20.7557f, 9.7828f, 20.3287f, 9.4033f)
                            lineTo(13.3287f, 3.18109f)
                            curveTo(12.571f, 2.5075f, 11.429f, 2.5075f, 10.6713f, 3.1811f)
                            close()
                        },
                        fill = null,
                        fillAlpha = 1f,
                        stroke = SolidColor(Color(0xFF232426)),
                        strokeAlpha = 1f,
                        strokeLineWidth = 2f,
                        strokeLineCap = StrokeCap.Round,
                        strokeLineJoin = StrokeJoin.Round,
                        strokeLineMiter = 1f,
                        pathFillType = PathFillType.NonZero,
                    )
                    .build()
                    .also { homeSelectedCache = it }
            }
        }

        /**
         * Draws the unselected house: the same 2-unit outline as the selected icon, and only the
         * doorway area filled, at 0.4 alpha, so most of the house is hollow.
         */
        private fun buildHomeUnselectedIcon(): ImageVector {
            // The elvis operator binds more loosely than the member-call chain. Its right side is
            // therefore the whole Builder...build().also chain, and the store into
            // homeUnselectedCache happens only when the cache was empty. This gives the same
            // behaviour as the let form above.
            return homeUnselectedCache ?: ImageVector.Builder(
                name = "Home",
                defaultWidth = 24.dp,
                defaultHeight = 24.dp,
                viewportWidth = 24f,
                viewportHeight = 24f
            )
                .addPath(
                    pathData = PathData {
                        // The door shape: from (12, 15), a quarter circle down to (9, 18),
                        // straight to the ground at y 22, across to x 15, and back up with the
                        // mirrored quarter circle. fillAlpha 0.4 makes it a faint tint inside the
                        // outline.
                        moveTo(12.0f, 15.0f)
                        curveTo(10.3431f, 15.0f, 9.0f, 16.3431f, 9.0f, 18.0f)
                        verticalLineTo(22.0f)
                        horizontalLineTo(15.0f)
                        verticalLineTo(18.0f)
                        curveTo(15.0f, 16.3431f, 13.6569f, 15.0f, 12.0f, 15.0f)
                        close()
                    },
                    fill = SolidColor(Color(0xFF232426)),
                    fillAlpha = 0.4f,
                    stroke = null,
                    strokeAlpha = 0.4f,
                    strokeLineWidth = 1f,
                    strokeLineCap = StrokeCap.Butt,
                    strokeLineJoin = StrokeJoin.Miter,
                    strokeLineMiter = 1f,
                    pathFillType = PathFillType.NonZero
                )
                .addPath(
                    pathData = PathData {
                        // The outline is point for point the selected icon's second path, except
                        // the bottom edge has no stop at x 12. The two home icons keep the same
                        // silhouette, so switching between them changes only the fill.
                        moveTo(10.6713f, 3.18109f)
                        lineTo(3.67127f, 9.40331f)
                        curveTo(3.2443f, 9.7828f, 3.0f, 10.3269f, 3.0f, 10.8981f)
                        verticalLineTo(18.0f)
                        curveTo(3.0f, 20.2091f, 4.7909f, 22.0f, 7.0f, 22.0f)
                        horizontalLineTo(9.0f)
                        // The bottom edge goes straight from x 9 to 15 across the door, so the
                        // outline's base line lies on the bottom of the faint door fill drawn
                        // first.
                        horizontalLineTo(15.0f)
                        horizontalLineTo(17.0f)
                        curveTo(19.2091f, 22.0f, 21.0f, 20.2091f, 21.0f, 18.0f)
                        verticalLineTo(10.8981f)
                        curveTo(21.0f, 10.3269f, 20.7557f, 9.7828f, 20.3287f, 9.4033f)
                        lineTo(13.3287f, 3.18109f)
                        curveTo(12.571f, 2.5075f, 11.429f, 2.5075f, 10.6713f, 3.1811f)
                        close()
                    },
                    fill = null,
                    fillAlpha = 1f,
                    stroke = SolidColor(Color(0xFF232426)),
                    strokeAlpha = 1f,
                    strokeLineWidth = 2f,
                    strokeLineCap = StrokeCap.Round,
                    strokeLineJoin = StrokeJoin.Round,
                    strokeLineMiter = 1f,
                    pathFillType = PathFillType.NonZero,
                )
                .build()
                .also { homeUnselectedCache = it }
        }

        /**
         * Draws the selected discover icon as one filled shape with a hole. autoMirror = true lets
         * Compose flip the vector horizontally in right-to-left layouts, so the asymmetric shape
         * faces the other way there. The fill is 0xFFE4E4E6, unlike the 0xFF232426 used by both
         * home icons.
         */
        private fun buildDiscoverSelectedIcon(): ImageVector {
            return discoverSelectedCache ?: ImageVector.Builder(
                name = "DiscoverSelected",
                defaultWidth = 24.dp,
                defaultHeight = 24.dp,
                viewportWidth = 24f,
                viewportHeight = 24f,
                autoMirror = true
            )
                .addPath(
                    pathData = PathData {
                        // The outer subpath starts at (15.1883, 2.50903), near the top. It sweeps
                        // down the left side through a small dip around (9.1, 9.5) and a lobe near
                        // (5.25, 6.42), across the base at y ≈ 22.82 and up the right side to x
                        // 21. close returns it to the start.
                        moveTo(15.1883f, 2.50903f)
                        curveTo(14.2698f, 1.8444f, 13.1847f, 1.8668f, 12.3516f, 2.3676f)
                        curveTo(11.539f, 2.856f, 11.0f, 3.7723f, 11.0f, 4.8312f)
                        verticalLineTo(5.15416f)
                        curveTo(11.0f, 5.7583f, 10.869f, 6.6588f, 10.5489f, 7.5206f)
                        curveTo(10.2248f, 8.3936f, 9.7544f, 9.1011f, 9.1641f, 9.4847f)
                        curveTo(9.1511f, 9.4931f, 9.1418f, 9.4979f, 9.1359f, 9.5005f)
                        curveTo(9.1265f, 9.4969f, 9.1086f, 9.4884f, 9.0829f, 9.4689f)
                        curveTo(8.9711f, 9.3843f, 8.8376f, 9.1825f, 8.8108f, 8.9231f)
                        lineTo(8.72478f, 8.08507f)
                        curveTo(8.6426f, 7.2849f, 8.1878f, 6.5958f, 7.5283f, 6.2359f)
                        curveTo(6.8426f, 5.8616f, 5.9729f, 5.8722f, 5.2539f, 6.4207f)
                        curveTo(3.6794f, 7.6205f, 2.0f, 9.7568f, 2.0f, 12.9322f)
                        curveTo(2.0f, 16.7683f, 3.4429f, 19.2852f, 5.3475f, 20.8216f)
                        curveTo(7.2093f, 22.3235f, 9.4265f, 22.8212f, 10.933f, 22.8212f)
                        curveTo(12.6006f, 22.8212f, 15.0822f, 22.3388f, 17.1768f, 20.8602f)
                        curveTo(19.3234f, 19.345f, 21.0f, 16.822f, 21.0f, 12.9322f)
                        verticalLineTo(12.9312f)
                        curveTo(21.0f, 7.9527f, 17.882f, 4.4557f, 15.1883f, 2.509f)
                        close()
                        // The second subpath is a smaller closed shape inside the first, spanning
                        // x 8 to 15 and y ≈ 13.9 to 21. With PathFillType.EvenOdd, points inside
                        // both subpaths count as crossed twice and are left unpainted, so this
                        // shape becomes a hole. Under NonZero it would be filled or not depending
                        // on its winding direction.
                        moveTo(12.1176f, 15.3406f)
                        curveTo(12.1176f, 14.8536f, 11.8562f, 14.4177f, 11.4434f, 14.1807f)
                        curveTo(11.0136f, 13.9339f, 10.4494f, 13.9253f, 9.9844f, 14.2458f)
                        curveTo(9.0817f, 14.8678f, 8.0f, 15.9999f, 8.0f, 17.6377f)
                        curveTo(8.0f, 18.9435f, 8.6218f, 19.8219f, 9.4268f, 20.3458f)
                        curveTo(10.1907f, 20.8429f, 11.0804f, 21.0f, 11.6812f, 21.0f)
                        curveTo(12.2436f, 21.0f, 13.0577f, 20.8324f, 13.7494f, 20.318f)
                        curveTo(14.4762f, 19.7775f, 15.0f, 18.9026f, 15.0f, 17.6377f)
                        curveTo(15.0f, 16.5277f, 14.3639f, 15.781f, 13.7872f, 15.369f)
                        curveTo(13.378f, 15.0773f, 12.8886f, 15.0758f, 12.5086f, 15.2325f)
                        curveTo(12.3659f, 15.2913f, 12.2336f, 15.3736f, 12.118f, 15.4752f)
                        curveTo(12.1176f, 15.4298f, 12.1176f, 15.3848f, 12.1176f, 15.3406f)
                        close()
                    },
                    fill = SolidColor(Color(0xFFE4E4E6)),
                    fillAlpha = 1f,
                    stroke = null,
                    strokeAlpha = 1f,
                    strokeLineWidth = 1f,
                    strokeLineCap = StrokeCap.Butt,
                    strokeLineJoin = StrokeJoin.Miter,
                    strokeLineMiter = 1f,
                    pathFillType = PathFillType.EvenOdd
                )
                .build()
                .also { discoverSelectedCache = it }
        }

        /**
         * Draws the unselected discover icon as two stroked outlines with no fill: the outer shape
         * at full strength and the inner shape at half alpha. Both strokes are 2 units wide with
         * butt caps and miter joins.
         */
        private fun buildDiscoverUnselectedIcon(): ImageVector {
            return discoverUnselectedCache ?: ImageVector.Builder(
                name = "DiscoverUnselected",
                defaultWidth = 24.dp,
                defaultHeight = 24.dp,
                viewportWidth = 24f,
                viewportHeight = 24f,
                autoMirror = true
            )
                .addPath(
                    pathData = PathData {
                        // The outer outline runs from (20, 13.1108) over the base at y ≈ 22 to the
                        // left side at x 3. It rises through the small lobe around (5.86, 7.39)
                        // and the notch near (9.7, 10.5), then climbs to (12, 5.0) and the top
                        // near (14.6, 3.5). It comes back down the right side to x 20, and close
                        // joins the last tiny verticalLineTo step.
                        moveTo(20.0f, 13.1108f)
                        curveTo(20.0f, 20.2218f, 13.956f, 21.9998f, 10.933f, 21.9998f)
                        curveTo(8.29f, 21.9998f, 3.0f, 20.2218f, 3.0f, 13.1108f)
                        curveTo(3.0f, 10.3288f, 4.461f, 8.4608f, 5.86f, 7.3948f)
                        curveTo(6.638f, 6.8008f, 7.63f, 7.3918f, 7.73f, 8.3658f)
                        lineTo(7.816f, 9.2038f)
                        curveTo(7.921f, 10.2238f, 8.849f, 11.0608f, 9.709f, 10.5018f)
                        curveTo(11.394f, 9.4068f, 12.0f, 6.7748f, 12.0f, 5.3328f)
                        verticalLineTo(5.0098f)
                        curveTo(12.0f, 3.5798f, 13.444f, 2.6598f, 14.602f, 3.4978f)
                        curveTo(17.165f, 5.3498f, 20.0f, 8.5838f, 20.0f, 13.1098f)
                        verticalLineTo(13.1108f)
                        close()
                    },
                    fill = null,
                    fillAlpha = 1f,
                    stroke = SolidColor(Color(0xFF232426)),
                    strokeAlpha = 1f,
                    strokeLineWidth = 2f,
                    strokeLineCap = StrokeCap.Butt,
                    strokeLineJoin = StrokeJoin.Miter,
                    strokeLineMiter = 1f,
                    pathFillType = PathFillType.NonZero
                )
                .addPath(
                    pathData = PathData {
                        // The inner outline spans x 8 to 15 and reaches y ≈ 22 at its base, the
                        // same base height as the outer outline, so the two meet along the bottom.
                        // strokeAlpha 0.5 draws it at half the outer line's strength.
                        moveTo(8.0f, 18.4448f)
                        curveTo(8.0f, 21.2888f, 10.489f, 21.9998f, 11.733f, 21.9998f)
                        curveTo(12.823f, 21.9998f, 15.0f, 21.2888f, 15.0f, 18.4448f)
                        curveTo(15.0f, 17.3428f, 14.41f, 16.5998f, 13.84f, 16.1708f)
                        curveTo(13.442f, 15.8718f, 12.883f, 16.1408f, 12.746f, 16.6198f)
                        curveTo(12.568f, 17.2438f, 11.923f, 17.6358f, 11.594f, 17.0758f)
                        curveTo(11.294f, 16.5638f, 11.294f, 15.7958f, 11.294f, 15.3328f)
                        curveTo(11.294f, 14.6968f, 10.654f, 14.2848f, 10.139f, 14.6588f)
                        curveTo(9.106f, 15.4088f, 8.0f, 16.6798f, 8.0f, 18.4448f)
                        close()
                    },
                    fill = null,
                    fillAlpha = 0.5f,
                    stroke = SolidColor(Color(0xFF232426)),
                    strokeAlpha = 0.5f,
                    strokeLineWidth = 2f,
                    strokeLineCap = StrokeCap.Butt,
                    strokeLineJoin = StrokeJoin.Miter,
                    strokeLineMiter = 1f,
                    pathFillType = PathFillType.NonZero
                )
                .build()
                .also { discoverUnselectedCache = it }
        }

        /**
         * Draws the selected history icon from six paths: a back sheet on the left, a filled strip
         * along that sheet, the front sheet's outline, two text lines, and an arc with a hook at
         * bottom right. Stroked paths here are left open, so their ends take the cap style. The
         * cache lives on ChatResources rather than in a top-level holder.
         */
        private fun buildHistorySelectedIcon(): ImageVector {
            return ChatResources.historySelectedCache ?: ImageVector.Builder(
                name = "History",
                defaultWidth = 24.dp,
                defaultHeight = 24.dp,
                viewportWidth = 24f,
                viewportHeight = 24f,
                autoMirror = true
            )
                .addPath(
                    pathData = PathData {
                        // An open 2-unit stroke for the left edge of the back sheet. It runs from
                        // (12.5004, 21.1437) at the bottom, leftward and up the tilted side, and
                        // ends at (6.5861, 4.5916) near the top. Because there is no close,
                        // nothing joins the two ends.
                        moveTo(12.5004f, 21.1437f)
                        lineTo(10.8288f, 21.4516f)
                        curveTo(7.677f, 22.032f, 6.1007f, 22.3223f, 4.9378f, 21.5026f)
                        curveTo(3.7742f, 20.6839f, 3.4779f, 19.0747f, 2.8853f, 15.8572f)
                        lineTo(2.25674f, 12.4443f)
                        curveTo(1.6642f, 9.2268f, 1.3678f, 7.6176f, 2.1634f, 6.438f)
                        curveTo(2.8595f, 5.404f, 4.1558f, 5.053f, 6.5861f, 4.5916f)
                    },
                    fill = null,
                    fillAlpha = 1f,
                    stroke = SolidColor(Color(0xFF232426)),
                    strokeAlpha = 1f,
                    strokeLineWidth = 2f,
                    strokeLineCap = StrokeCap.Butt,
                    strokeLineJoin = StrokeJoin.Miter,
                    strokeLineMiter = 1f,
                    pathFillType = PathFillType.NonZero
                )
                .addPath(
                    pathData = PathData {
                        // Traces the same left edge in reverse, then returns up a polyline near x
                        // 5.7 from (7.57, 20.05) to (6.59, 4.59) and closes. With that filled, the
                        // strip between the back sheet's edge and the front sheet is solid rather
                        // than empty.
                        moveTo(2.16338f, 6.43804f)
                        curveTo(1.3678f, 7.6176f, 1.6642f, 9.2268f, 2.2567f, 12.4443f)
                        lineTo(2.88529f, 15.8572f)
                        curveTo(3.4779f, 19.0747f, 3.7742f, 20.6839f, 4.9378f, 21.5026f)
                        curveTo(6.1007f, 22.3223f, 7.677f, 22.032f, 10.8288f, 21.4516f)
                        lineTo(12.5004f, 21.1437f)
                        curveTo(13.7189f, 20.9193f, 11.9174f, 21.1536f, 12.7108f, 20.9478f)
                        lineTo(12.5004f, 20.6577f)
                        lineTo(10.8368f, 20.539f)
                        lineTo(7.57407f, 20.052f)
                        lineTo(6.6389f, 19.0987f)
                        lineTo(5.69682f, 16.2457f)
                        lineTo(5.68991f, 14.346f)
                        lineTo(5.67435f, 10.0717f)
                        lineTo(5.66398f, 7.22219f)
                        lineTo(6.58611f, 4.59158f)
                        curveTo(4.1558f, 5.053f, 2.8595f, 5.404f, 2.1634f, 6.438f)
                        close()
                    },
                    fill = SolidColor(Color(0xFF232426)),
                    fillAlpha = 1f,
                    stroke = null,
                    strokeAlpha = 1f,
                    strokeLineWidth = 1f,
                    strokeLineCap = StrokeCap.Butt,
                    strokeLineJoin = StrokeJoin.Miter,
                    strokeLineMiter = 1f,
                    pathFillType = PathFillType.NonZero
                )
                .addPath(
                    pathData = PathData {
                        // The front sheet outline starts on the right edge at (22.9395, 9.64347).
                        // It goes up and round the top-right corner, along the top at y 2, down
                        // the left side at x 5.954 and along the bottom to (13.5031, 21.1087). It
                        // is left open, so the lower part of the right edge is not drawn, which
                        // leaves room for the arc below.
                        moveTo(22.9395f, 9.64347f)
                        curveTo(22.9395f, 6.0405f, 22.9395f, 4.2386f, 21.8335f, 3.1198f)
                        curveTo(20.7285f, 2.0f, 18.9488f, 2.0f, 15.3904f, 2.0f)
                        horizontalLineTo(13.5031f)
                        curveTo(9.9446f, 2.0f, 8.1649f, 2.0f, 7.0599f, 3.1198f)
                        curveTo(5.954f, 4.2386f, 5.954f, 6.0405f, 5.954f, 9.6435f)
                        verticalLineTo(13.4652f)
                        curveTo(5.954f, 17.0681f, 5.954f, 18.8701f, 7.0599f, 19.9889f)
                        curveTo(8.1649f, 21.1087f, 9.9446f, 21.1087f, 13.5031f, 21.1087f)
                    },
                    fill = null,
                    fillAlpha = 1f,
                    stroke = SolidColor(Color(0xFF232426)),
                    strokeAlpha = 1f,
                    strokeLineWidth = 2f,
                    strokeLineCap = StrokeCap.Round,
                    strokeLineJoin = StrokeJoin.Miter,
                    strokeLineMiter = 1f,
                    pathFillType = PathFillType.NonZero
                )
                .addPath(
                    pathData = PathData {
                        // Two separate strokes in one path: moveTo starts a new subpath without a
                        // connecting line. The upper line spans x 10.2 to 17.63 at y 8.43; the
                        // lower, shorter one ends at x 12.52 at y 12.68. Round caps extend each
                        // end by 1 unit.
                        moveTo(10.2004f, 8.43109f)
                        horizontalLineTo(17.6316f)
                        moveTo(10.2004f, 12.6775f)
                        horizontalLineTo(12.5227f)
                    },
                    fill = null,
                    fillAlpha = 1f,
                    stroke = SolidColor(Color(0xFF232426)),
                    strokeAlpha = 1f,
                    strokeLineWidth = 2f,
                    strokeLineCap = StrokeCap.Round,
                    strokeLineJoin = StrokeJoin.Miter,
                    strokeLineMiter = 1f,
                    pathFillType = PathFillType.NonZero
                )
                .addPath(
                    pathData = PathData {
                        // Three quarter-circle curves around roughly (19.3, 16.1), with radius
                        // about 3.4. The curve goes from (16.24, 17.57) under the bottom and up
                        // the right side to (17.81, 13.05), leaving the arc open on its left side.
                        moveTo(16.2384f, 17.5735f)
                        curveTo(17.0542f, 19.2572f, 19.0804f, 19.9608f, 20.7641f, 19.1449f)
                        curveTo(22.4479f, 18.3291f, 23.1514f, 16.3029f, 22.3356f, 14.6192f)
                        curveTo(21.5198f, 12.9354f, 19.4936f, 12.2319f, 17.8098f, 13.0477f)
                    },
                    fill = null,
                    fillAlpha = 1f,
                    stroke = SolidColor(Color(0xFF232426)),
                    strokeAlpha = 1f,
                    strokeLineWidth = 2f,
                    strokeLineCap = StrokeCap.Round,
                    strokeLineJoin = StrokeJoin.Miter,
                    strokeLineMiter = 1f,
                    pathFillType = PathFillType.NonZero
                )
                .addPath(
                    pathData = PathData {
                        // A short bent stroke from (18.7149, 11.478) through (17.4557, 12.4478) to
                        // (18.892, 14.0673). It forms a hook at the arc's open end near (17.81,
                        // 13.05).
                        moveTo(18.7149f, 11.478f)
                        lineTo(17.4557f, 12.4478f)
                        curveTo(17.173f, 12.6655f, 17.2028f, 13.1007f, 17.5125f, 13.2779f)
                        lineTo(18.892f, 14.0673f)
                    },
                    fill = null,
                    fillAlpha = 1f,
                    stroke = SolidColor(Color(0xFF232426)),
                    strokeAlpha = 1f,
                    strokeLineWidth = 2f,
                    strokeLineCap = StrokeCap.Round,
                    strokeLineJoin = StrokeJoin.Miter,
                    strokeLineMiter = 1f,
                    pathFillType = PathFillType.NonZero
                )
                .build()
                .also { ChatResources.historySelectedCache = it }
        }

        /**
         * Draws the pro icon: a 2-unit outline with three raised points and a flat base, plus a
         * short half-strength bar inside. The cache is ComposeHelpers.cachedIconThird, shared with
         * the public proIcon() above. Replacing that holder's value therefore changes what both
         * the proIcon default and proIcon() return.
         */
        private fun buildProIcon(): ImageVector {
            return ComposeHelpers.cachedIconThird ?: ImageVector.Builder(
                name = "Pro",
                defaultWidth = 24.dp,
                defaultHeight = 24.dp,
                viewportWidth = 24f,
                viewportHeight = 24f,
            )
                .addPath(
                    pathData = PathData {
                        // The outline starts on the right side at (20.6475, 13.5544). It curves
                        // over a right tip near (20.19, 9.46), dips to a valley near (16.5, 11.5),
                        // and rises to the centre peak around (12, 5.75). It mirrors that on the
                        // left and returns along the base at y 19.25, between x ≈ 10.78 and 13.22
                        // on the straight part.
                        moveTo(20.6475f, 13.5544f)
                        lineTo(20.8545f, 11.9101f)
                        curveTo(21.0165f, 10.6195f, 21.0975f, 9.9735f, 20.8023f, 9.7068f)
                        curveTo(20.7281f, 9.6373f, 20.6361f, 9.5796f, 20.5318f, 9.5371f)
                        curveTo(20.4275f, 9.4946f, 20.3129f, 9.468f, 20.1948f, 9.4591f)
                        curveTo(19.7664f, 9.4308f, 19.2291f, 9.8898f, 18.1537f, 10.8078f)
                        curveTo(17.5975f, 11.283f, 17.3194f, 11.5199f, 17.0098f, 11.557f)
                        curveTo(16.8369f, 11.5772f, 16.6598f, 11.556f, 16.504f, 11.4963f)
                        curveTo(16.2169f, 11.3883f, 16.027f, 11.0946f, 15.6445f, 10.5081f)
                        lineTo(13.6313f, 7.41388f)
                        // The peak is a curve from (12.9095, 6.3049) over (12, 5.75) to (11.0897,
                        // 6.3049). The point is rounded, and its position is symmetric about x =
                        // 12, as is the whole outline.
                        curveTo(12.9095f, 6.3049f, 12.5486f, 5.75f, 11.9996f, 5.75f)
                        curveTo(11.4506f, 5.75f, 11.0897f, 6.3049f, 10.368f, 7.4139f)
                        lineTo(8.3547f, 10.5081f)
                        curveTo(7.9731f, 11.0953f, 7.7823f, 11.3883f, 7.4952f, 11.4963f)
                        curveTo(7.3393f, 11.5559f, 7.1624f, 11.5771f, 6.9894f, 11.557f)
                        curveTo(6.6799f, 11.5199f, 6.4018f, 11.283f, 5.8456f, 10.8078f)
                        curveTo(4.7701f, 9.8898f, 4.2328f, 9.4308f, 3.8044f, 9.4591f)
                        curveTo(3.6863f, 9.468f, 3.5717f, 9.4946f, 3.4674f, 9.5371f)
                        curveTo(3.3631f, 9.5796f, 3.2712f, 9.6373f, 3.1969f, 9.7068f)
                        curveTo(2.9026f, 9.9735f, 2.9836f, 10.6195f, 3.1456f, 11.9101f)
                        lineTo(3.35173f, 13.5544f)
                        curveTo(3.6919f, 16.2625f, 3.8611f, 17.6172f, 4.9267f, 18.4333f)
                        curveTo(5.9896f, 19.25f, 7.5843f, 19.25f, 10.7756f, 19.25f)
                        horizontalLineTo(13.2227f)
                        curveTo(16.4131f, 19.25f, 18.0079f, 19.25f, 19.0725f, 18.4333f)
                        curveTo(20.1372f, 17.6165f, 20.3073f, 16.2625f, 20.6475f, 13.5544f)
                        close()
                    },
                    fill = null,
                    fillAlpha = 1f,
                    stroke = SolidColor(Color(0xFF232426)),
                    strokeAlpha = 1f,
                    strokeLineWidth = 2f,
                    strokeLineCap = StrokeCap.Butt,
                    strokeLineJoin = StrokeJoin.Miter,
                    strokeLineMiter = 1f,
                    pathFillType = PathFillType.NonZero
                )
                .addPath(
                    pathData = PathData {
                        // A horizontal stroke from (10, 15) to (14, 15). The round caps extend it
                        // by half the 2-unit width at each end, so it covers x 9 to 15.
                        // strokeAlpha 0.5 draws it at half strength.
                        moveTo(10f, 15f)
                        lineTo(14f, 15f)
                    },
                    fill = null,
                    fillAlpha = 0.5f,
                    stroke = SolidColor(Color(0xFF232426)),
                    strokeAlpha = 0.5f,
                    strokeLineWidth = 2f,
                    strokeLineCap = StrokeCap.Round,
                    strokeLineJoin = StrokeJoin.Miter,
                    strokeLineMiter = 1f,
                    pathFillType = PathFillType.NonZero
                )
                .build()
                .also { ComposeHelpers.cachedIconThird = it }
        }

        /**
         * Draws the settings icon: a rounded six-sided outline with a circle at its centre, both
         * stroked in 0xFFE4E4E6, the light colour also used by the discover selected icon. The
         * stroke joins are Miter with a miter limit of 1. At that limit every join is beveled
         * instead of pointed, so corner shape comes from the curves alone.
         */
        private fun buildSettingsIcon(): ImageVector {
            return settingsCache ?: ImageVector.Builder(
                name = "Settings",
                defaultWidth = 24.dp,
                defaultHeight = 24.dp,
                viewportWidth = 24f,
                viewportHeight = 24f
            )
                .addPath(
                    pathData = PathData {
                        // The outline has its upper and lower points at (12, 2) and (12, 22) and
                        // straight sides at x 3 and x 21. Short lineTo steps between the curves
                        // form the flatter runs, such as from (7.843, 3.802) to (7.157, 4.208).
                        // With a 2-unit stroke the drawn outline spans x 2 to 22 and y 1 to 23 in
                        // the 24-unit viewport.
                        moveTo(7.843f, 3.802f)
                        curveTo(9.872f, 2.601f, 10.886f, 2.0f, 12.0f, 2.0f)
                        curveTo(13.114f, 2.0f, 14.128f, 2.6f, 16.157f, 3.802f)
                        lineTo(16.843f, 4.208f)
                        curveTo(18.872f, 5.41f, 19.886f, 6.011f, 20.443f, 7.0f)
                        curveTo(21.0f, 7.99f, 21.0f, 9.19f, 21.0f, 11.594f)
                        verticalLineTo(12.406f)
                        curveTo(21.0f, 14.809f, 21.0f, 16.011f, 20.443f, 17.0f)
                        curveTo(19.886f, 17.99f, 18.872f, 18.59f, 16.843f, 19.791f)
                        lineTo(16.157f, 20.198f)
                        curveTo(14.128f, 21.399f, 13.114f, 22.0f, 12.0f, 22.0f)
                        curveTo(10.886f, 22.0f, 9.872f, 21.4f, 7.843f, 20.198f)
                        lineTo(7.157f, 19.791f)
                        curveTo(5.128f, 18.591f, 4.114f, 17.989f, 3.557f, 17.0f)
                        curveTo(3.0f, 16.01f, 3.0f, 14.81f, 3.0f, 12.406f)
                        verticalLineTo(11.594f)
                        curveTo(3.0f, 9.19f, 3.0f, 7.989f, 3.557f, 7.0f)
                        curveTo(4.114f, 6.01f, 5.128f, 5.41f, 7.157f, 4.208f)
                        lineTo(7.843f, 3.802f)
                        close()
                    },
                    fill = null,
                    fillAlpha = 1f,
                    stroke = SolidColor(Color(0xFFE4E4E6)),
                    strokeAlpha = 1f,
                    strokeLineWidth = 2f,
                    strokeLineCap = StrokeCap.Butt,
                    strokeLineJoin = StrokeJoin.Miter,
                    strokeLineMiter = 1f,
                    pathFillType = PathFillType.NonZero
                )
                .addPath(
                    pathData = PathData {
                        // A circle centred at (12, 12) with radius 3, through (12, 15), (15, 12),
                        // (12, 9) and (9, 12). strokeAlpha 0.4 makes it fainter than the outline
                        // around it.
                        moveTo(12.0f, 15.0f)
                        curveTo(13.6569f, 15.0f, 15.0f, 13.6569f, 15.0f, 12.0f)
                        curveTo(15.0f, 10.3431f, 13.6569f, 9.0f, 12.0f, 9.0f)
                        curveTo(10.3431f, 9.0f, 9.0f, 10.3431f, 9.0f, 12.0f)
                        curveTo(9.0f, 13.6569f, 10.3431f, 15.0f, 12.0f, 15.0f)
                        close()
                    },
                    fill = null,
                    fillAlpha = 0.4f,
                    stroke = SolidColor(Color(0xFFE4E4E6)),
                    strokeAlpha = 0.4f,
                    strokeLineWidth = 2f,
                    strokeLineCap = StrokeCap.Butt,
                    strokeLineJoin = StrokeJoin.Miter,
                    strokeLineMiter = 1f,
                    pathFillType = PathFillType.NonZero
                )
                .build()
                .also { settingsCache = it }
        }
    }
}
