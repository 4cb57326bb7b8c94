/*
 * Callback over a list that returns its size for kind 0, and for any other kind the classifier of
 * its first element read as a v_2.
 */
package ai.echo.feature.onboarding;

import java.util.List;

import ji.v_2;

public final class OnboardingListAccessor implements di.a_2 {
    public final int kind;
    public final List items;

    public OnboardingListAccessor(int kind, List items) {
        this.kind = kind;
        this.items = items;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return items.size();
            case 1:
                // An empty list makes this throw IndexOutOfBoundsException.
                return ((v_2) items.get(0)).getClassifier();
            default:
                return ((v_2) items.get(0)).getClassifier();
        }
    }
}
