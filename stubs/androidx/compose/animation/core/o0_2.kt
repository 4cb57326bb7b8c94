// Not a library: the minifier's name o0_2 for animation-core's SpringSpec, built by the decompiled
// code through its default-argument constructor as o0_2(mask, marker) with every argument defaulted.
// The app's one use is a Float spec (a swipe's snap animation), so the type argument is Float.
package androidx.compose.animation.core

/** SpringSpec() with its defaults (dampingRatio 1, stiffness 1500, no visibility threshold). */
@Suppress("UNUSED_PARAMETER")
fun o0_2(mask: Int, marker: Any?): SpringSpec<Float> = SpringSpec()
