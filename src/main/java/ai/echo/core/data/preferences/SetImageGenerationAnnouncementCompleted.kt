package ai.echo.core.data.preferences

/**
 * Returns a copy with the image generation announcement marked completed.
 */
internal fun Preferences.setImageGenerationAnnouncementCompleted() =
    copy(imageGenerationAnnouncementCompleted = true)
