package style

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.unit.dp

/** How a chat message is laid out: the padding around its content. */
class MessageStyle(val contentPadding: PaddingValues = PaddingValues(horizontal = 16.dp, vertical = 8.dp))
