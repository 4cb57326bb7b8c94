/*
 * Draws one text field in a rounded surface, fully controlled by the caller. It shows state and
 * reports every edit through onValueChange without keeping any text itself.
 */
package ai.echo.core.ui.component

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import app.theme.EchoFonts
import theme.LocalEchoColors

/**
 * The pro-key dialog's text field as ProKeyDialog calls it (TextFieldRowContent(onValueChange,
 * state, modifier); the class of that name is the dialogs' button row): the field in a rounded
 * surface, written from its Java form (SettingsInputLambda): the whole width, the light body style in
 * the content colour, the cursor in that colour, [modifier] (the focus) on the field.
 */
@Composable
fun TextFieldRowContent(
    onValueChange: (TextFieldValue) -> Unit,
    state: TextFieldValue,
    modifier: Modifier = Modifier,
) {
    // The surface gets no modifier, so the caller's modifier shapes only the field inside it.
    Surface(shape = RoundedCornerShape(12.dp), color = LocalEchoColors.current.surface) {
        // Read inside the Surface, this is the content colour the Surface provides for its fill,
        // and both the text and the cursor use it.
        val color = LocalContentColor.current
        // Because the field is controlled, an onValueChange that does not write the new value back
        // leaves the old text shown, and typing appears to do nothing.
        BasicTextField(
            value = state,
            onValueChange = onValueChange,
            modifier = modifier.fillMaxWidth().padding(8.dp),
            textStyle = EchoFonts.current.bodyLight16.copy(color = color),
            cursorBrush = SolidColor(color),
        )
    }
}
