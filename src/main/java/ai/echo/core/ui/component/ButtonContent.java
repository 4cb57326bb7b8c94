/*
 * Renders one part of a dropdown item, chosen by kind, through the Compose composer passed as the
 * first argument. Kind 0 draws the item's text, which it resolves from getTextResId with
 * ChatResources.stringResource. Any other kind draws the item's icon from getIcon.
 */
package ai.echo.core.ui.component;

public final class ButtonContent implements kotlin.jvm.functions.Function2 {
    public final int kind;
    public final MessageDropdownMenuItem label;

    public ButtonContent(MessageDropdownMenuItem messageDropdownMenuItem, int i) {
        kind = i;
        label = messageDropdownMenuItem;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (kind) {
            case 0: {
                androidx.compose.runtime.Composer scope = (androidx.compose.runtime.Composer) obj;
                androidx.compose.runtime.Composer composer;
                // When the low two bits of the second argument equal 2 and the composer reports it
                // is skipping, nothing is drawn and skipToGroupEnd is called instead. Any other
                // combination emits the content.
                if ((((Number) obj2).intValue() & 3) == 2 && (composer = (androidx.compose.runtime.Composer) scope).getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    androidx.compose.material3.o0_2.b(resources.ChatResources.stringResource(label.getTextResId(), scope), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, scope, 0, 0, 131070);
                }
                return kotlin.Unit.INSTANCE;
            }
            default: {
                androidx.compose.runtime.Composer scope = (androidx.compose.runtime.Composer) obj;
                androidx.compose.runtime.Composer composer;
                if ((((Number) obj2).intValue() & 3) == 2 && (composer = (androidx.compose.runtime.Composer) scope).getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // The same skip test guards the icon branch, so both kinds behave alike when
                    // the composer can skip.
                    androidx.compose.material3.r_2.b(label.getIcon(), null, null, 0L, scope, 48, 12);
                }
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
