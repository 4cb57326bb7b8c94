/*
 * A no-argument callback that writes a Boolean into one shared state holder, with the value chosen
 * by kind. Kinds 1, 7, 23 and 24 store TRUE directly. Kinds 11 and 13 pass true through
 * AncestryAnalyzerContent.setFlag, and 12 and 14 pass false through it. Kinds 0 and 21 pass false
 * through the setBooleanState helpers of MessageOrPaywallContent and ChatContent. Every other
 * kind, including values above 28 or below 0, stores FALSE through setValue. The callback always
 * returns Unit.
 */
package ai.echo.core.ui.component;

public final class FlagResetAction implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final androidx.compose.runtime.c1_2 state;

    public FlagResetAction(androidx.compose.runtime.c1_2 mutableState, int i) {
        kind = i;
        state = mutableState;
    }

    @Override
    public final Object invoke() {
        // Any kind not listed falls to the default and writes FALSE. A wrong kind therefore clears
        // the flag silently rather than failing, so a new case that must set TRUE needs its own
        // label.
        switch (kind) {
            case 0:
                // Kind 0 routes through a helper instead of calling setValue, handing it the same
                // holder and false.
                MessageOrPaywallContent.setBooleanState(state, false);
                break;
            case 1: {
                Boolean b = Boolean.TRUE;
                state.setValue(b);
                break;
            }
            case 2:
                state.setValue(Boolean.FALSE);
                break;
            case 3:
                state.setValue(Boolean.FALSE);
                break;
            case 4:
                state.setValue(Boolean.FALSE);
                break;
            case 5:
                state.setValue(Boolean.FALSE);
                break;
            case 6: {
                Boolean b = Boolean.FALSE;
                state.setValue(b);
                break;
            }
            case 7: {
                Boolean b = Boolean.TRUE;
                state.setValue(b);
                break;
            }
            case 8:
                state.setValue(Boolean.FALSE);
                break;
            case 9:
                state.setValue(Boolean.FALSE);
                break;
            case 10:
                state.setValue(Boolean.FALSE);
                break;
            case 11:
                // Kinds 11 to 14 alternate true, false, true, false through the same setFlag
                // helper, so two kinds lead to each value.
                ai.echo.feature.ancestryanalyzer.AncestryAnalyzerContent.setFlag(state, true);
                break;
            case 12:
                ai.echo.feature.ancestryanalyzer.AncestryAnalyzerContent.setFlag(state, false);
                break;
            case 13:
                ai.echo.feature.ancestryanalyzer.AncestryAnalyzerContent.setFlag(state, true);
                break;
            case 14:
                ai.echo.feature.ancestryanalyzer.AncestryAnalyzerContent.setFlag(state, false);
                break;
            case 15:
                state.setValue(Boolean.FALSE);
                break;
            case 16:
                state.setValue(Boolean.FALSE);
                break;
            case 17:
                state.setValue(Boolean.FALSE);
                break;
            case 18:
                state.setValue(Boolean.FALSE);
                break;
            case 19:
                state.setValue(Boolean.FALSE);
                break;
            case 20:
                state.setValue(Boolean.FALSE);
                break;
            case 21:
                // Kind 21 is the only case that delegates to ChatContent's helper. It writes false
                // like its neighbours.
                ai.echo.feature.chat.ChatContent.setBooleanState(state, false);
                break;
            case 22:
                state.setValue(Boolean.FALSE);
                break;
            case 23: {
                Boolean b = Boolean.TRUE;
                state.setValue(b);
                break;
            }
            case 24: {
                Boolean b = Boolean.TRUE;
                state.setValue(b);
                break;
            }
            case 25:
                state.setValue(Boolean.FALSE);
                break;
            case 26:
                state.setValue(Boolean.FALSE);
                break;
            case 27:
                state.setValue(Boolean.FALSE);
                break;
            case 28:
                state.setValue(Boolean.FALSE);
                break;
            default:
                state.setValue(Boolean.FALSE);
                break;
        }
        return kotlin.Unit.INSTANCE;
    }
}
