/*
 * Runs one of three composable bodies, each with a scope receiver, a composer and change flags;
 * the meaning of the three untyped slots depends on kind. Kind 0 emits one navigation item per
 * MainDestination entry: it marks the entry equal to primary as selected and routes taps through
 * the secondary callback. Kind 1 emits a ConversationSummaryRow for a lazy list item. Any other
 * kind shows an async image whose modifier is derived from the painter, the box scope and the view
 * state. Kind 0 and the image case first fold the receiver's change state into the flags and only
 * then decide whether to skip.
 */
package ai.echo.core.ui.component

import ai.echo.app.DestinationLabelLambda
import ai.echo.feature.chat.component.ConversationSummaryRow
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.layer.GraphicsLayer
import androidx.compose.ui.layout.ContentScale
import coil.compose.AsyncImagePainter
import image.ImageViewState
import model.ConversationSummary
import navigation.EchoNavigationBarItem
import ai.echo.feature.home.StateOrDrawCallback

// Shared body for three scoped composable lambdas: navigation bar items (0),
// a conversation summary list item (1) and an image inside BoxWithConstraints (other).
class NavigationBarLambda(
    private val primary: Any,
    private val secondary: Any,
    private val extra: Any,
    private val kind: Int,
) : Function3<Any?, Composer, Int, Unit> {
    override fun invoke(p1: Any?, p2: Composer, p3: Int) {
        when (kind) {
            0 ->
                with(p1 as RowScope) {
                    var dirty = p3
                    // If the caller left the receiver's change bits unset, the composer is asked:
                    // 0x4 marks the scope as changed, 0x2 as unchanged.
                    if (dirty and 0x0006 == 0) {
                        dirty = dirty or if (p2.changed(this)) 0x0004 else 0x0002
                    }
                    // The body is skipped only when the scope and the other inputs are all
                    // reported unchanged and the composer allows skipping.
                    if (dirty and 0x0013 != 0x0012 || !p2.skipping) {
                        // Items follow the enum's declaration order; for example, with three
                        // entries and primary equal to the second, only the second gets selected =
                        // true.
                        MainDestination.entries.forEach { destination ->
                            val current = primary as MainDestination
                            val selected = destination == current
                            val onNavigate = secondary as (MainDestination) -> Unit
                            // Remembered per callback and destination, so each click lambda keeps
                            // its identity across recompositions until either key changes.
                            val onClick =
                                remember(onNavigate, destination) {
                                    { onNavigate(destination) }
                                }
                            val icons = extra as StateOrDrawCallback
                            // The two icon lambdas differ only in the last argument given to
                            // DestinationIconLambda, 0 or 1; the final three arguments are null,
                            // false and null.
                            EchoNavigationBarItem(
                                selected,
                                onClick,
                                rememberComposableLambda(1239914346, true, DestinationIconLambda(destination, icons, 0)),
                                rememberComposableLambda(-916213077, true, DestinationIconLambda(destination, icons, 1)),
                                rememberComposableLambda(1222626796, true, DestinationLabelLambda(1, destination)),
                                null,
                                false,
                                null,
                            )
                        }
                    } else {
                        p2.skipToGroupEnd()
                    }
                }
            1 -> {
                p1 as LazyItemScope
                // Skips when the flags masked with 0x11 equal 0x10 and the composer is skipping;
                // otherwise the row is emitted.
                if (p3 and 0x0011 == 0x0010 && p2.skipping) {
                    p2.skipToGroupEnd()
                } else {
                    // The GraphicsLayer taken from extra is passed on together with the summary
                    // and click callback from primary and secondary.
                    ConversationSummaryRow(
                        primary as ConversationSummary,
                        secondary as () -> Unit,
                        null,
                        null,
                        extra as GraphicsLayer,
                    )
                }
            }
            else ->
                with(p1 as BoxWithConstraintsScope) {
                    var dirty = p3
                    if (dirty and 0x0006 == 0) {
                        dirty = dirty or if (p2.changed(this)) 0x0004 else 0x0002
                    }
                    if (dirty and 0x0013 != 0x0012 || !p2.skipping) {
                        val viewState = primary as ImageViewState
                        val painter = secondary as AsyncImagePainter
                        // Remembered per view state and painter; derivedStateOf recomputes the
                        // modifier through ImageModifierLambda only when state it reads changes.
                        val modifierState =
                            remember(viewState, painter) {
                                derivedStateOf(ImageModifierLambda(painter, this, viewState, 5))
                            }
                        // contentDescription comes from extra, which must be a String, and Crop
                        // scales the image to fill its bounds and cuts off whatever overflows.
                        Image(
                            painter = painter,
                            contentDescription = extra as String,
                            modifier = modifierState.value as Modifier,
                            contentScale = ContentScale.Crop,
                        )
                    } else {
                        p2.skipToGroupEnd()
                    }
                }
        }
    }
}
