/*
 * An empty interface that declares no methods for implementers to provide.
 */
package ai.echo.core.data.analytics;

public interface AnalyticsEvent {

}
