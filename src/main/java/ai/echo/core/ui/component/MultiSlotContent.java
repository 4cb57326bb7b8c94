/*
 * Replays one of three composable calls with values captured at construction. Each constructor
 * fixes the kind and stores its arguments in shared Object fields. invoke casts those fields back
 * to the types that constructor accepted and forwards them with the composer and both flag ints.
 * Kind 0 calls PaywallComponents.PaywallFooter, kind 1 calls TextFieldKt.StyledTextField, and kind
 * 2 calls ComposeHelpers.SlotLayout. Because each constructor sets its own kind, the casts in
 * invoke match what was stored.
 */
package ai.echo.core.ui.component;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import java.util.Map;
import app.ui.compose.ComposeHelpers;
import textfield.TextFieldKt;
import textfield.TextFieldState;
import kotlin.Unit;

public final class MultiSlotContent implements Function2 {

    /**
     * Set only by the constructors, to 0, 1 or 2. invoke sends 2, and any other value besides 0
     * and 1, to the default branch.
     */
    public final int kind;
    public final Object slotOne;
    public final Object slotTwo;
    /**
     * Holds the Modifier for kinds 0 and 2 but the Map for kind 1, so its meaning depends on kind.
     */
    public final Object modifier;
    /**
     * Holds the third composable lambda for kinds 0 and 2, and the field's Modifier for kind 1.
     */
    public final Object slotFour;
    /**
     * Holds the fourth lambda for kind 0, the WindowInsets for kind 2, and the Function1 click
     * callback for kind 1.
     */
    public final Object slotFive;
    /**
     * Passed on with its lowest bit set, while flagsTwo is passed unchanged.
     */
    public final int flagsOne;
    public final int flagsTwo;

    public MultiSlotContent(androidx.compose.runtime.internal.a_2 composableLambda, androidx.compose.runtime.internal.a_2 composableLambda2, androidx.compose.ui.Modifier modifier,
                            androidx.compose.runtime.internal.a_2 composableLambda3, androidx.compose.runtime.internal.a_2 composableLambda4, int i, int i2) {
        this.kind = 0;
        this.slotOne = composableLambda;
        this.slotTwo = composableLambda2;
        this.modifier = modifier;
        this.slotFour = composableLambda3;
        this.slotFive = composableLambda4;
        this.flagsOne = i;
        this.flagsTwo = i2;
    }

    /**
     * The argument order differs from the kind-0 constructor: the modifier comes second here.
     */
    public MultiSlotContent(androidx.compose.runtime.internal.a_2 composableLambda, androidx.compose.ui.Modifier modifier, androidx.compose.runtime.internal.a_2 composableLambda2, androidx.compose.runtime.internal.a_2 composableLambda3, androidx.compose.foundation.layout.WindowInsets paddingValues, int i, int i2) {
        this.kind = 2;
        this.slotOne = composableLambda;
        this.modifier = modifier;
        this.slotTwo = composableLambda2;
        this.slotFour = composableLambda3;
        this.slotFive = paddingValues;
        this.flagsOne = i;
        this.flagsTwo = i2;
    }

    /**
     * Stores the Map in the field named modifier and the field's Modifier in slotFour. The kind-1
     * branch of invoke reads them back crosswise.
     */
    public MultiSlotContent(TextFieldState textFieldState, androidx.compose.ui.text.AnnotatedString annotatedString, androidx.compose.ui.Modifier fieldModifier, Function1 onClick, Map map, int i, int i2) {
        this.kind = 1;
        this.slotOne = textFieldState;
        this.slotTwo = annotatedString;
        this.slotFour = fieldModifier;
        this.slotFive = onClick;
        this.modifier = map;
        this.flagsOne = i;
        this.flagsTwo = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0: {
                androidx.compose.runtime.j_2 composer = (androidx.compose.runtime.j_2) obj;
                ((Integer) obj2).getClass();
                // For example, a flagsOne of 6 reaches v_2.d0 as 7, and 7 stays 7.
                int changedFlags = androidx.compose.runtime.v_2.d0(this.flagsOne | 1);
                PaywallComponents.PaywallFooter(
                        (androidx.compose.runtime.internal.a_2) this.slotOne,
                        (androidx.compose.runtime.internal.a_2) this.slotTwo,
                        (androidx.compose.ui.Modifier) this.modifier,
                        (androidx.compose.runtime.internal.a_2) this.slotFour,
                        (androidx.compose.runtime.internal.a_2) this.slotFive,
                        composer,
                        changedFlags,
                        this.flagsTwo
                );
                return Unit.INSTANCE;
            }

            case 1: {
                androidx.compose.runtime.j_2 composer = (androidx.compose.runtime.j_2) obj;
                ((Integer) obj2).getClass();
                int changedFlags = androidx.compose.runtime.v_2.d0(this.flagsOne | 1);
                // The arguments go back in the order the kind-1 constructor received them: state,
                // text, modifier, callback, map.
                TextFieldKt.StyledTextField(
                        (TextFieldState) this.slotOne,
                        (androidx.compose.ui.text.AnnotatedString) this.slotTwo,
                        (androidx.compose.ui.Modifier) this.slotFour,
                        (Function1) this.slotFive,
                        (Map) this.modifier,
                        composer,
                        changedFlags,
                        this.flagsTwo
                );
                return Unit.INSTANCE;
            }

            // Kind 2 lands here. The fifth slot is cast to WindowInsets, which only the kind-2
            // constructor stores there.
            default: {
                androidx.compose.runtime.j_2 composer = (androidx.compose.runtime.j_2) obj;
                ((Integer) obj2).getClass();
                int changedFlags = androidx.compose.runtime.v_2.d0(this.flagsOne | 1);
                ComposeHelpers.SlotLayout(
                        (androidx.compose.runtime.internal.a_2) this.slotOne,
                        (androidx.compose.ui.Modifier) this.modifier,
                        (androidx.compose.runtime.internal.a_2) this.slotTwo,
                        (androidx.compose.runtime.internal.a_2) this.slotFour,
                        (androidx.compose.foundation.layout.WindowInsets) this.slotFive,
                        composer,
                        changedFlags,
                        this.flagsTwo
                );

                return Unit.INSTANCE;
            }
        }
    }
}
