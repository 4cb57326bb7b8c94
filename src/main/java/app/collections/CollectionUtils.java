/*
 * Offers two list helpers. filterNotNull copies the non-null elements into a new ArrayList.
 * joinToString concatenates elements, with default-argument bits in a mask. Both walk the list by
 * index, reading the size once.
 */
package app.collections;

import kotlin.jvm.functions.Function1;

import java.util.ArrayList;
import java.util.List;

public abstract class CollectionUtils {

    public static final ArrayList filterNotNull(List list) {
        // Capacity is the input size, the most the result can hold; for [a, null, b] the result is
        // [a, b].
        ArrayList managedList = new ArrayList(((List<?> ) list).size());
        int size = ((List<?> ) list).size();
        int index = 0;
        while (index < size) {
            int next = index + 1;
            Object obj = ((List<?> ) list).get(index);
            if (obj != null) {
                managedList.add(obj);
            }
            index = next;
        }
        return managedList;
    }

    /**
     * Joins the elements with separator between them and no prefix or postfix. For ["a", 1, 'c']
     * with mask 1 and no transform, it gives "a, 1, c". An empty list gives "".
     */
    public static String joinToString(List list, String separator, Function1<Object, Object> transform, int mask) {
        try {
            // Bit 0 of the mask selects the default separator, bit 5 the default (absent) transform.
            if ((mask & 1) != 0) {
                separator = ", ";
            }
            if ((mask & 0x20) != 0) {
                transform = null;
            }
            StringBuilder sb = new StringBuilder();
            sb.append((CharSequence) "");
            int size = list.size();
            if (size != 0) {
                int count = 0;
                for (int index = 0; index < size; index++) {
                    Object item = ((List<?> ) list).get(index);
                    // The separator is only written before the second and later elements, so there
                    // is no trailing separator.
                    if (count > 0) {
                        sb.append((CharSequence) separator);
                    }
                    count++;
                    if (transform != null) {
                        sb.append((CharSequence) String.valueOf(transform.invoke(item)));
                    } else {
                        // Null and CharSequence items go straight to the builder, so a null item
                        // is written as "null". Characters are appended as a char, and anything
                        // else through String.valueOf.
                        if (item == null ? true  :  item instanceof CharSequence) {
                            sb.append((CharSequence) item);
                        } else {
                            if (item instanceof Character) {
                                sb.append(((Character) item).charValue());
                            } else {
                                sb.append((CharSequence) String.valueOf(item));
                            }
                        }
                    }
                }
            }
            sb.append((CharSequence) "");
            return sb.toString();
        } catch (Throwable thrown) {
            // Whatever was thrown propagates unchanged, without wrapping.
            throw rethrow(thrown);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
