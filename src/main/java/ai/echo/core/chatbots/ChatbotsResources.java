package ai.echo.core.chatbots;

/**
 * Exposes a raw resource id as a static field.
 */
public abstract class ChatbotsResources {
    public static int home_discover = ai.echo.R.raw.home_discover;
}
