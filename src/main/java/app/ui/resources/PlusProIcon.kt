/*
 * Exposes the Plus Pro icon as a composable lambda: PlusProContent draws
 * placeholderIcon("PlusPro") in an Icon with no content description, and composableLambdaInstance
 * wraps it, untracked, so callers holding only a Function2 can invoke it with a Composer.
 */
package app.ui.resources

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import appicons.placeholderIcon

private val PlusProContent: @Composable () -> Unit = { Icon(placeholderIcon("PlusPro"), null) }

/**
 * The "Plus Pro" icon slot, a composable lambda. Its drawing was not recovered: it shows the plain
 * placeholder icon.
 */
val PlusProIcon: Function2<Composer, Int, Any?> = composableLambdaInstance(-1310466447, false, PlusProContent)
