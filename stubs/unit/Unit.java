// Not a library: a bogus package of kotlin.Unit in the decompiled Java (unit.Unit.INSTANCE). Only a
// holder of that value: a line that needs the TYPE names kotlin.Unit.
package unit;

public final class Unit {
    /** kotlin.Unit.INSTANCE */
    public static final kotlin.Unit INSTANCE = kotlin.Unit.INSTANCE;

    private Unit() {
    }
}
