// Not a library: Compose animation's SplineBasedFloatDecayAnimationSpec under a made-up package in the
// decompiled code; built from a Density, it is the fling decay of the bottom sheet (splineBasedDecay).
package state

typealias ChatStateHelper = androidx.compose.animation.SplineBasedFloatDecayAnimationSpec
