package app.activity;

import androidx.activity.ComponentActivity;

import java.util.concurrent.CopyOnWriteArraySet;

/**
 * Holds the registered {@link OnActivityAvailableListener} callbacks and the current activity.
 *
 * The listener set is copy-on-write, so it can be iterated while listeners are added or removed;
 * the activity reference is volatile so it can be read from other threads.
 */
public final class ActivityListenerRegistry {

    public final CopyOnWriteArraySet listeners = new CopyOnWriteArraySet();
    /**
     * Starts as null, and this class never assigns it, so readers must handle null.
     */
    public volatile ComponentActivity activity;
}
