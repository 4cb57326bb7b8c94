/*
 * Holds one MessageDao, fixed at construction in a final field.
 */
package ai.echo.init;

import ai.echo.core.database.dao.MessageDao;

public final class AnalyticsInitHolder {

    public final MessageDao delegate;

    public AnalyticsInitHolder(MessageDao messageDao) {
        this.delegate = messageDao;
    }
}
