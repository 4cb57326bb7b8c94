/*
 * Collects standalone helpers: Compose pieces for attachments, app bars, chips and slot layouts; a
 * shimmer drawing routine; analytics, logging and serialization guards; a Bundle builder; null
 * checks; a byte escaper; and a lazily cached Help vector icon. AttachmentStatus picks between two
 * displays. One is AttachmentContent, which layers the ClickableBackground close button over a
 * SmallIcon or a SeparatorLine. The other is LabeledChip, used for failures. Colors come from
 * CompositionLocals read during composition. createIndicatorPaint keeps no state of its own; its
 * caller holds the returned outline and passes it back on the next call. The only shared mutable
 * state is the top-level icon cache fields.
 */
@file:Suppress("EXPOSED_PARAMETER_TYPE")

package app.ui.compose

import ai.echo.core.data.analytics.AnalyticsEvent
import ai.echo.core.data.analytics.AnalyticsEvent as AnalyticsPayload
import ai.echo.core.ui.component.AttachmentState
import ai.echo.core.ui.component.AttachmentState.Failure
import ai.echo.core.data.analytics.Analytics as AnalyticsTracker
import android.content.Context
import android.content.res.Resources
import android.os.Bundle
import android.os.IBinder
import android.os.Parcelable
import android.util.Size
import android.util.SizeF
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.FilterQuality
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.drawOutline
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.painter.BitmapPainter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.util.lerp
import androidx.datastore.preferences.protobuf.ByteString
import coil3.BitmapImage
import coil3.DrawableImage
import coil3.Image
import coil3.asDrawable
import com.google.accompanist.drawablepainter.DrawablePainter
import diagnostics.formatStackTrace
import graphics.RenderTarget
import icons.EchoIcons
import image.RemoteImage
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonEncoder
import logging.Logger
import placeholder.ShimmerHighlight
import ai.echo.R
import app.theme.EchoColorSchemeDefaults.LocalDefaultColorScheme as LocalEchoColors
import androidx.compose.material3.LocalContentColor as LocalEchoContentColor
import java.io.Serializable
import androidx.compose.runtime.*
import kotlinx.datetime.internal.format.a
import kotlinx.datetime.internal.format.b
import app.theme.AccentColorProvider.LocalEchoColorScheme as LocalAccentColor
import logging.error
import androidx.datastore.preferences.protobuf.d

// Lazily built vector icons
var cachedFirstIcon: ImageVector? = null
var cachedSecondIcon: ImageVector? = null
/**
 * Holds the Help icon once EchoIcons.Help has built it; it stays null until that getter's first
 * read, and every later read returns this same instance.
 */
var cachedHelpIcon: ImageVector? = null
var cachedFourthIcon: ImageVector? = null
var cachedFifthIcon: ImageVector? = null

/**
 * Subclasses decide how to apply themselves to a RenderTarget at a given x, y position and how to
 * describe themselves as text; the base class holds no state.
 */
abstract class PositionedRenderer {
    abstract fun applyAt(target: RenderTarget, x: Float, y: Float)

    abstract fun describe(): String
}

// Five-bit slice of the index at the given shift
fun indexSegment(index: Int, shift: Int): Int = index shr shift and 0x1f

/**
 * Wraps the single optional payload in a list and drops it when null, so a null payload sends the
 * event with an empty payload map.
 */
fun AnalyticsTracker.trackEvent(name: String, vararg params: Pair<String, Any?>, payload: AnalyticsEvent?) =
    trackEventWithPayload(name, *params, payloads = listOfNotNull(payload))

fun AnalyticsTracker.trackEventWithPayload(name: String, vararg params: Pair<String, Any?>, payloads: List<AnalyticsPayload>) {
    // Payloads are keyed by their runtime class's simple name. Two payloads of the same class
    // collapse to the last one in the list. A payload whose class has no simple name, such as an
    // anonymous object, makes the !! throw before anything is tracked.
    val payloadMap: Map<String, AnalyticsPayload> =
        payloads.associateBy { it::class.simpleName!! }

    track(eventName = name, params = *params, payloads = payloadMap)
}

/**
 * Writes up to two error lines: first the caller's message joined to the exception's message,
 * skipped when the exception has no message, then the formatted stack trace.
 */
