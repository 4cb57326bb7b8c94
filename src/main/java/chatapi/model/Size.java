/*
 * Serializable width and height pair, written through SizeSerializer as named in its annotation.
 * Two sizes are equal only when both dimensions match.
 */
package chatapi.model;

import kotlinx.serialization.Serializable;

import org.jetbrains.annotations.NotNull;

@Serializable(with = SizeSerializer.class)
public final class Size {
    @NotNull
    public static final SizeCompanion Companion = new SizeCompanion();

    /**
     * Shared 1024 by 1024 instance; code can compare against it with equals, since equality is by
     * value.
     */
    public static final Size MAX = new Size(1024, 1024);

    public final int width;
    public final int height;

    public Size(int width, int height) {
        this.width = width;
        this.height = height;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Size)) {
            return false;
        }
        Size other = (Size) obj;
        if (width != other.width) {
            return false;
        }
        return height == other.height;
    }

    @Override
    public int hashCode() {
        // Combines the two fields with the usual multiplier of 31: Size(2, 3) gives 31 * 2 + 3 =
        // 65, while Size(3, 2) gives 95, so swapped dimensions hash differently.
        int result = width;
        result = 31 * result + height;
        return result;
    }

    @Override
    public String toString() {
        return "Size(width=" + width + ", height=" + height + ")";
    }
}
