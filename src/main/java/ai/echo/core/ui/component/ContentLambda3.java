/*
 * Packages one of six composable calls as a two-argument callback so it can be handed on as
 * content. A constructor stores four values in loosely typed fields and fixes caseIndex. invoke()
 * casts the fields back and forwards them, with the first argument as a j_2, to the matching
 * ChatComponents or PaywallDialogsKt function. Field names fit only some cases, so a constructor
 * and its case in invoke() must be changed together.
 */
package ai.echo.core.ui.component;

import button.ActionButtonContent;
import app.chat.model.Conversation;
import drag.DraggableAreaState;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import app.ui.resources.Resources2;

public final class ContentLambda3 implements Function2 {
    // Selects which composable call invoke() forwards to.
    public final int caseIndex;
    /**
     * What this field holds varies by case: in case 2 it holds a Modifier, and in the default case
     * it holds a Function0.
     */
    public final Object destination;
    public final Object onNavigate;
    public final Object modifier;
    public final Object onAction;

    /**
     * Fixes index 0, the settings toggle row. The trailing int is not read.
     */
    public ContentLambda3(Conversation destination, String onNavigate, Function0<Unit> onAction, androidx.compose.ui.Modifier modifier, int i) {
        this.caseIndex = 0;
        this.destination = destination;
        this.onNavigate = onNavigate;
        this.onAction = onAction;
        this.modifier = modifier;
    }

    /**
     * Fixes index 1, the draggable area, whose a_2 content object goes into onAction.
     */
    public ContentLambda3(List destination, androidx.compose.ui.Modifier modifier, DraggableAreaState onNavigate, androidx.compose.runtime.internal.a_2 onAction, int i) {
        this.caseIndex = 1;
        this.destination = destination;
        this.modifier = modifier;
        this.onNavigate = onNavigate;
        this.onAction = onAction;
    }

    /**
     * Fixes index 3, the main bottom bar. Here the Resources2 is stored in onAction.
     */
    public ContentLambda3(MainDestination destination, Function1 onNavigate, androidx.compose.ui.Modifier modifier, Resources2 onAction, int i) {
        this.caseIndex = 3;
        this.destination = destination;
        this.onNavigate = onNavigate;
        this.modifier = modifier;
        this.onAction = onAction;
    }

    /**
     * Fixes index 4, the chat limit button. Here the padding is stored in onNavigate.
     */
    public ContentLambda3(Integer destination, Function0<Unit> onAction, androidx.compose.ui.Modifier modifier, androidx.compose.foundation.layout.PaddingValuesImpl onNavigate, int i) {
        this.caseIndex = 4;
        this.destination = destination;
        this.onAction = onAction;
        this.modifier = modifier;
        this.onNavigate = onNavigate;
    }

    /**
     * Takes the index from the caller in i2. This is the only way to reach case 2 and the default
     * case, and it can pick any index, so the stored values must match the casts that index
     * performs in invoke().
     */
    public ContentLambda3(Function0<Unit> onAction, Object destination, Object onNavigate, Object modifier, int i, int i2) {
        this.caseIndex = i2;
        this.onAction = onAction;
        this.destination = destination;
        this.onNavigate = onNavigate;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.caseIndex) {
            case 0:
                // In every case the second argument is converted to int and discarded, and each
                // call gets a fixed v_2.d0 value instead.
                androidx.compose.runtime.j_2 composerScope = (androidx.compose.runtime.j_2) obj;
                ((Number) obj2).intValue();
                ChatComponents.SettingsToggleRow((Conversation) this.destination, (String) this.onNavigate, (Function0) this.onAction, (androidx.compose.ui.Modifier) this.modifier, composerScope, androidx.compose.runtime.v_2.d0(1));
                return Unit.INSTANCE;
            case 1:
                androidx.compose.runtime.j_2 composerScope2 = (androidx.compose.runtime.j_2) obj;
                ((Number) obj2).intValue();
                ChatComponents.DraggableAreaContent((List) this.destination, (androidx.compose.ui.Modifier) this.modifier, (DraggableAreaState) this.onNavigate, (androidx.compose.runtime.internal.a_2) this.onAction, composerScope2, androidx.compose.runtime.v_2.d0(3073));
                return Unit.INSTANCE;
            case 2:
                androidx.compose.runtime.j_2 composerScope3 = (androidx.compose.runtime.j_2) obj;
                ((Number) obj2).intValue();
                // Case 2 expects onAction, destination, onNavigate and modifier to hold a
                // Function0, a Modifier, an ActionButtonContent and a Resources2, in that order.
                // Any other types fail with ClassCastException.
                ChatComponents.ActionButton((Function0) this.onAction, (androidx.compose.ui.Modifier) this.destination, (ActionButtonContent) this.onNavigate, (Resources2) this.modifier, composerScope3, androidx.compose.runtime.v_2.d0(49));
                return Unit.INSTANCE;
            case 3:
                androidx.compose.runtime.j_2 composerScope4 = (androidx.compose.runtime.j_2) obj;
                ((Number) obj2).intValue();
                ChatComponents.MainBottomBar((MainDestination) this.destination, (Function1) this.onNavigate, (androidx.compose.ui.Modifier) this.modifier, (Resources2) this.onAction, composerScope4, androidx.compose.runtime.v_2.d0(1));
                return Unit.INSTANCE;
            case 4:
                androidx.compose.runtime.j_2 composerScope5 = (androidx.compose.runtime.j_2) obj;
                ((Number) obj2).intValue();
                ChatComponents.ChatLimitButton((Integer) this.destination, (Function0) this.onAction, (androidx.compose.ui.Modifier) this.modifier, (androidx.compose.foundation.layout.PaddingValuesImpl) this.onNavigate, composerScope5, androidx.compose.runtime.v_2.d0(1));
                return Unit.INSTANCE;
            // Any index outside 0 to 4, including negative ones, opens PaywallDialog, which needs
            // Function0 values in onAction, destination and onNavigate.
            default:
                androidx.compose.runtime.j_2 composerScope6 = (androidx.compose.runtime.j_2) obj;
                ((Number) obj2).intValue();
                PaywallDialogsKt.PaywallDialog((Function0) this.onAction, (Function0) this.destination, (Function0) this.onNavigate, (androidx.compose.ui.Modifier) this.modifier, composerScope6, androidx.compose.runtime.v_2.d0(3079));
                return Unit.INSTANCE;
        }
    }
}
