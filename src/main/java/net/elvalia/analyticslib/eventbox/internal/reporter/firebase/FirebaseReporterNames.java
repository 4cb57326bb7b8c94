/*
 * Holds the event reporter class's fully qualified name as a string constant.
 */
package net.elvalia.analyticslib.eventbox.internal.reporter.firebase;

public abstract class FirebaseReporterNames {
    public static final String className = FirebaseEventReporter.class.getName();
}
