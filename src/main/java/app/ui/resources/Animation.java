/*
 * Value type for an animation splash, identified only by its raw resource id. Equality and the
 * hash code both depend on that id alone, so two instances with the same id are interchangeable.
 */
package app.ui.resources;

public final class Animation implements Splash {
    public final int rawResId;

    public Animation(int rawResId) {
        this.rawResId = rawResId;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Animation)) {
            return false;
        }
        Animation that = (Animation) other;
        if (rawResId != that.rawResId) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return Integer.hashCode(rawResId);
    }

    @Override
    public String toString() {
        return "Animation(rawResId=" + rawResId + ")";
    }
}
