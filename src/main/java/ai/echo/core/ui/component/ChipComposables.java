/*
 * Holds three shared a_2 instances. Each pairs a fixed int key with a content object from
 * ComposeSlotContent or ComposeContentLambda2, with false as the last argument.
 */
package ai.echo.core.ui.component;

import androidx.compose.runtime.internal.a_2;

public abstract class ChipComposables {
    public static final a_2 chipLambda = new a_2(-1313830632, ComposeSlotContent.SpecialPaywallExitDismissButton, false);
    public static final a_2 labelLambda = new a_2(-462834667, ComposeContentLambda2.ConfusedFaceIconContent, false);
    public static final a_2 iconLambda = new a_2(-768469196, ComposeContentLambda2.SpecialPaywallExitDialogTitle, false);
}
