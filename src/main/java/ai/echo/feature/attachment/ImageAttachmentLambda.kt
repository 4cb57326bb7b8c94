package ai.echo.feature.attachment

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.material3.i0
import androidx.compose.runtime.State
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension
import input.InputChecker
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Callbacks of the image attachment screen; [kind] selects which one runs,
 * the remaining values are the captured arguments of that callback.
 */
class ImageAttachmentLambda(
    val kind: Int,
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
) : Function1<Any?, Unit> {

    /**
     * Each branch casts the captured values to fixed types, so a kind paired with other arguments
     * throws ClassCastException.
     */
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                // Caption input: show the snackbar message when the text does not pass the check.
                val text = value as String
                // The snackbar is launched only on a failed check; valid text returns without side
                // effects.
                if (!(first as InputChecker).check(text).isValid) {
                    (second as CoroutineScope).launch(
                        block = ImageAttachmentSnackbarBlock(third as i0, fourth as String, null)
                    )
                }
            }
            1 -> {
                // Square image placed between two references, centered horizontally inside the padding.
                val scope = value as ConstrainScope
                scope.top.linkTo((first as ConstrainedLayoutReference).bottom)
                scope.bottom.linkTo((second as ConstrainedLayoutReference).top)
                val padding = third as PaddingValues
                val layoutDirection = fourth as LayoutDirection
                scope.start.linkTo(scope.parent.start, padding.calculateStartPadding(layoutDirection))
                scope.end.linkTo(scope.parent.end, padding.calculateEndPadding(layoutDirection))
                scope.centerHorizontallyTo(scope.parent)
                // With both dimensions as 1:1 ratios, the size is resolved from whichever
                // constraints bind, keeping the image square between the two references.
                scope.width = Dimension.ratio("1:1")
                scope.height = Dimension.ratio("1:1")
            }
            else -> {
                // Element below a reference, stretched to the width inside the padding with a 16dp margin.
                val scope = value as ConstrainScope
                val margin = 16.dp
                scope.top.linkTo((first as ConstrainedLayoutReference).bottom, margin)
                @Suppress("UNCHECKED_CAST")
                val bottomOffset = (fourth as State<Dp>).value + margin
                scope.bottom.linkTo(scope.parent.bottom, bottomOffset)
                val padding = second as PaddingValues
                val layoutDirection = third as LayoutDirection
                scope.start.linkTo(scope.parent.start, padding.calculateStartPadding(layoutDirection) + margin)
                scope.end.linkTo(scope.parent.end, padding.calculateEndPadding(layoutDirection) + margin)
                // fillToConstraints makes the width span exactly between the start and end links,
                // so the padding plus margin on each side sets the element's width.
                scope.width = Dimension.fillToConstraints
            }
        }
    }
}
