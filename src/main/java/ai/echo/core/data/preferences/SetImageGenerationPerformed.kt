package ai.echo.core.data.preferences

/**
 * Returns a copy recording that image generation was performed.
 */
internal fun Preferences.setImageGenerationPerformed() = copy(imageGenerationPerformed = true)
