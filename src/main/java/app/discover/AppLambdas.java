/*
 * Builds a fixed set of a_2 instances once, during class initialization, each from a constant key,
 * an AppBarContent or TopBarContent value and false. Four of them are published through the static
 * final fields, so every caller shares the same instances.
 */
package app.discover;

import androidx.compose.runtime.internal.a_2;

public abstract class AppLambdas {
    public static final a_2 topBarLambda;
    public static final a_2 dialogLambda;
    public static final a_2 fabLambda;
    public static final a_2 snackbarLambda;

    static {
        AppBarContent emptyC = AppBarContent.EmptyC;
        new a_2(-417128390, emptyC, false);
        TopBarContent noActions = TopBarContent.NoActions;
        // topBarLambda wraps TopBarContent.NoActions, and the other three stored fields wrap
        // BackIcon, AddIcon and MoreIcon in that order.
        topBarLambda = new a_2(-2117639396, noActions, false);
        AppBarContent titleText = AppBarContent.TitleText;
        new a_2(2094362280, titleText, false);
        AppBarContent backIcon = AppBarContent.BackIcon;
        dialogLambda = new a_2(-1867303639, backIcon, false);
        AppBarContent menuButton = AppBarContent.MenuButton;
        new a_2(-1219650202, menuButton, false);
        AppBarContent addIcon = AppBarContent.AddIcon;
        fabLambda = new a_2(-1960746054, addIcon, false);
        AppBarContent moreIcon = AppBarContent.MoreIcon;
        snackbarLambda = new a_2(-614135823, moreIcon, false);
        TopBarContent actionButtons = TopBarContent.ActionButtons;
        new a_2(1027338269, actionButtons, false);
    }
}
