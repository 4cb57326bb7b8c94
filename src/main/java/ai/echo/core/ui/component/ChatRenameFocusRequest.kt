/*
 * Waits 40 milliseconds, then calls b on the given focus requester.
 */
package ai.echo.core.ui.component

import androidx.compose.ui.focus.FocusRequester
import kotlinx.coroutines.delay
import androidx.compose.ui.focus.b

internal suspend fun requestRenameFocus(focusRequester: FocusRequester) {
    // 稍候片刻再请求焦点
    delay(40)
    focusRequester.b()
}
