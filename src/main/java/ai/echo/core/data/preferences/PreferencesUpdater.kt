package ai.echo.core.data.preferences

/** The name the view models give the preferences repository, which the factory hands them. */
typealias PreferencesUpdater = PreferencesRepositoryImpl
