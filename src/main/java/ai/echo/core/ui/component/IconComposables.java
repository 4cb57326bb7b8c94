/*
 * Holds ten static composable wrappers for a restoring dialog, a restored dialog, a not-restored
 * dialog and a permission icon. It also holds content, a second name for the restoring dialog's
 * wrapper. The static block builds each wrapper once at class load from a fixed int key, its
 * content constant and false.
 */
package ai.echo.core.ui.component;

public abstract class IconComposables {

    public static final androidx.compose.runtime.internal.a_2 dialogApprovedIcon;

    static {
        // ComposeSlotContent constants serve the restoring content and the three dialog buttons;
        // the other six wrappers use ComposeContentLambda2 constants.
        ComposeSlotContent composeSlotContent = ComposeSlotContent.RESTORING_DIALOG_CONTENT;
        restoringDialogContent = new androidx.compose.runtime.internal.a_2(397035721, composeSlotContent, false);
        ComposeSlotContent composeSlotContent2 = ComposeSlotContent.RESTORED_DIALOG_DISMISS_BUTTON;
        restoredDialogDismissButton = new androidx.compose.runtime.internal.a_2(1804412136, composeSlotContent2, false);
        ComposeContentLambda2 composeContentLambda2 = ComposeContentLambda2.DIALOG_APPROVED_ICON;
        dialogApprovedIcon = new androidx.compose.runtime.internal.a_2(-277802364, composeContentLambda2, false);
        ComposeContentLambda2 composeContentLambda22 = ComposeContentLambda2.RESTORED_DIALOG_TITLE;
        restoredDialogTitle = new androidx.compose.runtime.internal.a_2(-1264385053, composeContentLambda22, false);
        ComposeContentLambda2 composeContentLambda23 = ComposeContentLambda2.RESTORED_DIALOG_TEXT;
        restoredDialogText = new androidx.compose.runtime.internal.a_2(2043999554, composeContentLambda23, false);
        ComposeSlotContent composeSlotContent3 = ComposeSlotContent.NOT_RESTORED_DIALOG_DISMISS_BUTTON;
        notRestoredDialogDismissButton = new androidx.compose.runtime.internal.a_2(-217641599, composeSlotContent3, false);
        ComposeSlotContent composeSlotContent4 = ComposeSlotContent.NOT_RESTORED_DIALOG_CONTACT_BUTTON;
        notRestoredDialogContactButton = new androidx.compose.runtime.internal.a_2(1579808470, composeSlotContent4, false);
        ComposeContentLambda2 composeContentLambda24 = ComposeContentLambda2.PERMISSION_ICON_CONTENT;
        permissionIconContent = new androidx.compose.runtime.internal.a_2(-218761901, composeContentLambda24, false);
        ComposeContentLambda2 composeContentLambda25 = ComposeContentLambda2.NOT_RESTORED_DIALOG_TITLE;
        notRestoredDialogTitle = new androidx.compose.runtime.internal.a_2(1658506994, composeContentLambda25, false);
        ComposeContentLambda2 composeContentLambda26 = ComposeContentLambda2.NOT_RESTORED_DIALOG_TEXT;
        notRestoredDialogText = new androidx.compose.runtime.internal.a_2(-759191407, composeContentLambda26, false);
    }
    /**
     * content must stay declared after restoringDialogContent and after the static block, so that
     * its initializer reads the wrapper the block built.
     */
    public static final androidx.compose.runtime.internal.a_2 restoredDialogText;
    public static final androidx.compose.runtime.internal.a_2 notRestoredDialogContactButton;
    public static final androidx.compose.runtime.internal.a_2 notRestoredDialogTitle;
    public static final androidx.compose.runtime.internal.a_2 notRestoredDialogText;
    public static final androidx.compose.runtime.internal.a_2 restoringDialogContent;
    public static final androidx.compose.runtime.internal.a_2 restoredDialogDismissButton;
    public static final androidx.compose.runtime.internal.a_2 restoredDialogTitle;
    public static final androidx.compose.runtime.internal.a_2 notRestoredDialogDismissButton;
    public static final androidx.compose.runtime.internal.a_2 permissionIconContent;
    /** The restoring dialog's content under the name the discover dialogs read to load this class. */
    public static final androidx.compose.runtime.internal.a_2 content = restoringDialogContent;
}
