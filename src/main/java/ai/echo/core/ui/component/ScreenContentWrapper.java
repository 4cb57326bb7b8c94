/*
 * Captures the 24 arguments of MessageInputLayoutKt.MessageInputLayout plus three flag ints. When
 * invoked with a composer, it calls that layout again with them in the same order. The call passes
 * flagsOne with its lowest bit set and flagsTwo through androidx.compose.runtime.v_2.d0, then a
 * literal 0, then flagsThree last.
 */
package ai.echo.core.ui.component;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class ScreenContentWrapper implements Function2 {

    /**
     * The fields mirror the callee's parameters in order. Many share the type Function0 or
     * boolean, so a swap here or in invoke still compiles but wires the wrong value.
     */
    public final MessageInput state;
    public final SpeechRecognitionState uiState;
    public final String title;
    public final Function1 onBack;
    public final boolean enabled;
    public final Function0 onSubmit;
    public final boolean showHeader;
    public final boolean showFooter;
    public final boolean showDivider;
    public final Function0 onActionOne;
    public final Function0 onActionTwo;
    public final Function0 onActionThree;
    public final Function0 onActionFour;
    public final Function0 onActionFive;
    public final androidx.compose.ui.Modifier modifier;
    public final boolean loading;
    public final androidx.compose.foundation.layout.PaddingValues contentPadding;
    /**
     * Passed through unchanged; this class neither reads it nor checks its range.
     */
    public final int index;
    public final AttachmentState items;
    public final Function0 onItemClick;
    public final Function1 onRefresh;
    public final Function0 footerContent;
    public final Function0 bottomContent;
    public final Function0 sideContent;
    /**
     * Sent with its lowest bit set, so 8 becomes 9 and 9 stays 9.
     */
    public final int flagsOne;
    /**
     * Sent through v_2.d0 without any bit being set.
     */
    public final int flagsTwo;
    /**
     * Passed as is, as the final argument after the literal 0.
     */
    public final int flagsThree;

    /**
     * Accepts the arguments in the callee's order, so each one maps to the field in the same
     * position.
     */
    public ScreenContentWrapper(
            MessageInput state,
            SpeechRecognitionState uiState,
            String title,
            Function1 onBack,
            boolean enabled,
            Function0 onSubmit,
            boolean showHeader,
            boolean showFooter,
            boolean showDivider,
            Function0 onActionOne,
            Function0 onActionTwo,
            Function0 onActionThree,
            Function0 onActionFour,
            Function0 onActionFive,
            androidx.compose.ui.Modifier modifier,
            boolean loading,
            androidx.compose.foundation.layout.PaddingValues contentPadding,
            int index,
            AttachmentState items,
            Function0 onItemClick,
            Function1 onRefresh, Function0 footerContent, Function0 bottomContent, Function0 sideContent, int flagsOne, int flagsTwo, int flagsThree
    ) {
        this.state = state;
        this.uiState = uiState;
        this.title = title;
        this.onBack = onBack;
        this.enabled = enabled;
        this.onSubmit = onSubmit;
        this.showHeader = showHeader;
        this.showFooter = showFooter;
        this.showDivider = showDivider;
        this.onActionOne = onActionOne;
        this.onActionTwo = onActionTwo;
        this.onActionThree = onActionThree;
        this.onActionFour = onActionFour;
        this.onActionFive = onActionFive;
        this.modifier = modifier;
        this.loading = loading;
        this.contentPadding = contentPadding;
        this.index = index;
        this.items = items;
        this.onItemClick = onItemClick;
        this.onRefresh = onRefresh;
        this.footerContent = footerContent;
        this.bottomContent = bottomContent;
        this.sideContent = sideContent;
        this.flagsOne = flagsOne;
        this.flagsTwo = flagsTwo;
        this.flagsThree = flagsThree;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Casting to Composer throws ClassCastException for any other type. The Integer is only
        // unboxed, so a null second argument throws NullPointerException, and otherwise its number
        // is ignored.
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        Integer num = (Integer) obj2;
        num.intValue();
        // Arguments one to twenty-four are the stored fields in declaration order, with the
        // composer right after them.
        MessageInputLayoutKt.MessageInputLayout(
                state,
                uiState,
                title,
                onBack,
                enabled,
                onSubmit,
                showHeader,
                showFooter,
                showDivider,
                onActionOne,
                onActionTwo,
                onActionThree,
                onActionFour,
                onActionFive,
                modifier,
                loading,
                contentPadding,
                index,
                items,
                onItemClick,
                onRefresh,
                footerContent,
                bottomContent,
                sideContent,
                composer,
                androidx.compose.runtime.v_2.d0(flagsOne | 1),
                // then the third changed mask (parameters 21 to 24), which this lambda does not
                // keep: 0, so those parameters are compared, not taken as unchanged
                androidx.compose.runtime.v_2.d0(flagsTwo), 0,
                flagsThree

        );
        return Unit.INSTANCE;
    }
}
