/*
 * Orders Chatbot objects by favorite instant, newest first, by passing the two arguments to
 * compareValues in swapped order.
 */
package ai.echo.feature.favorites;

import java.util.Comparator;

public final class ReverseOrderComparator
implements Comparator {
    @Override
    public final int compare(Object object, Object object2) {
        // compareValues ranks null below any value, so after the swap chatbots with no favorite
        // instant sort last.
        return kotlin.comparisons.ComparisonsKt.compareValues(((app.chat.model.Chatbot) object2).getFavoriteInstant(), ((app.chat.model.Chatbot) object).getFavoriteInstant());
    }
}
