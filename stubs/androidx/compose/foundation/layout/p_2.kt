// Not a library: the minifier's name p_2 for foundation's BoxScope, and BoxScope's members under
// their minified names (a matchParentSize, b align).
package androidx.compose.foundation.layout

import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

typealias p_2 = BoxScope

/** BoxScope.matchParentSize */
fun BoxScope.a(modifier: Modifier): Modifier = with(this) { modifier.matchParentSize() }

/** BoxScope.align */
fun BoxScope.b(modifier: Modifier, alignment: Alignment): Modifier = with(this) { modifier.align(alignment) }
