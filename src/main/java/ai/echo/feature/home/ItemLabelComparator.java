/*
 * Compares two Chatbot items by getFavoriteInstant.
 */
package ai.echo.feature.home;

import java.util.Comparator;

import app.chat.model.Chatbot;

import kotlin.comparisons.ComparisonsKt;

public final class ItemLabelComparator implements Comparator {
    // Descending order by favoriteInstant.
    @Override // java.util.Comparator
    public final int compare(Object left, Object right) {
        // compareValues ranks null below any value, so with the arguments swapped, chatbots
        // lacking a favorite instant sort after those that have one.
        return ComparisonsKt.compareValues(((Chatbot) right).getFavoriteInstant(), ((Chatbot) left).getFavoriteInstant());
    }
}
