package theme

import app.theme.AccentColorProvider

// The theme's locals under the names the ancestry analyzer's screen and buttons read them by.

/** The chat's accent colour (AccentColorProvider's, from the conversation's colour type). */
val LocalAccentColor = AccentColorProvider.LocalEchoColorScheme

/** The theme's colour scheme (the same local as LocalEchoColors). */
val LocalEchoColorScheme = LocalEchoColors
