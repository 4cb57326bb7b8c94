package homeselected

import androidx.compose.ui.graphics.vector.ImageVector

/** Cache of the selected home tab's icon, which Resources2 builds on first use. */
var homeSelectedCache: ImageVector? = null
