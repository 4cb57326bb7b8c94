/*
 * Lays out rich text lists as a column of markers beside the item bodies. RenderList reads the
 * list style from the current theme and converts its sp paddings and spacing to Dp with the
 * current density. It then passes RenderListItems two lambdas, one that draws the marker for an
 * index and one that draws the item body, both capturing the current nesting depth.
 * RenderListItems emits the marker column inside DisableSelection, so markers can't be selected,
 * and then one item per index. ListMeasurePolicy measures the children in that order.
 */
@file:JvmName("RichListRenderer")

package richtext

import ai.echo.core.ui.component.ComposeSlotLambda
import ai.echo.feature.favorites.DependencyProvider
import ai.echo.feature.home.HomeLambdas
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.text.selection.DisableSelection
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.remember
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.sp
import com.halilibo.richtext.ui.ListType

val outerPadding = 8.sp

val itemSpacing = 4.sp

val markerSpacing = 4.sp

val orderedMarkers = HomeLambdas(20)

val bulletMarkers = HomeLambdas(21)

/**
 * Nesting depth of the current list.
 * [RenderList] reads it; [ProvideListDepth] sets it to 0.
 */
val LocalListDepth = staticCompositionLocalOf<Int>(DependencyProvider(21))

/**
 * Renders a list: markers in a non-selectable column, padded by the style's
 * marker paddings, beside the item bodies, separated by the style's item spacing.
 */
@Composable
fun RichTextThemes.RenderList(
    listType: ListType,
    items: List<Any?>,
    indentIntent: Int = 0,
    drawItem: ComposableLambda,
) {
    // Each `!!` throws NullPointerException if the list style, or a padding in it, is still null
    // after withDefaults.
    val listStyle = currentStyle().withDefaults().listStyle!!
    val density = LocalDensity.current
    // Converting from sp keeps the paddings in step with the user's font scale.
    val markerStart = with(density) { listStyle.markerStartPadding!!.toDp() }
    val markerEnd = with(density) { listStyle.markerEndPadding!!.toDp() }
    val spacing = with(density) { listStyle.itemSpacing!!.toDp() }
    // The depth is read once here and captured by both the marker lambda and the item lambda.
    val depth = LocalListDepth.current
    // The item spacing goes to the parameter named opacity, and the marker start and end paddings
    // go to the one named spacing.
    RenderListItems(
        count = items.size,
        opacity = spacing,
        spacing = PaddingValues(start = markerStart, end = markerEnd),
        authencity = rememberComposableLambda(
            936007618,
            true,
            ListMarkerLambda(listType, listStyle, this, depth, indentIntent),
        ),
        isSpotlight = rememberComposableLambda(
            1128938819,
            true,
            ListItemLambda(this, listStyle, depth, drawItem, items),
        ),
    )
}

@Composable
fun RenderListItems(
    count: Int,
    opacity: Dp,
    spacing: PaddingValues,
    authencity: ComposableLambda,
    isSpotlight: ComposableLambda,
) {
    // The first child is the marker column and the next count children are the item bodies. The
    // measure policy is rebuilt only when opacity or count changes, because spacing is not a
    // remember key.
    Layout(
        content = {
            DisableSelection(
                rememberComposableLambda(
                    -1117232110,
                    true,
                    MarkerColumnLambda(count, spacing, authencity),
                ) as @Composable () -> Unit,
            )
            for (index in 0 until count) {
                // Each call draws the body of the item at index, with the current composer and
                // changed flags 48.
                isSpotlight(index, currentComposer, 48)
            }
        },
        measurePolicy = remember(opacity, count) { ListMeasurePolicy(count, opacity) },
    )
}

/** Sets the list nesting depth to 0 for [children]. */
@Composable
fun ProvideListDepth(children: ComposableLambda) {
    // The children always see depth 0, whatever depth an enclosing provider set.
    CompositionLocalProvider(
        LocalListDepth provides 0,
        rememberComposableLambda(20615394, true, ComposeSlotLambda(children, 3)) as @Composable () -> Unit,
    )
}
