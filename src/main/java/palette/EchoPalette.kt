package palette

/** The settings screen's name for the app's colour scheme. */
typealias EchoPalette = app.theme.EchoColorScheme
