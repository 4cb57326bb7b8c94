package ai.echo.testing

import ai.echo.MainActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.Composable
import androidx.compose.ui.test.junit4.AndroidComposeTestRule

/**
 * Puts [content] in place of the started MainActivity's own content, on its Compose view, as the
 * screens that will host it do until they come in.
 */
fun AndroidComposeTestRule<*, MainActivity>.showInActivity(content: @Composable () -> Unit) {
    runOnUiThread { activity.setContent(content = content) }
    waitForIdle()
}
