package app.activity;

import androidx.activity.ComponentActivity;

/**
 * Callback type for the listener set that ActivityListenerRegistry holds.
 */
public interface OnActivityAvailableListener {

    /**
     * Called with the activity once it is available.
     *
     * @param activity the available {@link ComponentActivity}.
     */
    void onActivityAvailable(ComponentActivity activity);
}
