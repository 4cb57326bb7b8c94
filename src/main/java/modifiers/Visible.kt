package modifiers

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.semantics.clearAndSetSemantics

/**
 * Shows or hides the content without changing the layout: the content is always measured and
 * placed, so it keeps its size; when [visible] is false it draws nothing and leaves the semantics
 * tree (not announced, not found).
 */
fun Modifier.visible(visible: Boolean): Modifier =
    if (visible) this else this.clearAndSetSemantics { }.drawWithContent { }
