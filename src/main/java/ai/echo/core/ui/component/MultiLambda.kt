/*
 * Packs several small UI callbacks into one Function1, with first and second holding the values
 * each branch casts and uses. Branches 0 and 1 launch a coroutine in the captured scope and return
 * Unit at once. Branch 2 returns a new SheetState, and the others act synchronously. A captured
 * value of the wrong type fails with ClassCastException.
 */
package ai.echo.core.ui.component

import android.content.Context
import android.net.Uri
import androidx.compose.animation.core.Animatable
import androidx.compose.ui.graphics.GraphicsLayerScope
import kotlinx.coroutines.launch
import androidx.compose.ui.unit.Density
import kotlinx.coroutines.CoroutineScope
import kotlin.Boolean as SheetValue
import ai.echo.core.ui.component.animateDragDelta as floatingContentDraggableState
import androidx.compose.animation.core.AnimationVector2D
import androidx.compose.ui.geometry.Offset
import kotlin.Boolean

// kind selects which of the merged lambda bodies runs
class MultiLambda(
    val kind: Int,
    val first: Any?,
    val second: Any?
) : Function1<Any?, Any> {
    override fun invoke(value: Any?): Any =
        when (kind) {
            // The float goes to flingSettle inside the launched coroutine, so the caller never
            // waits for the sheet to settle.
            0 -> {
                val value = value as Float
                val sheetState = second as SheetState
                (first as CoroutineScope).launch { sheetState.flingSettle(value) }
                Unit
            }

            1 -> {
                val value = value as Offset
                val animatable = second as Animatable<Offset, AnimationVector2D>
                (first as CoroutineScope).launch { floatingContentDraggableState(animatable, value) }
                Unit
            }

            2 -> {
                val value = value as Boolean
                // SheetValue is imported as an alias of Boolean, so the callback here maps Boolean
                // to Boolean.
                SheetState(value, first as Density, second as Function1<SheetValue, Boolean>)
            }

            3 -> {
                val value = value as Boolean
                // The held value is forwarded only for a true argument and only when it is
                // non-null. Otherwise nothing happens.
                if (value) {
                    val uri = second as androidx.compose.runtime.c1_2<*>
                    uri.value?.let {
                        val value = it as Uri
                        (first as Function1<Uri?, Unit>).invoke(value)
                    }
                }

                Unit
            }

            4 -> {
                val value = value as String
                // Text is forwarded only while speech recognition is not listening.
                if (!(first as SpeechRecognitionState).isListening) {
                    (second as Function1<String, Unit>).invoke(value)
                }

                Unit
            }

            5 -> {
                val value = value as String
                val activity = io.ktor.http.cio.e_2.j(second as Context)

                (first as PaywallViewModel2).purchase(activity, value)
            }

            else -> {
                val value = value as GraphicsLayerScope
                val value2 = (first as Animatable<Float, *>).value.toFloat()
                val second = (second as Animatable<Float, *>).value.toFloat()
                value.scaleX = value2
                value.scaleY = value2
                value.alpha = second
                Unit
            }
        }
}
