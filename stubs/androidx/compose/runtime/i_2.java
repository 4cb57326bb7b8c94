// Not a library: the minifier's name i_2 for Composer.Companion; a is Composer.Empty, the value of an
// empty slot.
package androidx.compose.runtime;

public final class i_2 {
    public static final Object a = Composer.Companion.getEmpty();

    private i_2() {
    }
}
