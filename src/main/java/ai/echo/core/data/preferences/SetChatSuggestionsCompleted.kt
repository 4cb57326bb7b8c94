package ai.echo.core.data.preferences

/**
 * Returns a copy with chat suggestions marked completed. The receiver is unchanged.
 */
internal fun Preferences.setChatSuggestionsCompleted() = copy(chatSuggestionsCompleted = true)
