package ai.echo.core.ui.component

import ai.echo.core.data.analytics.Conversation as ConversationAnalyticsData
import ai.echo.core.logger.LogLevel
import ai.echo.core.data.analytics.Analytics
import android.content.Context
import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.runtime.MutableState
import events.logEvent
import logging.Logger.log
import app.chat.model.Conversation
import java.util.concurrent.CancellationException
import ai.echo.core.ui.component.createCameraImageUri as createImageUri

/**
 * Returns a click handler rather than running the deletion itself.
 */
private fun ConversationMenuAction(
    viewModel: ConversationMenuViewModel,
    conversation: Conversation,
    analytics: Analytics,
    from: String,
    showDeleteDialog: MutableState<Boolean>,
) = {
    /*
    1. Dismiss delete dialog
    2. Delete conversation
    3. Log delete complete event
     */
    showDeleteDialog.value = false
    viewModel.onDeleteConversation(conversation.id)
    analytics.logEvent("deleteComplete", arrayOf("from" to from), ConversationAnalyticsData(conversation.id))
}

private fun NewImageMenuAction(
    onImagePicker: (() -> Unit)?,
    showPopoverMenu: MutableState<Boolean>,
    context: Context,
    launcher: ManagedActivityResultLauncher<Uri, Boolean>,
    imageUri: MutableState<Uri>,
) = {
    /*
    1. Call on imagePicker lambda param
    2. Reset New Image Popover Menu visibilities
    3. Create an image uri and launch the launcher with it, logging any failure
     */
    onImagePicker?.invoke()
    showPopoverMenu.value = false
    try {
        // The new uri is stored before launching, so the result callback can read where the image
        // was written.
        imageUri.value = createImageUri(context)
        launcher.launch(imageUri.value)
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        log(LogLevel.WARNING, e, null)
        // This result is discarded; the failure is only logged.
        Result.failure<Unit>(e)
    }
}
