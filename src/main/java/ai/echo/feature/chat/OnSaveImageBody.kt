/*
 * Saves an image attachment to the gallery and reports progress on saveImageFlow, going from
 * IN_PROGRESS to SUCCESS or FAILURE. A cancellation is rethrown, which leaves the flow at
 * IN_PROGRESS.
 */
package ai.echo.feature.chat

import ai.echo.core.logger.LogLevel
import ai.echo.feature.chat.data.ImageSaveState
import java.util.concurrent.CancellationException
import logging.Logger
import app.chat.model.Attachment

internal suspend fun ChatViewModel.onSaveImageBody(image: Attachment) {
	saveImageFlow.value = ImageSaveState.IN_PROGRESS
	val saved = try {
		saveToGallery(image)
		true
	} catch (e: CancellationException) {
		throw e
	} catch (e: Exception) {
		Logger.log(LogLevel.WARNING, e, null)
		false
	}
	saveImageFlow.value = if (saved) ImageSaveState.SUCCESS else ImageSaveState.FAILURE
}
