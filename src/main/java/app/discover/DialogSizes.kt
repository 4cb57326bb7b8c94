package app.discover

import androidx.compose.ui.unit.dp

/** A dialog's narrowest width (DialogKt's DialogMinWidth). */
val MenuMinWidth = DialogMinWidth.dp

/** A dialog's widest width (DialogKt's DialogMaxWidth). */
val MenuMaxWidth = DialogMaxWidth.dp
