// Not a library: the minifier's name v0_2 for animation-core's Transition.Segment.
package androidx.compose.animation.core

typealias v0_2 = Transition.Segment<*>
