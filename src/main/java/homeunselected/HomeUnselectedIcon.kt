package homeunselected

import androidx.compose.ui.graphics.vector.ImageVector

/** Cache of the unselected home tab's icon, which Resources2 builds on first use. */
var homeUnselectedCache: ImageVector? = null
