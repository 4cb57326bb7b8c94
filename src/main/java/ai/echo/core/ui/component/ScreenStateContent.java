/*
 * Packs the arguments for one of six composables into generic fields, and on invoke casts them
 * back and calls the composable chosen by mode. Modes 0 to 4 go to TextActionItem,
 * ErrorContentWithDismiss, OfferCard, ChatActionButtonsRow and ChatTopBar, and any other mode goes
 * to HomeItemList. Each constructor fills the fields in the layout one group of modes expects. The
 * mode must match those stored types, or invoke throws ClassCastException.
 */
package ai.echo.core.ui.component;

import java.io.Serializable;
import java.util.List;

public final class ScreenStateContent implements kotlin.jvm.functions.Function2 {
    // Selects which composable invoke() renders
    public final int mode;

    public final Object data;
    public final boolean flag;

    /**
     * first is typed kotlin.Function so it can hold the Function0 that five modes use and the
     * Function1 that HomeItemList takes.
     */
    public final kotlin.Function first;
    /**
     * second is a Function0 for modes 0, 1, 3 and 4, a String for mode 2 and a NavigationAction
     * for the default branch.
     */
    public final Object second;
    public final Object extra;
    /**
     * slot holds the Modifier except in mode 2, where slot is a String and extra holds the
     * Modifier.
     */
    public final Object slot;

    /**
     * Stores the Conversation as data and resources as extra, the layout that ChatActionButtonsRow
     * and ChatTopBar read in modes 3 and 4.
     */
    public ScreenStateContent(boolean flag, app.chat.model.Conversation conversation, kotlin.jvm.functions.Function0 first, kotlin.jvm.functions.Function0 second, androidx.compose.ui.Modifier modifier, app.ui.resources.Resources2 resources, int changed, int mode) {
        this.mode = mode;
        this.flag = flag;
        this.data = conversation;
        this.first = first;
        this.second = second;
        this.slot = modifier;
        this.extra = resources;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int mode = this.mode;
        androidx.compose.runtime.Composer composerScope = (androidx.compose.runtime.Composer) composerArg;
        ((Integer) changedArg).getClass();
        // Changed bits always come from the constant 1, and the second argument only has to be an
        // Integer.
        int i = androidx.compose.runtime.v_2.d0(1);
        switch (mode) {
            case 0:
                MessageInputLayoutKt.TextActionItem((String) this.data, this.flag, (kotlin.jvm.functions.Function0) this.first, (kotlin.jvm.functions.Function0) this.second, (androidx.compose.ui.Modifier) this.slot, (app.ui.resources.Resources2) this.extra, composerScope, i);
                return kotlin.Unit.INSTANCE;
            case 1:
                MessageInputLayoutKt.ErrorContentWithDismiss((Throwable) this.data, this.flag, (kotlin.jvm.functions.Function0) this.first, (kotlin.jvm.functions.Function0) this.second, (androidx.compose.ui.Modifier) this.slot, (androidx.compose.foundation.layout.PaddingValues) this.extra, composerScope, i);
                return kotlin.Unit.INSTANCE;
            case 2:
                PaywallScreenKt.OfferCard((String) this.data, (String) this.second, this.flag, (String) this.slot, (kotlin.jvm.functions.Function0) this.first, (androidx.compose.ui.Modifier) this.extra, composerScope, i);
                return kotlin.Unit.INSTANCE;
            case 3:
                ai.echo.feature.ancestryanalyzer.component.ActionButtonsKt.ChatActionButtonsRow(this.flag, (app.chat.model.Conversation) this.data, (kotlin.jvm.functions.Function0) this.first, (kotlin.jvm.functions.Function0) this.second, (androidx.compose.ui.Modifier) this.slot, (app.ui.resources.Resources2) this.extra, composerScope, i);
                return kotlin.Unit.INSTANCE;
            case 4:
                ai.echo.feature.chat.component.ChatComponents.ChatTopBar(this.flag, (app.chat.model.Conversation) this.data, (kotlin.jvm.functions.Function0) this.first, (kotlin.jvm.functions.Function0) this.second, (androidx.compose.ui.Modifier) this.slot, (app.ui.resources.Resources2) this.extra, composerScope, i);
                return kotlin.Unit.INSTANCE;
            default:
                ai.echo.feature.home.HomeComponentsKt.HomeItemList((List) this.data, this.flag, (kotlin.jvm.functions.Function1) this.first, (ai.echo.app.navigation.NavigationAction) this.second, (ai.echo.app.navigation.NavigationAction) this.extra, (androidx.compose.ui.Modifier) this.slot, composerScope, i);
                return kotlin.Unit.INSTANCE;
        }
    }

    /**
     * Takes any Serializable data and any extra, which fits modes 0 and 1: a String with
     * Resources2, or a Throwable with PaddingValues.
     */
    public ScreenStateContent(Serializable serializable, boolean flag, kotlin.jvm.functions.Function0 first, kotlin.jvm.functions.Function0 second, androidx.compose.ui.Modifier modifier, Object extra, int changed, int mode) {
        this.mode = mode;
        this.data = serializable;
        this.flag = flag;
        this.first = first;
        this.second = second;
        this.slot = modifier;
        this.extra = extra;
    }

    /**
     * Fixes mode 2, putting the third String in slot and the Modifier in extra, the swap that
     * OfferCard's branch expects.
     */
    public ScreenStateContent(String data, String second, boolean flag, String slot, kotlin.jvm.functions.Function0 first, androidx.compose.ui.Modifier modifier, int changed) {
        this.mode = 2;
        this.data = data;
        this.second = second;
        this.flag = flag;
        this.slot = slot;
        this.first = first;
        this.extra = modifier;
    }

    /**
     * Fixes mode 5, which falls to the default branch, where the list goes to HomeItemList with a
     * one-argument callback and two NavigationActions.
     */
    public ScreenStateContent(List list, boolean flag, kotlin.jvm.functions.Function1 first, ai.echo.app.navigation.NavigationAction navigationAction, ai.echo.app.navigation.NavigationAction navigationAction2, androidx.compose.ui.Modifier modifier, int changed) {
        this.mode = 5;
        this.data = list;
        this.flag = flag;
        this.first = first;
        this.second = navigationAction;
        this.extra = navigationAction2;
        this.slot = modifier;
    }
}
