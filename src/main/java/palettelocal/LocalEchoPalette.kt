package palettelocal

import app.theme.EchoColorSchemeDefaults

/** The app's colour scheme local, under the settings screen's name. */
val LocalEchoPalette = EchoColorSchemeDefaults.LocalDefaultColorScheme
