package icons

import androidx.compose.ui.graphics.vector.ImageVector

// Caches of tab icons that Resources2 builds on first use.

/** The selected discover tab's icon. */
var discoverSelectedCache: ImageVector? = null

/** The unselected discover tab's icon. */
var discoverUnselectedCache: ImageVector? = null

/** The settings icon. */
var settingsCache: ImageVector? = null
