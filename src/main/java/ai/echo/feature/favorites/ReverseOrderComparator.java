package ai.echo.feature.favorites;

import java.util.Comparator;

/**
 * Orders by the field l with the arguments swapped, so larger values come first.
 */
public final class ReverseOrderComparator
implements Comparator {
    @Override
    public final int compare(Object object, Object object2) {
        // Passing object2 first is what makes the order descending.
        return xj.d_2.k(((p.i_2) object2).l, ((p.i_2) object).l);
    }
}
