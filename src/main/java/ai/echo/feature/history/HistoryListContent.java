/*
 * Captures every argument of HistoryScreenKt.HistoryScreen, plus its changed bits, so the composer
 * can run that call again later as a Function2 of composer and changed value. invoke ignores the
 * changed value it receives, rebuilds the flags from the stored changed field, and forwards the
 * twelve stored arguments in the callee's parameter order.
 */
package ai.echo.feature.history;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.v_2;

import ai.echo.app.navigation.NavigationAction;

import di.Function0;
import di.Function1;
import di.Function2;

import f.ScreenConfig;

import app.ui.resources.Resources2;

import java.util.Map;

import qh.Unit;

public final class HistoryListContent implements Function2 {
    public final /* synthetic */ Map groupedItems;
    public final /* synthetic */ boolean firstFlag;
    public final /* synthetic */ boolean secondFlag;
    /**
     * Four fields share type NavigationAction and two are boolean, so swapping any of them in the
     * constructor or in the forwarded call still compiles; keep their order aligned with
     * HistoryScreen's parameters.
     */
    public final /* synthetic */ NavigationAction firstAction;
    public final /* synthetic */ Function1 callback;
    public final /* synthetic */ NavigationAction secondAction;
    public final /* synthetic */ Function0 task;
    public final /* synthetic */ NavigationAction thirdAction;
    public final /* synthetic */ NavigationAction fourthAction;
    public final /* synthetic */ androidx.compose.ui.l_2 modifier;
    public final /* synthetic */ ScreenConfig screenConfig;
    public final /* synthetic */ Resources2 resources;
    /**
     * Changed bits captured from the original call; invoke ORs in 1 before passing them through
     * v_2.d0.
     */
    public final /* synthetic */ int changed;

    public HistoryListContent(Map groupedItems, boolean firstFlag, boolean secondFlag, NavigationAction firstAction, Function1 callback, NavigationAction secondAction, Function0 task, NavigationAction thirdAction, NavigationAction fourthAction, androidx.compose.ui.l_2 modifier, ScreenConfig screenConfig, Resources2 resources, int changed) {
        this.groupedItems = groupedItems;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.firstAction = firstAction;
        this.callback = callback;
        this.secondAction = secondAction;
        this.task = task;
        this.thirdAction = thirdAction;
        this.fourthAction = fourthAction;
        this.modifier = modifier;
        this.screenConfig = screenConfig;
        this.resources = resources;
        this.changed = changed;
    }

    @Override // di.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // Example: a stored changed of 6 becomes 6 | 1 = 7 before v_2.d0, while a value that
        // already has bit 0 set, such as 7, stays 7.
        int changedFlags = v_2.d0(this.changed | 1);
        NavigationAction firstAction = this.firstAction;
        NavigationAction secondAction = this.secondAction;
        NavigationAction thirdAction = this.thirdAction;
        NavigationAction fourthAction = this.fourthAction;
        ScreenConfig screenConfig = this.screenConfig;
        Resources2 resources = this.resources;
        HistoryScreenKt.HistoryScreen(this.groupedItems, this.firstFlag, this.secondFlag, firstAction, this.callback, secondAction, this.task, thirdAction, fourthAction, this.modifier, screenConfig, resources, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
