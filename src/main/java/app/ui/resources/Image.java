package app.ui.resources;

// The drawable resource id is always 0, so all instances are equal
public final class Image implements Splash {

    /**
     * Any two Image objects are equal, since none carries state.
     */
    /** The drawable resource id the splash screen shows (always 0, as toString says). */
    public int getResId() {
        return 0;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Image)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Constant hash, so all instances share one hash, consistent with equals.
        return Integer.hashCode(0);
    }

    @Override
    public String toString() {
        return "Image(drawableResId=0)";
    }
}
