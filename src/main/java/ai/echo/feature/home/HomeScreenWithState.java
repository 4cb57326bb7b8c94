/*
 * Captures the arguments of a HomeScreenKt.HomeScreen call, including two separate changed-bit
 * words, so the composer can replay that call as a Function2 of composer and changed value. invoke
 * discards the changed value it receives, derives two flag words from the stored changed and
 * changed1 fields, and forwards the twenty-one other stored fields in HomeScreen's parameter
 * order. Every field is final and set once by the constructor.
 */
package ai.echo.feature.home;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.v_2;

import ai.echo.app.navigation.NavigationAction;

import di.Function0;
import di.Function1;
import di.Function2;

import f.ScreenConfig;

import app.ui.resources.Resources2;

import java.util.List;

import qh.Unit;

public final class HomeScreenWithState implements Function2 {
    /**
     * Three List fields sit next to each other and share a raw type, so swapping them compiles;
     * the same holds for the six NavigationAction, five Function1 and two Function0 fields below,
     * whose order must track HomeScreen's parameters.
     */
    public final /* synthetic */ List firstList;
    public final /* synthetic */ List secondList;
    public final /* synthetic */ List thirdList;
    public final /* synthetic */ boolean firstFlag;
    public final /* synthetic */ boolean secondFlag;
    public final /* synthetic */ NavigationAction firstAction;
    public final /* synthetic */ Function1 firstCallback;
    public final /* synthetic */ NavigationAction secondAction;
    public final /* synthetic */ Function1 secondCallback;
    public final /* synthetic */ Function1 thirdCallback;
    public final /* synthetic */ NavigationAction thirdAction;
    public final /* synthetic */ Function1 fourthCallback;
    public final /* synthetic */ Function1 fifthCallback;
    public final /* synthetic */ NavigationAction fourthAction;
    public final /* synthetic */ Function0 firstTask;
    public final /* synthetic */ NavigationAction fifthAction;
    public final /* synthetic */ NavigationAction sixthAction;
    public final /* synthetic */ Function0 secondTask;
    public final /* synthetic */ androidx.compose.ui.l_2 modifier;
    public final /* synthetic */ ScreenConfig screenConfig;
    public final /* synthetic */ Resources2 resources;
    /**
     * Changed bits for the first word passed to HomeScreen; invoke sets bit 0 before passing them
     * on.
     */
    public final /* synthetic */ int changed;
    /**
     * Second changed word, passed through v_2.d0 without alteration.
     */
    public final /* synthetic */ int changed1;

    public HomeScreenWithState(List firstList, List secondList, List thirdList, boolean firstFlag, boolean secondFlag, NavigationAction firstAction, Function1 firstCallback, NavigationAction secondAction, Function1 secondCallback, Function1 thirdCallback, NavigationAction thirdAction, Function1 fourthCallback, Function1 fifthCallback, NavigationAction fourthAction, Function0 firstTask, NavigationAction fifthAction, NavigationAction sixthAction, Function0 secondTask, androidx.compose.ui.l_2 modifier, ScreenConfig screenConfig, Resources2 resources, int changed, int changed1) {
        this.firstList = firstList;
        this.secondList = secondList;
        this.thirdList = thirdList;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.firstAction = firstAction;
        this.firstCallback = firstCallback;
        this.secondAction = secondAction;
        this.secondCallback = secondCallback;
        this.thirdCallback = thirdCallback;
        this.thirdAction = thirdAction;
        this.fourthCallback = fourthCallback;
        this.fifthCallback = fifthCallback;
        this.fourthAction = fourthAction;
        this.firstTask = firstTask;
        this.fifthAction = fifthAction;
        this.sixthAction = sixthAction;
        this.secondTask = secondTask;
        this.modifier = modifier;
        this.screenConfig = screenConfig;
        this.resources = resources;
        this.changed = changed;
        this.changed1 = changed1;
    }

    @Override // di.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // Example: a stored changed of 0x10 becomes 0x10 | 1 = 0x11, while a changed1 of 0x10 is
        // handed on as 0x10; only the first word gets the extra bit.
        int changedFlags = v_2.d0(this.changed | 1);
        int changedFlags1 = v_2.d0(this.changed1);
        // The locals only cache field reads; they neither change nor reorder the values.
        NavigationAction firstAction = this.firstAction;
        NavigationAction secondAction = this.secondAction;
        NavigationAction thirdAction = this.thirdAction;
        NavigationAction fourthAction = this.fourthAction;
        NavigationAction fifthAction = this.fifthAction;
        NavigationAction sixthAction = this.sixthAction;
        ScreenConfig screenConfig = this.screenConfig;
        Resources2 resources = this.resources;
        // changedFlags precedes changedFlags1 after the composer; swapping them would hand the
        // ORed bit to the wrong word.
        HomeScreenKt.HomeScreen(this.firstList, this.secondList, this.thirdList, this.firstFlag, this.secondFlag, firstAction, this.firstCallback, secondAction, this.secondCallback, this.thirdCallback, thirdAction, this.fourthCallback, this.fifthCallback, fourthAction, this.firstTask, fifthAction, sixthAction, this.secondTask, this.modifier, screenConfig, resources, composer, changedFlags, changedFlags1);
        return Unit.INSTANCE;
    }
}
