// Not a library: the minifier's name g1_2 for animation-core's VectorConvertersKt; a is Float's
// VectorConverter (Float.Companion.VectorConverter).
package androidx.compose.animation.core;

public final class g1_2 {
    /** Float.VectorConverter */
    public static final TwoWayConverter<Float, AnimationVector1D> a =
            VectorConvertersKt.getVectorConverter(kotlin.jvm.internal.FloatCompanionObject.INSTANCE);

    private g1_2() {
    }
}
