/*
 * Two fixed instances are built once when the class loads. Each forwards invoke to its label's
 * Content with the caller's scope and composer, then returns Unit, so Java holders can store them
 * as plain three-argument functions.
 */
package ai.echo.feature.settings;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * A DialogButtonContent label as a button's row content (scope, composer, changed), for the Java
 * holders (SettingsSingletons): a plain function of three, as the composable lambdas that hold it
 * call it, handing on to the label's composable with the caller's composer.
 */
public final class DialogButtonSlot implements Function3<RowScope, Composer, Integer, Unit> {
    /**
     * Built in the static initialiser, so every caller shares these two objects and the labels
     * they wrap.
     */
    public static final DialogButtonSlot CANCEL = new DialogButtonSlot(DialogButtonContent.Companion.getCancelButtonContent());
    public static final DialogButtonSlot CONFIRM = new DialogButtonSlot(DialogButtonContent.Companion.getConfirmButtonContent());

    /**
     * Fixed at construction and never replaced.
     */
    private final DialogButtonContent label;

    /**
     * Private, so CANCEL and CONFIRM are the only instances.
     */
    private DialogButtonSlot(DialogButtonContent label) {
        this.label = label;
    }

    /**
     * The scope is passed on unchanged, and changed is not read.
     */
    @Override
    public Unit invoke(RowScope scope, Composer composer, Integer changed) {
        // The holder's flags describe its own parameters, not the label's, so the label is called
        // with none and compares its inputs itself.
        this.label.Content(scope, composer, 0);
        // Function3 must return a value, and Java has to return Unit.INSTANCE explicitly.
        return Unit.INSTANCE;
    }
}
