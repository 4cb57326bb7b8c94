package ai.echo.feature.home;

import java.util.Comparator;

import app.chat.model.Chatbot;

import xj.ChatbotUtilsKt;

public final class ItemLabelComparator implements Comparator {
    // Descending order by favoriteInstant.
    @Override // java.util.Comparator
    public final int compare(Object left, Object right) {
        // Arguments are swapped, right before left, which gives the newest favorite first.
        return ChatbotUtilsKt.compareValues(((Chatbot) right).favoriteInstant, ((Chatbot) left).favoriteInstant);
    }
}
