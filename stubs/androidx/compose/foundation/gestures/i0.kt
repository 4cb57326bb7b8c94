// Not a library: the minifier's name i0 for foundation's MapDraggableAnchors (package-private, so
// the type here is its public interface DraggableAnchors), and its member c = minAnchor.
@file:OptIn(ExperimentalFoundationApi::class)

package androidx.compose.foundation.gestures

import androidx.compose.foundation.ExperimentalFoundationApi

typealias i0 = DraggableAnchors<*>

/** DraggableAnchors.minAnchor */
fun DraggableAnchors<*>.c(): Float = minAnchor()