fun Exception.logException(logger: Logger, message: String) {
    this.message?.let { logger.error("$message: $it") }
    stackTrace?.let { logger.error("Stack trace: ${formatStackTrace(this)}") }
}

/**
 * The comparison is exact and case-sensitive: only "GET" and "HEAD" give false, so "get", "DELETE"
 * or an empty string all give true.
 */
fun requiresBody(method: String): Boolean = method != "GET" && method != "HEAD"

// Reading the configuration makes callers recompose when it changes
@Composable
@ReadOnlyComposable
fun getResources2(): Resources {
    LocalConfiguration.current
    return LocalContext.current.resources
}

@Composable
fun AttachmentContent(imageUrl: String?, size: Dp, onClick: () -> Unit, modifier: Modifier = Modifier) {
    // Shows either the remote image or, when there is no URL, a rounded tile with a spinner. Both
    // get 8dp top and end padding, so the close button aligned to the top-end corner overlaps the
    // tile's corner instead of covering its middle.
    Box(modifier = modifier) {
        if (imageUrl != null) {
            SmallIcon(
                imageUrl = imageUrl,
                modifier = Modifier.padding(top = 8.dp, end = 8.dp).size(size)
            )
        } else {
            SeparatorLine(modifier = Modifier.padding(top = 8.dp, end = 8.dp).size(size))
        }
        // Only this small button handles clicks; the thumbnail or tile under it has no click
        // handler of its own.
        ClickableBackground(
            backgroundColor = LocalEchoColors.current.background,
            iconColor = LocalEchoContentColor.current,
            onClick = onClick,
            modifier = Modifier.align(Alignment.TopEnd),
            borderColor = LocalEchoColors.current.background,
        )
    }
}

/**
 * Chooses the display from the attachment's failure. With no failure, it shows the thumbnail or
 * spinner plus a close button. With a failure, it shows an error chip whose close icon runs the
 * same onCloseClick. The 8dp padding is added only in the success branch, so the caller's modifier
 * reaches the chip unchanged.
 */
@Composable
fun AttachmentStatus(
    attachmentState: AttachmentState,
    onCloseClick: () -> Unit,
    modifier: Modifier = Modifier,
    size: Dp = 56.dp,
) {
    val failure = attachmentState.failure
    if (failure == null) {
        val o4 = modifier.padding(8.dp)
        AttachmentContent(
            imageUrl = attachmentState.url,
            size = size,
            onClick = onCloseClick,
            modifier = o4,
        )
    } else {
        // This when is used as an expression and has no else branch, so it must cover every
        // Failure value; a new value will not compile until it gets a message here.
        val message = when (failure) {
            Failure.INVALID_FILE -> stringResource(R.string.attachment_upload_invalid_image_failure_message)
            Failure.UNKNOWN -> stringResource(R.string.attachment_upload_unknown_failure_message)
        }
        LabeledChip(text = message, onClick = onCloseClick, modifier = modifier)
    }
}

// Circular close button drawn on a canvas
@Composable
fun ClickableBackground(
    backgroundColor: Color,
    iconColor: Color,
    onClick: () -> Unit,
    modifier: Modifier,
    borderColor: Color = Color.Transparent,
) {
    // The caller's modifier comes first, so its placement, such as TopEnd alignment, applies
    // before the circle clip, the click handler and the fixed 24dp size. Clipping before clickable
    // keeps the ripple inside the circle.
    Canvas(
        modifier = modifier
            .clip(CircleShape)
            .clickable(onClick = onClick)
            .size(24.dp)
    ) {
        // The fill is drawn first, then a 1dp ring in borderColor, then the cross on top; the
        // default transparent border draws nothing visible.
        drawCircle(color = backgroundColor)
        drawCircle(color = borderColor, style = Stroke(width = 1.dp.toPx()))
        // The cross spans the middle third of the square. For a 72px canvas the inset is 24px, and
        // each stroke runs between 24 and 48 on both axes, with the two lines mirroring each
        // other.
        val inset = size.minDimension / 3
        val strokeWidth = 1.5.dp.toPx()
        drawLine(
            color = iconColor,
            start = Offset(inset, inset),
            end = Offset(size.width - inset, size.height - inset),
            strokeWidth = strokeWidth,
            cap = StrokeCap.Round,
        )
        drawLine(
            color = iconColor,
            start = Offset(size.width - inset, inset),
            end = Offset(inset, size.height - inset),
            strokeWidth = strokeWidth,
            cap = StrokeCap.Round,
        )
    }
}

