/*
 * Passes a non-null save message to whichever callback the State holds at call time; null does
 * nothing.
 */
package ai.echo.feature.attachment

import androidx.compose.runtime.State

/** 保存メッセージがあれば現在のコールバックに渡す */
fun showImageSaveMessage(
    imageSaveMessage: String?,
    currentOnShowMessage: State<(String) -> Unit>
) {
    imageSaveMessage?.let { savedMessage ->
        currentOnShowMessage.value.invoke(savedMessage)
    }
}
