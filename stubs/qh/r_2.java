// Not a library: the minifier's name r_2 for kotlin.Unit as the decompiled Java reads it; a is
// Unit.INSTANCE. Only a holder of that value: a line that needs the TYPE names kotlin.Unit.
package qh;

public final class r_2 {
    /** kotlin.Unit.INSTANCE */
    public static final kotlin.Unit a = kotlin.Unit.INSTANCE;

    private r_2() {
    }
}
