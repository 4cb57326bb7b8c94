/*
 * Supplies two composable lambdas for the home empty state: a button label with the new-chat
 * string, and a centered column with a vector icon above an info text. The icon is built once from
 * three stacked paths into a lazily held ImageVector. Both lambdas read string resources, so they
 * must run inside composition.
 */
package ai.echo.feature.home

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.resources.StringIds
import app.theme.EchoFonts

object HomeEmptyState {

    /**
     * Built on first access and then reused, so every composition of emptyStateContent shares one
     * ImageVector; autoMirror flips it in right-to-left layouts.
     */
    private val chatsIcon: ImageVector by lazy {
        ImageVector.Builder(
            name = "Chats",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f,
            autoMirror = true
        ).apply {
            // No stroke is given here, so only the fill is drawn, at 0.4 alpha; the stroke alpha
            // and width settings have no visible effect.
            path(
                fill = SolidColor(Color(0xFF232426)),
                fillAlpha = 0.4f,
                strokeAlpha = 0.4f,
                strokeLineWidth = 1f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 1f,
                pathFillType = PathFillType.NonZero
            ) {
                moveTo(2.45256f, 5.99035f)
                curveTo(1.657f, 7.1699f, 1.9534f, 8.7791f, 2.5459f, 11.9966f)
                lineTo(3.17448f, 15.4095f)
                curveTo(3.767f, 18.627f, 4.0634f, 20.2362f, 5.227f, 21.0549f)
                curveTo(6.3899f, 21.8747f, 7.9662f, 21.5843f, 11.118f, 21.0039f)
                lineTo(12.7896f, 20.696f)
                curveTo(14.0081f, 20.4716f, 14.9911f, 20.2906f, 15.7844f, 20.0847f)
                lineTo(13.9211f, 20.1017f)
                lineTo(11.126f, 20.0913f)
                lineTo(7.86326f, 19.6043f)
                lineTo(6.92809f, 18.651f)
                lineTo(5.98601f, 15.798f)
                lineTo(5.97909f, 13.8983f)
                lineTo(5.96354f, 9.62403f)
                lineTo(5.95317f, 6.77449f)
                lineTo(6.87529f, 4.14389f)
                curveTo(4.445f, 4.6054f, 3.1487f, 4.9563f, 2.4526f, 5.9904f)
                close()
            }
            // Fill is null, so only the outline is drawn, at full alpha. Its closed shape spans
            // about x 5.8 to 21.1 and y 3 to 20.1 of the 24-unit viewport, with a stroke width of
            // 2 units, which is 2dp at the default 24dp size.
            path(
                fill = null,
                fillAlpha = 1f,
                stroke = SolidColor(Color(0xFF232426)),
                strokeAlpha = 1f,
                strokeLineWidth = 2f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 1f,
                pathFillType = PathFillType.NonZero
            ) {
                moveTo(5.8429f, 9.84347f)
                curveTo(5.8429f, 6.6176f, 5.8429f, 5.0043f, 6.8331f, 4.0026f)
                curveTo(7.8224f, 3f, 9.4159f, 3f, 12.6019f, 3f)
                horizontalLineTo(14.2916f)
                curveTo(17.4776f, 3f, 19.0711f, 3f, 20.0604f, 4.0026f)
                curveTo(21.0506f, 5.0043f, 21.0506f, 6.6176f, 21.0506f, 9.8435f)
                verticalLineTo(13.2652f)
                curveTo(21.0506f, 16.491f, 21.0506f, 18.1044f, 20.0604f, 19.1061f)
                curveTo(19.0711f, 20.1087f, 17.4776f, 20.1087f, 14.2916f, 20.1087f)
                horizontalLineTo(12.6019f)
                curveTo(9.4159f, 20.1087f, 7.8224f, 20.1087f, 6.8331f, 19.1061f)
                curveTo(5.8429f, 18.1044f, 5.8429f, 16.491f, 5.8429f, 13.2652f)
                verticalLineTo(9.84347f)
                close()
            }
            // The second moveTo starts a separate segment in the same path, giving two
            // round-capped horizontal strokes at 0.4 alpha: one 6.65 units long at y 9.65, and a
            // shorter one, 4.16 units, at y 13.46.
            path(
                fill = null,
                fillAlpha = 0.4f,
                stroke = SolidColor(Color(0xFF232426)),
                strokeAlpha = 0.4f,
                strokeLineWidth = 2f,
                strokeLineCap = StrokeCap.Round,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 1f,
                pathFillType = PathFillType.NonZero
            ) {
                moveTo(9.6449f, 9.65338f)
                horizontalLineTo(16.2983f)
                moveTo(9.6449f, 13.4553f)
                horizontalLineTo(13.8033f)
            }
        }.build()
    }

    /**
     * stringResource can only resolve inside composition, so this lambda must be invoked from a
     * composable, such as a button's content slot.
     */
    val newChatButtonContent: @Composable () -> Unit = {
        Text(
            text = stringResource(StringIds.new_chat_button),
        )
    }

    /**
     * Content is stacked from the top and centered horizontally inside 12dp of padding on every
     * side.
     */
    val emptyStateContent: @Composable () -> Unit = {
        Column(
            modifier = Modifier.padding(12.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            chatsIcon.let {
                // Icon tints with LocalContentColor by default, so the paths show in that color
                // while keeping their relative alphas; a null contentDescription leaves the text
                // below to carry the meaning for accessibility.
                Icon(
                    imageVector = it,
                    contentDescription = null,
                )
            }
            // Keeps a fixed 12dp gap between the icon and the text.
            Spacer(modifier = Modifier.height(12.dp))
            // The text style is read from EchoFonts.current each time this lambda composes.
            Text(
                text = stringResource(StringIds.home_empty_conversations_info),
                modifier = Modifier.padding(horizontal = 2.dp),
                style = EchoFonts.current.bodyLight14,
                textAlign = TextAlign.Center,
            )
        }
    }
}
