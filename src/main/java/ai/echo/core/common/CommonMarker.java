/*
 * An empty interface with no members, usable as a shared marker type.
 */
package ai.echo.core.common;

public interface CommonMarker {
}
