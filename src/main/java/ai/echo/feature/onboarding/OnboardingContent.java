/*
 * Value type for one onboarding page holding four integer ids, with equals, hashCode and toString
 * all derived from the same four fields, so equal pages hash alike.
 */
package ai.echo.feature.onboarding;

import androidx.navigation.g0_2;

public final class OnboardingContent implements OnboardingItem {
    public final int background;
    public final int image;
    public final int title;
    public final int description;

    public OnboardingContent(int background, int image, int title, int description) {
        this.background = background;
        this.image = image;
        this.title = title;
        this.description = description;
    }

    @Override
    public final int hashCode() {
        // The hash starts from background times 31 and folds in image and title through g0_2.D
        // with multiplier 31, and description is added last.
        int backgroundPart = Integer.hashCode(background) * 31;
        int imagePart = g0_2.D(image, backgroundPart, 31);
        int titlePart = g0_2.D(title, imagePart, 31);
        return Integer.hashCode(description) + titlePart;
    }

    @Override
    public final String toString() {
        // The text begins with Content( rather than the class name and lists the four fields in
        // declaration order.
        return g0_2.q(new StringBuilder("Content(background=").append(background).append(", image=").append(image).append(", title=")
                .append(title).append(", description="), description, ")");
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // A null argument fails this instanceof test, so equals(null) returns false.
        if (!(o instanceof OnboardingContent)) {
            return false;
        }
        OnboardingContent other = (OnboardingContent) o;
        int background = other.background;
        if (this.background != background) {
            return false;
        }
        if (image != other.image) {
            return false;
        }
        if (title != other.title) {
            return false;
        }
        return description == other.description;
    }
}
