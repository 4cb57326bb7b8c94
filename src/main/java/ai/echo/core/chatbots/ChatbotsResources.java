package ai.echo.core.chatbots;

/**
 * Exposes a string resource id as a static field.
 */
public abstract class ChatbotsResources {
    public static int home_discover = ai.echo.R.string.home_discover;
}
