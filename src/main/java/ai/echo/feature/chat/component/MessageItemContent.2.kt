/*
 * Shows a tappable header that flips the expanded flag and, while expanded, a column of full-width
 * suggestion chips below it. The column animates its size change and reports the start and end
 * sizes through blur once the animation finishes.
 */
package ai.echo.feature.chat.component

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp

@Composable
fun MessageItemContent(
    blur: (IntSize, IntSize) -> Unit,
    blurText: String,
    blurExpanded: Boolean,
    blurScope: Boolean,
    onExpandedChange: (Boolean) -> Unit,
    blurBlocks: List<String>,
    onSuggestionClick: (Int) -> Unit
) {
    // animateContentSize calls finishedListener with the initial and target sizes when an expand
    // or collapse animation settles.
    Column(Modifier.animateContentSize(finishedListener = blur)) {
        // The click only reports the flipped value; the caller must pass it back as blurExpanded
        // for the chips to appear.
        EmptyChatState(
            blurText = blurText,
            blurExpanded = blurExpanded,
            blurScope = blurScope,
            modifier = Modifier
                .clickable { onExpandedChange(!blurExpanded) }
                .padding(8.dp)
        )

        // When blurBlocks is empty, expanding shows only an empty padded column.
        if (blurExpanded) {
            Column(
                modifier = Modifier.padding(start = 8.dp, end = 8.dp, bottom = 8.dp)
            ) {
                // Each chip reports its list index, and a 4dp gap goes before every chip but the
                // first, so three chips get two gaps.
                blurBlocks.forEachIndexed { index, suggestion ->
                    if (index != 0) Spacer(modifier = Modifier.height(4.dp))
                    SuggestionChip(
                        blurText = suggestion,
                        onClick = { onSuggestionClick(index) },
                        modifier = Modifier.fillMaxWidth()
                    )
                }
            }
        }
    }
}