@Composable
fun WeightedRow(leading: @Composable () -> Unit, trailing: @Composable () -> Unit, modifier: Modifier = Modifier) {
    // The leading box gets weight 1, so trailing and the 8dp spacer are measured at their own
    // widths first. Leading then fills what remains, which pushes trailing to the end edge.
    Row(modifier = modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        Box(modifier = Modifier.weight(1f)) {
            leading()
        }
        Spacer(modifier = Modifier.width(8.dp))
        trailing()
    }
}

@Composable
fun ActionButton(onClick: () -> Unit, modifier: Modifier = Modifier) {
    // The background is the accent color at 20% alpha, while the plus icon uses the full accent as
    // its content color; the 12dp padding around the icon sets the button's size.
    Surface(
        onClick = onClick,
        modifier = modifier,
        shape = RoundedCornerShape(16.dp),
        color = LocalAccentColor.current.copy(alpha = 0.2f),
        contentColor = LocalAccentColor.current,
    ) {
        Icon(
            imageVector = Icons.Filled.Add,
            contentDescription = null,
            modifier = Modifier.padding(12.dp),
        )
    }
}

@Composable
fun LabeledChip(text: String, onClick: () -> Unit, modifier: Modifier) {
    // AttachmentStatus uses this for failure messages. The text takes weight 1, so a long message
    // wraps rather than pushing the close IconButton off the chip. Only the start edge gets
    // padding because the IconButton brings its own touch area on the end.
    Surface(
        modifier = modifier,
        shape = RoundedCornerShape(16.dp),
        color = LocalEchoColors.current.errorAt(0.28),
        contentColor = LocalEchoColors.current.onError,
    ) {
        Row(
            modifier = Modifier.padding(start = 12.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(text = text, modifier = Modifier.weight(1f))
            IconButton(onClick = onClick) {
                Icon(imageVector = Icons.Filled.Close, contentDescription = null)
            }
        }
    }
}

@Composable
fun ThemedIcon(modifier: Modifier) {
    // The content color is read in the composable body because the Canvas draw lambda is not a
    // composable scope and cannot read CompositionLocals.
    val color = LocalContentColor.current
    // Draws a 52 by 4dp bar whose corner radius is half its height, so both ends are full
    // semicircles and the bar is a pill.
    Canvas(modifier = modifier.size(width = 52.dp, height = 4.dp)) {
        drawRoundRect(color = color, cornerRadius = CornerRadius(size.height / 2))
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TitledSection(
    title: @Composable () -> Unit,
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit,
    actions: @Composable RowScope.() -> Unit = {},
    windowInsets: WindowInsets = TopAppBarDefaults.windowInsets,
) {
    // The content slot becomes the app bar's navigation icon. Container and scrolled colors are
    // the same background, so the bar keeps its color when content scrolls under it. All three
    // content colors use onBackgroundAt(0.95).
    TopAppBar(
        title = { title() },
        modifier = modifier,
        navigationIcon = content,
        actions = actions,
        windowInsets = windowInsets,
        colors = TopAppBarDefaults.topAppBarColors(
            containerColor = LocalEchoColors.current.background,
            scrolledContainerColor = LocalEchoColors.current.background,
            navigationIconContentColor = LocalEchoColors.current.onBackgroundAt(0.95),
            titleContentColor = LocalEchoColors.current.onBackgroundAt(0.95),
            actionIconContentColor = LocalEchoColors.current.onBackgroundAt(0.95),
        ),
    )
}

@Composable
fun ColumnSlots(top: @Composable () -> Unit, bottom: @Composable () -> Unit, modifier: Modifier = Modifier) {
    // Both slots are centered horizontally across the full width, with a fixed 16dp gap between
    // them.
    Column(modifier = modifier.fillMaxWidth(), horizontalAlignment = Alignment.CenterHorizontally) {
        top()
        androidx.compose.foundation.layout.Spacer(modifier = Modifier.height(16.dp))
        bottom()
    }
}

@Composable
fun SmallIcon(imageUrl: String, modifier: Modifier) {
    // The clip is chained after the caller's modifier, so the 12dp rounded corners apply to
    // whatever size the caller set; Crop fills that box and trims any overflow.
    RemoteImage(
        imageUrl,
        modifier.clip(RoundedCornerShape(12.dp)),
        null,
        ContentScale.Crop,
    )
}

@Composable
fun SeparatorLine(modifier: Modifier) {
    // Draws a rounded tile in the content color at 20% alpha with a 16dp spinner centered in it;
    // AttachmentContent shows this when there is no image URL.
    Surface(
        modifier = modifier,
        shape = RoundedCornerShape(12.dp),
        color = LocalEchoContentColor.current.copy(alpha = 0.2f),
    ) {
        Box(contentAlignment = Alignment.Center) {
            CircularProgressIndicator(modifier = Modifier.size(16.dp), strokeWidth = 2.dp)
        }
    }
}

@Composable
fun CopyableText(
    expanded: Boolean,
    text: String,
    onExpandedChange: (Boolean) -> Unit,
    onCopyClick: (String) -> Unit,
    modifier: Modifier,
    paddingValues: PaddingValues,
) {
    // Keyed on expanded, so the remembered lambda is rebuilt whenever the flag flips and always
    // requests the opposite of the current value; the expanded state itself is owned by the
    // caller.
    val onClick = remember(expanded) { { onExpandedChange(!expanded) } }
    Surface(
        onClick = onClick,
        modifier = modifier.animateContentSize(),
        shape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp),
        color = LocalEchoColors.current.surface,
        contentColor = LocalEchoColors.current.onSurface,
    ) {
        Column(modifier = Modifier.padding(paddingValues)) {
            // Collapsed text stops at 3 lines with an ellipsis, and expanded text has no limit;
            // animateContentSize on the Surface animates the height change between the two.
            Text(
                text = text,
                maxLines = if (expanded) Int.MAX_VALUE else 3,
                overflow = TextOverflow.Ellipsis,
            )
            // The copy button appears only when expanded, and it passes the full text rather than
            // the clipped display.
            if (expanded) {
                TextButton(onClick = { onCopyClick(text) }) {
                    Text(text = stringResource(android.R.string.copy))
                }
            }
        }
    }
}

/**
 * Draws a shimmer placeholder: the base color first, then the highlight brush on top with an alpha
 * that varies with progress. The caller should pass the returned outline back as lastOutline on
 * the next frame, together with the size and layout direction used now. The outline is then
 * rebuilt only when one of those changes. Rectangles skip outlines entirely and return null.
 */
fun DrawScope.createIndicatorPaint(
    shape: Shape,
    color: Color,
    highlight: ShimmerHighlight,
    progress: Float,
    lastOutline: Outline?,
    lastLayoutDirection: LayoutDirection,
    lastSize: androidx.compose.ui.geometry.Size?,
): Outline? {
    // Fades in over the first 60% of the progress, then fades out
    if (shape === RectangleShape) {
        drawRect(color = color)
        // Worked alpha values: progress 0.3 gives 0.3/0.6 = 0.5; 0.6 gives the peak of 1; 0.8
        // gives lerp(1, 0, 0.2/0.4) = 0.5; 1.0 gives 0.
        drawRect(
            brush = highlight.brush(progress, size),
            alpha = if (progress <= 0.6f) lerp(0f, 1f, progress / 0.6f)
            else lerp(1f, 0f, (progress - 0.6f) / (1f - 0.6f)),
        )
        return null
    }
    var outline: Outline? = null
    // Reuse needs a prior size. On the first frame lastSize is null, and a null lastOutline with a
    // matching size and direction also falls through to building a fresh outline below.
    if (lastSize != null && size == lastSize && layoutDirection == lastLayoutDirection) {
        outline = lastOutline
    }
    if (outline == null) {
        outline = shape.createOutline(size, layoutDirection, this)
    }
    drawOutline(outline = outline, color = color)
    // Uses the same alpha formula as the rectangle path, so both kinds of shape pulse identically.
    drawOutline(
        outline = outline,
        brush = highlight.brush(progress, size),
        alpha = if (progress <= 0.6f) lerp(0f, 1f, progress / 0.6f)
        else lerp(1f, 0f, (progress - 0.6f) / (1f - 0.6f)),
    )
    return outline
}

fun throwEventBoxNotInitialized() {
    // Always throws; the message names the initialize call that must run in Application onCreate.
    throw IllegalStateException("Did you forget to add EventBox.initialize() in your Application onCreate().")
}

fun Encoder.requireJsonEncoder() {
    // Only checks the type: the cast result is discarded, and any encoder that is not a
    // JsonEncoder makes the elvis throw, with the actual encoder class in the message.
    this as? JsonEncoder
        ?: throw IllegalStateException(
            "This serializer can be used only with Json format.Expected Encoder to be JsonEncoder, got " + this::class
        )
}

/**
 * Returns the same decoder typed as JsonDecoder so callers can use JSON-specific reading; any
 * other decoder type throws instead of returning null.
 */
fun Decoder.requireJsonDecoder(): JsonDecoder =
    this as? JsonDecoder
        ?: throw IllegalStateException(
            "This serializer can be used only with Json format.Expected Decoder to be JsonDecoder, got " + this::class
        )

/**
 * Bitmap images become a BitmapPainter using the given filter quality. Drawable images are wrapped
 * after mutate(), which gives the painter its own drawable state so changes made while drawing
 * don't reach other holders of the same drawable. Every other image type goes to coil's generic
 * conversion.
 */
fun imageToPainter(image: Image, context: Context, filterQuality: FilterQuality): Painter {
    if (image is BitmapImage) {
        return BitmapPainter(image.bitmap.asImageBitmap(), filterQuality = filterQuality)
    }
    if (image is DrawableImage) {
        return DrawablePainter(image.asDrawable(context.resources).mutate())
    }
    return coil3.compose.p_2(image)
}

/**
 * Walks the format tree depth-first and appends the value held by each c_2 node in visiting order.
 * f_2 recurses into each item of its a. b_2 visits its a before each item of its b. s and p_2 each
 * recurse into a single child.
 */
fun collectBasicFormats(builder: MutableList<Any?>, format: kotlinx.datetime.internal.format.k_2<*>) {
    when (format) {
        is kotlinx.datetime.internal.format.c_2 -> builder.add(format.a)
        is kotlinx.datetime.internal.format.f_2 -> for (item in format.a) {
            collectBasicFormats(builder, item)
        }
        // Constant parts contribute nothing
        is kotlinx.datetime.internal.format.h_2 -> Unit
        is kotlinx.datetime.internal.format.s -> collectBasicFormats(builder, format.a)
        is kotlinx.datetime.internal.format.b_2 -> {
            collectBasicFormats(builder, format.a)
            for (item in format.b) {
                collectBasicFormats(builder, item)
            }
        }
        is kotlinx.datetime.internal.format.p_2 -> collectBasicFormats(builder, format.b)
    }
}

@Suppress("UNCHECKED_CAST")
fun bundleOfPairs(vararg pairs: Pair<String, Any?>): Bundle {
    // The capacity is the pair count. Each value is stored under its key with the put method
    // matching its runtime type, and a later pair with the same key overwrites an earlier one.
    val bundle = Bundle(pairs.size)
    for ((key, value) in pairs) {
        // Branch order matters. Bundle is tested before Parcelable, and CharSequence is tested
        // before Parcelable and Serializable, so a String goes to putCharSequence. Arrays are
        // tested before Serializable because Java arrays are Serializable.
        when (value) {
            // A null value still creates the key, stored as a null String, so containsKey reports
            // it.
            null -> bundle.putString(key, null)
            is Boolean -> bundle.putBoolean(key, value)
            is Byte -> bundle.putByte(key, value)
            is Char -> bundle.putChar(key, value)
            is Double -> bundle.putDouble(key, value)
            is Float -> bundle.putFloat(key, value)
            is Int -> bundle.putInt(key, value)
            is Long -> bundle.putLong(key, value)
            is Short -> bundle.putShort(key, value)
            is Bundle -> bundle.putBundle(key, value)
            is CharSequence -> bundle.putCharSequence(key, value)
            is Parcelable -> bundle.putParcelable(key, value)
            is BooleanArray -> bundle.putBooleanArray(key, value)
            is ByteArray -> bundle.putByteArray(key, value)
            is CharArray -> bundle.putCharArray(key, value)
            is DoubleArray -> bundle.putDoubleArray(key, value)
            is FloatArray -> bundle.putFloatArray(key, value)
            is IntArray -> bundle.putIntArray(key, value)
            is LongArray -> bundle.putLongArray(key, value)
            is ShortArray -> bundle.putShortArray(key, value)
            is Array<*> -> {
                // The component type comes from the array's runtime class, not from its elements.
                // arrayOf("a") has String and uses putStringArray, but an Array<Any> holding only
                // strings has Object and falls to the exception. An array of Serializable elements
                // is stored whole with putSerializable.
                val componentType = value::class.java.componentType!!
                when {
                    Parcelable::class.java.isAssignableFrom(componentType) ->
                        bundle.putParcelableArray(key, value as Array<Parcelable>)
                    String::class.java.isAssignableFrom(componentType) ->
                        bundle.putStringArray(key, value as Array<String>)
                    CharSequence::class.java.isAssignableFrom(componentType) ->
                        bundle.putCharSequenceArray(key, value as Array<CharSequence>)
                    Serializable::class.java.isAssignableFrom(componentType) ->
                        bundle.putSerializable(key, value as Serializable)
                    else -> {
                        val valueType = componentType.canonicalName
                        throw IllegalArgumentException("Illegal value array type $valueType for key \"$key\"")
                    }
                }
            }
            is Serializable -> bundle.putSerializable(key, value)
            is IBinder -> bundle.putBinder(key, value)
            is Size -> bundle.putSize(key, value)
            is SizeF -> bundle.putSizeF(key, value)
            else -> {
                // Any value matching none of the types above is rejected, with its class name and
                // key in the message.
                val valueType = value.javaClass.canonicalName
                throw IllegalArgumentException("Illegal value type $valueType for key \"$key\"")
            }
        }
    }
    return bundle
}

fun checkElementsNotNull(count: Int, array: Array<Any?>) {
    // Checks only the first count slots and reports the first null it finds; a count larger than
    // the array throws ArrayIndexOutOfBoundsException once the index passes the end.
    for (i in 0 until count) {
        if (array[i] == null) {
            throw NullPointerException("at index $i")
        }
    }
}

fun checkProvidedNotNull(value: Any?) {
    // Throws only for null; any non-null value passes with no further check.
    if (value == null) {
        throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")
    }
}

// Escapes quotes, backslashes and control bytes; other non-printable bytes become octal escapes
fun escapeBytes(input: ByteString): String {
    // The builder starts at the input size, which is the minimum output length, since each byte
    // yields at least one character.
    val builder = StringBuilder(input.size())
    for (i in 0 until input.size()) {
        val b = input.d(i)
        when (b.toInt()) {
            34 -> builder.append("\\\"")
            39 -> builder.append("\\'")
            92 -> builder.append("\\\\")
            7 -> builder.append("\\a")
            8 -> builder.append("\\b")
            9 -> builder.append("\\t")
            10 -> builder.append("\\n")
            11 -> builder.append("\\v")
            12 -> builder.append("\\f")
            13 -> builder.append("\\r")
            else -> {
                if (b >= 32 && b <= 126) {
                    builder.append(b.toInt().toChar())
                } else {
                    // b is signed, so bytes above 127 arrive negative and fail the 32..126 test.
                    // The three digits come from bits 7-6, 5-3 and 2-0 of the int, each plus 48 to
                    // make a digit character. Example: byte 0xFF is -1, which gives 3, 7, 7 and
                    // the text \377; byte 0 gives \000.
                    builder.append('\\')
                    builder.append(((b.toInt() ushr 6 and 3) + 48).toChar())
                    builder.append(((b.toInt() ushr 3 and 7) + 48).toChar())
                    builder.append(((b.toInt() and 7) + 48).toChar())
                }
            }
        }
    }
    return builder.toString()
}

// Smaller side of a [left, top, right, bottom] rectangle
fun minSide(bounds: IntArray): Int = Math.min(bounds[2] - bounds[0], bounds[3] - bounds[1])

/**
 * Builds the icon on first read and caches it in cachedHelpIcon; every later read returns that
 * instance. autoMirror flips it horizontally in right-to-left layouts. The 24 by 24 viewport is
 * drawn at 24dp.
 */
val EchoIcons.Help: ImageVector
    get() {
        if (cachedHelpIcon != null) {
            return cachedHelpIcon!!
        }
        cachedHelpIcon = ImageVector.Builder(
            name = "Help",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f,
            autoMirror = true,
        ).apply {
            // First path: a stroked closed outline spanning 3 to 21 on both axes, drawn at full
            // alpha.
            path(
                fill = null,
                fillAlpha = 1f,
                stroke = SolidColor(Color(0xFF232426)),
                strokeAlpha = 1f,
                strokeLineWidth = 2f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 1f,
                pathFillType = PathFillType.NonZero,
            ) {
                moveTo(3f, 12f)
                curveTo(3f, 7.7574f, 3f, 5.6361f, 4.3176f, 4.3176f)
                curveTo(5.637f, 3f, 7.7574f, 3f, 12f, 3f)
                curveTo(16.2426f, 3f, 18.3639f, 3f, 19.6815f, 4.3176f)
                curveTo(21f, 5.637f, 21f, 7.7574f, 21f, 12f)
                curveTo(21f, 16.2426f, 21f, 18.3639f, 19.6815f, 19.6815f)
                curveTo(18.3648f, 21f, 16.2426f, 21f, 12f, 21f)
                curveTo(7.7574f, 21f, 5.6361f, 21f, 4.3176f, 19.6815f)
                curveTo(3f, 18.3648f, 3f, 16.2426f, 3f, 12f)
                close()
            }
            // Second path: an open stroked curve with round caps at 40% alpha; fill is null, so
            // fillAlpha has no effect.
            path(
                fill = null,
                fillAlpha = 0.4f,
                stroke = SolidColor(Color(0xFF232426)),
                strokeAlpha = 0.4f,
                strokeLineWidth = 2f,
                strokeLineCap = StrokeCap.Round,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 1f,
                pathFillType = PathFillType.NonZero,
            ) {
                moveTo(10.3125f, 9.18752f)
                curveTo(10.3125f, 8.892f, 10.3902f, 8.6017f, 10.5377f, 8.3456f)
                curveTo(10.6852f, 8.0895f, 10.8973f, 7.8766f, 11.1529f, 7.7283f)
                curveTo(11.4085f, 7.5799f, 11.6986f, 7.5013f, 11.9941f, 7.5003f)
                curveTo(12.2896f, 7.4992f, 12.5802f, 7.5758f, 12.8368f, 7.7224f)
                curveTo(13.0935f, 7.8689f, 13.3071f, 8.0803f, 13.4564f, 8.3353f)
                curveTo(13.6057f, 8.5904f, 13.6853f, 8.8802f, 13.6875f, 9.1757f)
                curveTo(13.6896f, 9.4712f, 13.614f, 9.7621f, 13.4684f, 10.0192f)
                curveTo(13.3228f, 10.2764f, 13.1122f, 10.4908f, 12.8577f, 10.641f)
                curveTo(12.4302f, 10.8939f, 12f, 11.2782f, 12f, 11.775f)
                verticalLineTo(12.9f)
            }
            // Third path: a filled closed shape made of four curves around (12, 16) with radius 1,
            // drawn at 40% alpha with no stroke.
            path(
                fill = SolidColor(Color(0xFF232426)),
                fillAlpha = 0.4f,
                stroke = null,
                strokeAlpha = 0.4f,
                strokeLineWidth = 1f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 1f,
                pathFillType = PathFillType.NonZero,
            ) {
                moveTo(12f, 17f)
                curveTo(12.5523f, 17f, 13f, 16.5523f, 13f, 16f)
                curveTo(13f, 15.4477f, 12.5523f, 15f, 12f, 15f)
                curveTo(11.4477f, 15f, 11f, 15.4477f, 11f, 16f)
                curveTo(11f, 16.5523f, 11.4477f, 17f, 12f, 17f)
                close()
            }
        }.build()
        return cachedHelpIcon!!
    }
