/*
 * Builds a state from the captured string by handing the text, the constant 4 and a range of 0 to
 * its length to z_2, then wrapping the result with M. For "abc", 0 and 3 are passed to l_2.b.
 * Variant 0 accepts null, while any other variant requires a value.
 */
package ai.echo.core.ui.component;

public final class TextFieldValueProvider implements kotlin.jvm.functions.Function0 {
    public final int variant;
    public final String $value;

    public TextFieldValueProvider(String value, int variant) {
        this.variant = variant;
        this.$value = value;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                {
                    String str = this.$value;
                    // A null value becomes the empty string, so the range passed on is 0 to 0.
                    if (str == null) {
                        str = "";
                    }
                    return androidx.compose.runtime.v_2.M(androidx.compose.ui.text.input.z_2Kt.z_2(str, 4, androidx.compose.ui.text.l_2.b(0, str != null ? str.length() : 0)));
                }
            default:
                {
                    String str2 = this.$value;
                    // No null check here, so a null $value throws NullPointerException at
                    // length().
                    return androidx.compose.runtime.v_2.M(androidx.compose.ui.text.input.z_2Kt.z_2(str2, 4, androidx.compose.ui.text.l_2.b(0, str2.length())));
                }
        }
    }
}
