package ai.echo.core.data.preferences

/**
 * Returns a copy with the initial suggestions marked completed.
 */
internal fun Preferences.setInitialSuggestionsCompleted() = copy(initialSuggestionsCompleted = true)
