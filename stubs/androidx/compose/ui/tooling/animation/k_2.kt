// Stands in for ui-tooling's InfiniteTransitionComposeAnimation (minified k_2), which is not in the
// build (ui-tooling is a debug-only library): the preview tooling's wrapper of an
// InfiniteTransition. Only the member that the decompiled code reads: a, the animation object.
package androidx.compose.ui.tooling.animation

import androidx.compose.animation.core.InfiniteTransition

class k_2(
    /** animationObject */
    @JvmField val a: InfiniteTransition,
)
