/*
 * Puts text on the Compose clipboard and returns a j_2 built from 2 and a flag that is true only
 * on API level 34 or higher.
 */
package app.platform

import android.os.Build
import androidx.compose.ui.platform.ClipboardManager
import androidx.compose.ui.text.AnnotatedString
import coil.util.j_2
import services.KeyboardController

internal class ClipboardHelper(private val clipboardManager: ClipboardManager) : KeyboardController {
    fun copyText(string: String): j_2 {
        clipboardManager.setText(AnnotatedString(string))
        return j_2(2, Build.VERSION.SDK_INT > 33)
    }
}
