// Not a library: the minifier's name f0_2 for LayoutNodeDrawScope, the ContentDrawScope that a
// layout node hands to its draw modifiers, and its members that the decompiled code calls. The class
// is internal to ui, so the name stands for its public interface, ContentDrawScope; a reads the
// node scope's CanvasDrawScope.
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package androidx.compose.ui.node

import androidx.compose.ui.graphics.drawscope.CanvasDrawScope
import androidx.compose.ui.graphics.drawscope.ContentDrawScope

typealias f0_2 = ContentDrawScope

/** LayoutNodeDrawScope.canvasDrawScope */
val ContentDrawScope.a: CanvasDrawScope get() = (this as LayoutNodeDrawScope).canvasDrawScope

/** drawContent */
fun ContentDrawScope.b() = drawContent()
