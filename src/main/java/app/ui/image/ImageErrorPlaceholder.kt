/*
 * Shows a centered failure state for an image that could not load: an icon above a localized
 * message. buildImageError builds the icon's vector on the first call to Content and stores it in
 * cachedImageError, so later compositions reuse one ImageVector instead of rebuilding four paths.
 */
package app.ui.image

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.NonZero
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeCap.Companion.Butt
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.StrokeJoin.Companion.Miter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import app.resources.StringIds
import resources.ChatResources.stringResource
import app.theme.EchoFonts.LocalEchoFontFamily as LocalAppTypography

object ImageErrorPlaceholder {

  private var cachedImageError: ImageVector? = null

  @Composable
  fun Content() {
    // Fills the available space and puts a 16.dp gap between the icon and the text, with the pair
    // centered in both directions.
    Column(
      modifier = Modifier.fillMaxSize(),
      verticalArrangement = Arrangement.spacedBy(16.dp, Alignment.CenterVertically),
      horizontalAlignment = Alignment.CenterHorizontally,
    ) {
      // The elvis operator builds only while the cache is null, and also stores the result, so
      // later passes skip buildImageError.
      val imageError =
        cachedImageError ?: buildImageError().also { cachedImageError = it }
      // A null contentDescription gives the icon no accessibility label. The Text below carries
      // the message.
      Icon(
        imageVector = imageError,
        contentDescription = null,
      )
      Text(
        text = stringResource(StringIds.image_load_failure_message),
        style = LocalAppTypography.current.bodyLight16,
      )
    }
  }

