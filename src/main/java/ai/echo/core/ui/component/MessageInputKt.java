/*
 * Holds one static field, set once from MessageInputLayoutKt.getListeningTextIds() when the class
 * initialises, so every reader gets that same list reference.
 */
package ai.echo.core.ui.component;

import java.util.List;

/**
 * The static field through which the decompiled DismissCallback reads the message input's listening
 * texts (its read only loads them): the list of MessageInputLayoutKt.
 */
public final class MessageInputKt {
    public static final List<Integer> listeningTextIds = MessageInputLayoutKt.getListeningTextIds();

    private MessageInputKt() {
    }
}
