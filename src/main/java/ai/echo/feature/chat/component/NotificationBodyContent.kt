/*
 * Lays out a skeleton placeholder, a 12dp gap and then the caller's extra content in a column
 * padded by 12dp.
 */
package ai.echo.feature.chat.component

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun NotificationBodyContent(
    extraContent: @Composable AnimatedVisibilityScope.() -> Unit,
    scope: AnimatedVisibilityScope
) {
    Column(Modifier.padding(12.dp)) {
        Skeleton()
        Spacer(Modifier.height(12.dp))
        // Runs as an extension on the passed scope, so the content can use that scope's enter and
        // exit animations.
        scope.extraContent()
    }
}
