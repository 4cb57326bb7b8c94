// Not a library: the minifier's name s for animation-core's DecayAnimationSpecImpl (an internal class),
// built by the decompiled code as s(floatDecaySpec); the public way to build it is
// generateDecayAnimationSpec. The app's one use is a Float spec (a swipe's fling), so the type argument
// is Float.
package androidx.compose.animation.core

/** FloatDecayAnimationSpec.generateDecayAnimationSpec (DecayAnimationSpecImpl(spec)) */
fun s(spec: FloatDecayAnimationSpec): DecayAnimationSpec<Float> = spec.generateDecayAnimationSpec()
