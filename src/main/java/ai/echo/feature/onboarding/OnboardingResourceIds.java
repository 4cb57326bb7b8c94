/*
 * Static integer resource ids for onboarding backgrounds and images in two groups, holding
 * consecutive values in declaration order.
 */
package ai.echo.feature.onboarding;

public abstract class OnboardingResourceIds {
    /**
     * The fields are non-final, so they are not compile-time constants and any code can reassign
     * them.
     */
    public static int onboarding_background_1 = 2131231020;
    public static int onboarding_background_2 = 2131231021;
    public static int onboarding_background_3 = 2131231022;
    public static int onboarding_group_2_background_1 = 2131231023;
    public static int onboarding_group_2_background_2 = 2131231024;
    public static int onboarding_group_2_image_1 = 2131231025;
    public static int onboarding_group_2_image_2 = 2131231026;
    public static int onboarding_group_2_image_3 = 2131231027;
    public static int onboarding_image_1 = 2131231028;
    public static int onboarding_image_2 = 2131231029;
    public static int onboarding_image_3 = 2131231030;
}
