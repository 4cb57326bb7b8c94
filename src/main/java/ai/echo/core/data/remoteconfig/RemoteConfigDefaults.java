/*
 * Holds one shared duration constant, assigned once in the static initializer.
 */
package ai.echo.core.data.remoteconfig;

public abstract class RemoteConfigDefaults {
    public static final long DEFAULT_DURATION;

    static {
        // Ten seconds, in milliseconds.
        DEFAULT_DURATION = 10_000L;
    }
}
