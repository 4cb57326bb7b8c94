/*
 * Saves an attachment to the gallery and publishes in-progress, failure or success through the
 * view model's save state.
 */
package ai.echo.feature.attachment

import ai.echo.core.logger.LogLevel
import logging.Logger
import app.chat.model.Attachment
import java.util.concurrent.CancellationException

private suspend fun AttachmentViewModel.saveImage(attachment: Attachment) {
    mutableSaveState.value = ImageSaveState.IN_PROGRESS
    try {
        saveToGallery(attachment)
    } catch (cause: CancellationException) {
        throw cause
    } catch (cause: Exception) {
        Logger.log(LogLevel.WARNING, cause, null)
        mutableSaveState.value = ImageSaveState.FAILURE
        return
    }

    mutableSaveState.value = ImageSaveState.SUCCESS
}
