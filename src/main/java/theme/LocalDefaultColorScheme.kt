package theme

import app.theme.EchoColorSchemeDefaults

/** The app's colour scheme local under the name the settings and image-generator code import. */
val LocalDefaultColorScheme = EchoColorSchemeDefaults.LocalDefaultColorScheme
