/*
 * Hands each semantics receiver, together with the measurer, to n.b.a.
 */
package ai.echo.feature.attachment

import androidx.compose.ui.semantics.u_2
import androidx.constraintlayout.compose.l_2

class ImageAttachmentConstraintSemanticsLambda(
    private val measurer: l_2
) : (u_2) -> Unit {
    override fun invoke(semantics: u_2) { androidx.constraintlayout.compose.n.b.a(semantics, measurer) }
}
