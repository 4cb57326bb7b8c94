/*
 * Constraint blocks for the attachment screen: one pins a view across the top of its parent, the
 * other pins a view to the parent's bottom.
 */
package ai.echo.feature.attachment

import androidx.constraintlayout.compose.ConstrainScope

internal object AttachmentConstraints {
    val TopConstraints: ConstrainScope.() -> Unit = {
        top.linkTo(parent.top)
        start.linkTo(parent.start)
        end.linkTo(parent.end)
    }

    val SavedToastConstraints: ConstrainScope.() -> Unit = {
        bottom.linkTo(parent.bottom)
    }
}
