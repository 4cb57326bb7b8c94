/*
 * Saves an attachment to the gallery and reports progress through saveState: IN_PROGRESS first,
 * then SUCCESS, or FAILURE after a warning is logged.
 */
package ai.echo.feature.imagegenerator

import ai.echo.core.logger.LogLevel
import logging.Logger
import app.chat.model.Attachment
import java.util.concurrent.CancellationException

internal suspend fun ImageGeneratorViewModel.saveImage(image: Attachment) {
    saveState.value = ImageSaveState.IN_PROGRESS
    try {
        ImageGeneratorViewModel.saveToGallery(this, image)
        saveState.value = ImageSaveState.SUCCESS
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        Logger.log(LogLevel.WARNING, e, null)
        saveState.value = ImageSaveState.FAILURE
    }
}