  /**
   * The viewport and the default size are both 25 by 24, so one path unit equals one dp.
   * autoMirror flips the drawing in right-to-left layouts.
   */
  private fun buildImageError(): ImageVector = Builder(
    name = "ImageError",
    defaultWidth = 25.dp,
    defaultHeight = 24.dp,
    viewportWidth = 25f,
    viewportHeight = 24f,
    autoMirror = true
  ).apply {
    // The first two paths are fills at 0.4 alpha with stroke = null, so their stroke settings have
    // no visible effect.
    path(
      fill = SolidColor(Color(0xFFE4E4E6)),
      fillAlpha = 0.4f,
      stroke = null,
      strokeAlpha = 0.4f,
      strokeLineWidth = 1.0f,
      strokeLineCap = Butt,
      strokeLineJoin = Miter,
      strokeLineMiter = 1.0f,
      pathFillType = NonZero
    ) {
      // Four curves pass through (17.5562, 8.5), (16.0562, 10.0), (14.5562, 8.5) and (16.0562,
      // 7.0), tracing a closed round shape of radius 1.5 centered at (16.0562, 8.5).
      moveTo(17.5562f, 8.5f)
      curveTo(17.5562f, 8.8978f, 17.3981f, 9.2794f, 17.1168f, 9.5607f)
      curveTo(16.8355f, 9.8420f, 16.4540f, 10.0f, 16.0562f, 10.0f)
      curveTo(15.6583f, 10.0f, 15.2768f, 9.8420f, 14.9955f, 9.5607f)
      curveTo(14.7142f, 9.2794f, 14.5562f, 8.8978f, 14.5562f, 8.5f)
      curveTo(14.5562f, 8.1022f, 14.7142f, 7.7206f, 14.9955f, 7.4393f)
      curveTo(15.2768f, 7.1580f, 15.6583f, 7.0f, 16.0562f, 7.0f)
      curveTo(16.4540f, 7.0f, 16.8355f, 7.1580f, 17.1168f, 7.4393f)
      curveTo(17.3981f, 7.7206f, 17.5562f, 8.1022f, 17.5562f, 8.5f)
      close()
    }
    path(
      fill = SolidColor(Color(0xFFE4E4E6)),
      fillAlpha = 0.4f,
      stroke = null,
      strokeAlpha = 0.4f,
      strokeLineWidth = 1.0f,
      strokeLineCap = Butt,
      strokeLineJoin = Miter,
      strokeLineMiter = 1.0f,
      pathFillType = NonZero
    ) {
      // The lower edge of this filled outline lies near y = 22.0, and its upper edge runs leftward
      // from (20.5562, 20.0777) through (12.1113, 17.5342) and (8.26741, 13.6148) to (4.55615,
      // 14.3201).
      moveTo(20.5562f, 20.0777f)
      lineTo(18.0205f, 17.7508f)
      curveTo(17.5682f, 17.3356f, 16.9912f, 17.0892f, 16.3837f, 17.0519f)
      curveTo(15.7763f, 17.0145f, 15.1744f, 17.1885f, 14.6766f, 17.5452f)
      lineTo(14.4086f, 17.737f)
      curveTo(14.0635f, 17.9843f, 13.6439f, 18.0996f, 13.2237f, 18.0625f)
      curveTo(12.8035f, 18.0254f, 12.4096f, 17.8383f, 12.1113f, 17.5342f)
      lineTo(8.26741f, 13.6148f)
      curveTo(7.8977f, 13.2381f, 7.4014f, 13.0188f, 6.8791f, 13.0012f)
      curveTo(6.3567f, 12.9835f, 5.8473f, 13.1689f, 5.4539f, 13.5198f)
      lineTo(4.55615f, 14.3201f)
      lineTo(4.55794f, 14.914f)
      curveTo(4.5651f, 16.627f, 4.6027f, 17.8805f, 4.7712f, 18.8462f)
      curveTo(4.937f, 19.7918f, 5.2174f, 20.3993f, 5.6717f, 20.8625f)
      curveTo(6.1824f, 21.3833f, 6.8723f, 21.6821f, 8.0183f, 21.8392f)
      curveTo(9.1831f, 21.9982f, 10.7135f, 22.0f, 12.8442f, 22.0f)
      curveTo(14.9749f, 22.0f, 16.5062f, 21.9982f, 17.671f, 21.8392f)
      curveTo(18.8161f, 21.6821f, 19.5069f, 21.3824f, 20.0168f, 20.8625f)
      curveTo(20.2404f, 20.6353f, 20.423f, 20.3697f, 20.5562f, 20.0777f)
      close()
    }
    // The last two paths are 2-unit strokes with round caps and joins and no fill.
    path(
      fill = null,
      fillAlpha = 1.0f,
      stroke = SolidColor(Color(0xFFE4E4E6)),
      strokeAlpha = 1.0f,
      strokeLineWidth = 2.0f,
      strokeLineCap = StrokeCap.Round,
      strokeLineJoin = StrokeJoin.Round,
      strokeLineMiter = 1.0f,
      pathFillType = NonZero
    ) {
      // The second moveTo starts a new open subpath, which leaves the sides unstroked between y =
      // 8.4 and y = 14.7001.
      moveTo(21.5246f, 8.4f)
      curveTo(21.4259f, 6.4262f, 21.1315f, 5.1948f, 20.2531f, 4.3176f)
      curveTo(18.9329f, 3.0f, 16.8073f, 3.0f, 12.5562f, 3.0f)
      curveTo(8.305f, 3.0f, 6.1803f, 3.0f, 4.8583f, 4.3176f)
      curveTo(3.9804f, 5.1943f, 3.6863f, 6.4259f, 3.5877f, 8.4f)
      moveTo(21.5562f, 14.7001f)
      curveTo(21.4986f, 17.2121f, 21.258f, 18.6793f, 20.2531f, 19.6815f)
      curveTo(18.9338f, 21.0f, 16.8073f, 21.0f, 12.5562f, 21.0f)
      curveTo(8.305f, 21.0f, 6.1795f, 21.0f, 4.8583f, 19.6815f)
      curveTo(3.8541f, 18.68f, 3.6137f, 17.2124f, 3.5562f, 14.7001f)
    }
    path(
      fill = null,
      fillAlpha = 1.0f,
      stroke = SolidColor(Color(0xFFE4E4E6)),
      strokeAlpha = 1.0f,
      strokeLineWidth = 2.0f,
      strokeLineCap = StrokeCap.Round,
      strokeLineJoin = StrokeJoin.Round,
      strokeLineMiter = 1.0f,
      pathFillType = NonZero
    ) {
      // Crosses that side gap in three segments: from (2.55615, 11.7143) to (11.1836, 10.0),
      // straight down to y = 13.0, then to (22.5562, 11.2857).
      moveTo(2.55615f, 11.7143f)
      lineTo(11.1836f, 10.0f)
      verticalLineTo(13.0f)
      lineTo(22.5562f, 11.2857f)
    }
  }.build()
}
