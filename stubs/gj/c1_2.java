// Not a library: the minifier's name c1_2 for kotlinx.serialization's internal enum serializer
// factory (EnumsKt); e is createSimpleEnumSerializer(serialName, values).
package gj;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.internal.EnumsKt;

public final class c1_2 {
    private c1_2() {
    }

    /** createSimpleEnumSerializer */
    public static <T extends Enum<T>> KSerializer<T> e(String serialName, T[] values) {
        return EnumsKt.createSimpleEnumSerializer(serialName, values);
    }
}
