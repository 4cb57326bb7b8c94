package ai.echo.core.data.remoteconfig;

import kotlin.time.DurationUnit;

import timing.Durations;

import units.DurationCompanion;

import util.DurationUtils;

/**
 * Holds shared remote config default values.
 */
public abstract class RemoteConfigDefaults {
    public static final long DEFAULT_DURATION;

    static {
        DurationCompanion companion = Durations.COMPANION;
        // Ten seconds, packed into the long encoding used for durations.
        DEFAULT_DURATION = DurationUtils.toDuration(10, DurationUnit.SECONDS);
    }
}
