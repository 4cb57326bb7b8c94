/*
 * Holds one public, non-final static integer identifier for the chat limit message.
 */
package app.resources;

public abstract class ChatLimitIds {
    public static int chat_limit_message = 2131689472;
}
