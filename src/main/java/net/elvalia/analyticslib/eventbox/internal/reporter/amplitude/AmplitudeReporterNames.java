/*
 * Exposes the event reporter class's fully qualified name as a constant.
 */
package net.elvalia.analyticslib.eventbox.internal.reporter.amplitude;

public abstract class AmplitudeReporterNames {
    public static final String className = AmplitudeEventReporter.class.getName();
}
