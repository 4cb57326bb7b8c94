/*
 * Holds fifteen shared a_2 wrappers for the chat menu items, their icons and the rename and delete
 * dialog parts. The static initializer runs once, when the class is first used. It reads each
 * Function2 or ComposeSlotContent from ChatComposables or ComposeSlotContent and passes it, with a
 * fixed integer and false, to the a_2 constructor, so every reader of a field gets the same
 * object. The fields map in numeric order. lambda1 and lambda2 are the open item and its icon,
 * lambda3 and lambda4 share, lambda5 and lambda6 rename, and lambda7 and lambda8 delete. lambda9
 * to lambda11 are the rename dialog's dismiss, confirm and title, and lambda12 to lambda15 are the
 * delete dialog's dismiss, confirm, title and text.
 */
package ai.echo.core.ui.component;

public abstract class ChatComposableLambdas {
    /**
     * The fields are declared in string order (lambda1, lambda10 to lambda15, then lambda2 to
     * lambda9) but assigned in numeric order below, so the number in the name, not the position
     * here, decides which content a field holds.
     */
    public static final androidx.compose.runtime.internal.a_2 lambda1;
    public static final androidx.compose.runtime.internal.a_2 lambda10;
    public static final androidx.compose.runtime.internal.a_2 lambda11;
    public static final androidx.compose.runtime.internal.a_2 lambda12;
    public static final androidx.compose.runtime.internal.a_2 lambda13;
    public static final androidx.compose.runtime.internal.a_2 lambda14;
    public static final androidx.compose.runtime.internal.a_2 lambda15;
    public static final androidx.compose.runtime.internal.a_2 lambda2;
    public static final androidx.compose.runtime.internal.a_2 lambda3;
    public static final androidx.compose.runtime.internal.a_2 lambda4;
    public static final androidx.compose.runtime.internal.a_2 lambda5;
    public static final androidx.compose.runtime.internal.a_2 lambda6;
    public static final androidx.compose.runtime.internal.a_2 lambda7;
    public static final androidx.compose.runtime.internal.a_2 lambda8;
    public static final androidx.compose.runtime.internal.a_2 lambda9;

    static {
        // Each local holds its source value for one step only: the source is read and then wrapped
        // straight away, so the assignments below run from lambda1 to lambda15.
        kotlin.jvm.functions.Function2 openMenuItem;
        kotlin.jvm.functions.Function2 openChatIcon;
        kotlin.jvm.functions.Function2 shareMenuItem;
        kotlin.jvm.functions.Function2 shareIcon;
        kotlin.jvm.functions.Function2 renameMenuItem;
        kotlin.jvm.functions.Function2 renameIcon;
        kotlin.jvm.functions.Function2 deleteMenuItem;
        kotlin.jvm.functions.Function2 deleteIcon;
        ComposeSlotContent renameChatDismissButton;
        ComposeSlotContent renameChatConfirmButton;
        kotlin.jvm.functions.Function2 renameDialogTitle;
        ComposeSlotContent deleteChatDismissButton;
        ComposeSlotContent deleteChatConfirmButton;
        kotlin.jvm.functions.Function2 deleteDialogTitle;
        kotlin.jvm.functions.Function2 deleteDialogText;
        openMenuItem = ChatComposables.OpenMenuItem;
        // Each a_2 gets its own integer, different from every other one in this class, so a line
        // copied for a new entry without a new integer would give two entries the same value.
        lambda1 = new androidx.compose.runtime.internal.a_2(-308255640, openMenuItem, false);
        openChatIcon = ChatComposables.OpenChatIcon;
        lambda2 = new androidx.compose.runtime.internal.a_2(-212308885, openChatIcon, false);
        shareMenuItem = ChatComposables.ShareMenuItem;
        lambda3 = new androidx.compose.runtime.internal.a_2(-139949473, shareMenuItem, false);
        shareIcon = ChatComposables.ShareIcon;
        lambda4 = new androidx.compose.runtime.internal.a_2(1870568866, shareIcon, false);
        renameMenuItem = ChatComposables.RenameMenuItem;
        lambda5 = new androidx.compose.runtime.internal.a_2(-1202840691, renameMenuItem, false);
        renameIcon = ChatComposables.RenameIcon;
        lambda6 = new androidx.compose.runtime.internal.a_2(776780624, renameIcon, false);
        deleteMenuItem = ChatComposables.DeleteMenuItem;
        lambda7 = new androidx.compose.runtime.internal.a_2(-842724284, deleteMenuItem, false);
        deleteIcon = ChatComposables.DeleteIcon;
        lambda8 = new androidx.compose.runtime.internal.a_2(-1097152697, deleteIcon, false);
        // The rename and delete dialog buttons come from ComposeSlotContent rather than
        // ChatComposables, so their locals have that type, yet a_2 takes them in the same argument
        // slot as the Function2 values.
        renameChatDismissButton = ComposeSlotContent.RenameChatDismissButton;
        lambda9 = new androidx.compose.runtime.internal.a_2(-1522540973, renameChatDismissButton, false);
        renameChatConfirmButton = ComposeSlotContent.RenameChatConfirmButton;
        lambda10 = new androidx.compose.runtime.internal.a_2(1838078398, renameChatConfirmButton, false);
        renameDialogTitle = ChatComposables.RenameDialogTitle;
        lambda11 = new androidx.compose.runtime.internal.a_2(1921120477, renameDialogTitle, false);
        deleteChatDismissButton = ComposeSlotContent.DeleteChatDismissButton;
        lambda12 = new androidx.compose.runtime.internal.a_2(-1886175434, deleteChatDismissButton, false);
        deleteChatConfirmButton = ComposeSlotContent.DeleteChatConfirmButton;
        lambda13 = new androidx.compose.runtime.internal.a_2(-1539606997, deleteChatConfirmButton, false);
        deleteDialogTitle = ChatComposables.DeleteDialogTitle;
        lambda14 = new androidx.compose.runtime.internal.a_2(1996065772, deleteDialogTitle, false);
        deleteDialogText = ChatComposables.DeleteDialogText;
        lambda15 = new androidx.compose.runtime.internal.a_2(-1867984723, deleteDialogText, false);
    }
}
