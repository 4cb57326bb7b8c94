package ai.echo.init;

import startup.DefaultUserPropertiesProvider;

/**
 * Keeps the given MessageDao as its delegate for the user properties provider.
 */
public final class AnalyticsInitHolder implements DefaultUserPropertiesProvider {

    public final MessageDao delegate;

    public AnalyticsInitHolder(MessageDao messageDao) {
        this.delegate = messageDao;
    }
}
