// Not a library: the minifier's name g0_2 for a class of the app's outlined helpers that the minifier
// put into androidx.navigation (code shared by many call sites, cut out into static methods). Only the
// members that the decompiled code calls: e and D, steps of a 31-based hash chain; w and z, steps of a
// toString builder; C, a toString of three parts; q, a toString's last field.
package androidx.navigation;

public final class g0_2 {
    private g0_2() {
    }

    /** (hash + Boolean.hashCode(value)) * multiplier: one step of a data class's hashCode. */
    public static int e(int hash, int multiplier, boolean value) {
        return (hash + Boolean.hashCode(value)) * multiplier;
    }

    /** new StringBuilder(a) with b, c, d and e appended. */
    public static StringBuilder w(String a, String b, String c, String d, String e) {
        StringBuilder builder = new StringBuilder(a);
        builder.append(b);
        builder.append(c);
        builder.append(d);
        builder.append(e);
        return builder;
    }

    /** Appends a, b, c and d to builder. */
    public static void z(StringBuilder builder, String a, String b, String c, String d) {
        builder.append(a);
        builder.append(b);
        builder.append(c);
        builder.append(d);
    }

    /** a + b + c: a one-field data class's toString. */
    public static String C(String a, String b, String c) {
        return a + b + c;
    }

    /** (hash + Integer.hashCode(value)) * multiplier: one step of a data class's hashCode. */
    public static int D(int value, int hash, int multiplier) {
        return (hash + Integer.hashCode(value)) * multiplier;
    }

    /** builder with value and end appended, as a string: a data class's toString ending in an int. */
    public static String q(StringBuilder builder, int value, String end) {
        return builder.append(value).append(end).toString();
    }
}
