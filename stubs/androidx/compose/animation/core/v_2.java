// Not a library: the minifier's name v_2 for animation-core's EasingKt; a is its first easing,
// FastOutSlowInEasing.
package androidx.compose.animation.core;

public final class v_2 {
    /** FastOutSlowInEasing */
    public static final Easing a = EasingKt.getFastOutSlowInEasing();

    private v_2() {
    }
}
