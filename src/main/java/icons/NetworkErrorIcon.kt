package icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.WifiOff
import androidx.compose.ui.graphics.vector.ImageVector

/** The icon of a failed request for want of a network. */
fun networkErrorIcon(): ImageVector = Icons.Filled.WifiOff
