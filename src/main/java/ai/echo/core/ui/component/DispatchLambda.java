/*
 * Implements Function2 and dispatches to one of eight two-argument composables chosen by kind.
 * Their inputs are held in the untyped first and second fields and cast back in invoke. Three
 * constructors set kind: one fixes it to 1, one fixes it to 2, and one takes it from the caller.
 * Every branch except kind 1 passes d0(flags | 1); kind 1 passes flags as StarRatingBar's first
 * argument and d0(1) as the changed value.
 */
package ai.echo.core.ui.component;

import ai.echo.feature.chat.ChatKt;
import ai.echo.feature.chat.data.ImageSaveState;
import ai.echo.feature.imagegenerator.ImageGeneratorComposeFunctions;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.a_2;
import androidx.compose.ui.Modifier;
import app.ui.compose.ComposeHelpers;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import items.ContentComposables;
import items.ContentItem;
import kotlin.Unit;
import app.theme.AccentColorProvider;

public final class DispatchLambda implements Function2 {
    public final int kind;
    public final Object first;
    public final Object second;
    public final int flags;

    /**
     * Stores function1 in first and modifier in second, matching the casts in case 1. i becomes
     * flags; i2 is not kept.
     */
    public DispatchLambda(int i, Function1 function1, androidx.compose.ui.Modifier modifier, int i2) {
        this.kind = 1;
        this.flags = i;
        this.first = function1;
        this.second = modifier;
    }

    /**
     * The Function0 goes into first and the RestoreState into second. Case 2 reads them back that
     * way and passes the RestoreState first to RestoreStateContent.
     */
    public DispatchLambda(RestoreState restoreState, Function0 function0, int i) {
        this.kind = 2;
        this.first = function0;
        this.second = restoreState;
        this.flags = i;
    }

    /**
     * i becomes flags and i2 becomes kind. first and second must hold the types that this kind's
     * case casts to, or invoke throws ClassCastException.
     */
    public DispatchLambda(int i, int i2, Object obj, Object obj2) {
        this.kind = i2;
        this.first = obj;
        this.second = obj2;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int kind = this.kind;
        Composer p = (Composer) obj;
        Integer num = (Integer) obj2;
        switch (kind) {
            case 0:
                num.intValue();
                // OR-ing 1 sets the lowest bit before d0 is called. For example, flags 6 becomes
                // 7, and flags 7 stays 7.
                int flags = androidx.compose.runtime.v_2.d0(this.flags | 1);
                PaywallComponentsKt.ActionButtons((Function0) this.first, (Function0) this.second, p, flags);
                return Unit.INSTANCE;
            case 1:
                num.intValue();
                int changed = androidx.compose.runtime.v_2.d0(1);
                PaywallComponentsKt.StarRatingBar(this.flags, (Function1) this.first, (androidx.compose.ui.Modifier) this.second, p, changed);
                return Unit.INSTANCE;
            case 2:
                num.intValue();
                int changed2 = androidx.compose.runtime.v_2.d0(this.flags | 1);
                PaywallDialogsKt.RestoreStateContent((RestoreState) this.second, (Function0) this.first, p, changed2);
                return Unit.INSTANCE;
            case 3:
                num.intValue();
                int changed3 = androidx.compose.runtime.v_2.d0(this.flags | 1);
                // Cases 3 and 4 use two different ImageSaveState types, one from the chat package
                // and one from the imagegenerator package. first must hold the type that matches
                // the kind.
                ChatKt.ImageSaveMessageEffect((ImageSaveState) this.first, (Function1) this.second, p, changed3);
                return Unit.INSTANCE;
            case 4:
                num.intValue();
                int changed4 = androidx.compose.runtime.v_2.d0(this.flags | 1);
                ImageGeneratorComposeFunctions.ImageSaveMessageEffect((ai.echo.feature.imagegenerator.ImageSaveState) this.first, (Function1) this.second, p, changed4);
                return Unit.INSTANCE;
            case 5:
                num.intValue();
                int changed5 = androidx.compose.runtime.v_2.d0(this.flags | 1);
                ComposeHelpers.SmallIcon((String) this.first, (Modifier) this.second, p, changed5);
                return Unit.INSTANCE;
            case 6:
                num.intValue();
                int changed6 = androidx.compose.runtime.v_2.d0(this.flags | 1);
                ContentComposables.ItemWithLabel((ContentItem) this.first, (String) this.second, p, changed6);
                return Unit.INSTANCE;
            // The default covers kind 7 and any other value. It expects an Integer in first and an
            // a_2 in second.
            default:
                num.intValue();
                int changed7 = androidx.compose.runtime.v_2.d0(this.flags | 1);
                a_2 content = (a_2) this.second;
                AccentColorProvider.provideAccentColor((Integer) this.first, content, p, changed7);
                return Unit.INSTANCE;
        }
    }
}
