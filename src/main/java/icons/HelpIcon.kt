package icons

import androidx.compose.ui.graphics.vector.ImageVector
import app.ui.compose.Help

/** The help icon (EchoIcons.Help), as the settings rows call it. */
fun helpIcon(): ImageVector = EchoIcons.Help
