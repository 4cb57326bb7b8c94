/*
 * Holds the settings for one of two content modes and renders it through two same-named extension
 * composables on different receivers. Each secondary constructor fixes the mode. Mode 0 holds a
 * title, an optional subtitle and a flag; mode 1 holds items, the flag and a click handler. The
 * RowScope function draws only mode 0 and the LazyItemScope function draws only mode 1. Invoking
 * either one with the other mode emits nothing, so the caller must pair each mode with its
 * matching scope.
 */
package ai.echo.core.ui.component

import ai.echo.feature.home.EditorPicksLayout
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme.EchoColorSchemeDefaults.LocalDefaultColorScheme as LocalColorScheme
import app.theme.EchoFonts.LocalEchoFontFamily as LocalTypography

/**
 * The primary constructor is private, so instances come only from the secondary constructors.
 * These guarantee a non-null title in mode 0 and non-null items in mode 1, which the non-null
 * assertions below rely on.
 */
private class SwitchableContentLambda private constructor(
    private val mode: Int,
    private val expanded: Boolean,
    private val title: String? = null,
    private val subtitle: String? = null,
    private val onItemClick: ((Any) -> Unit)? = null,
    private val items: List<Any>? = null
) {
    // Constructor for mode 0: (title: String, subtitle: String?, expanded: Boolean)
    constructor(title: String, subtitle: String?, expanded: Boolean) : this(
        mode = 0,
        expanded = expanded,
        title = title,
        subtitle = subtitle
    )

    // Constructor for mode 1: (items: List<Any>, expanded: Boolean, onItemClick: (Any) -> Unit)
    constructor(items: List<Any>, expanded: Boolean, onItemClick: (Any) -> Unit) : this(
        mode = 1,
        expanded = expanded,
        title = null,
        onItemClick = onItemClick,
        items = items
    )

    @Composable
    fun RowScope.SwitchableContentLambda() {
        when (mode) {
            0 -> {
                // While expanded is true, mode 0 shows a 24dp progress indicator in place of the
                // title.
                if (expanded) {
                    CircularProgressIndicator(
                        modifier = Modifier.size(24.dp),
                        color = LocalColorScheme.current.foreground(0.08),
                        strokeWidth = 2.dp
                    )
                } else {
                    Column(horizontalAlignment = Alignment.CenterHorizontally) {
                        Text(title!!)
                        // The caption line is added only when a subtitle was given. A null
                        // subtitle leaves the title alone in the column.
                        if (subtitle != null) {
                            Text(subtitle, style = LocalTypography.current.caption)
                        }
                    }
                }
            }
            else -> {}
        }
    }

    @Composable
    fun LazyItemScope.SwitchableContentLambda() {
        // Mode 1 hands the items, the flag and the click handler unchanged to EditorPicksLayout.
        when (mode) {
            1 -> {
                EditorPicksLayout(
                    editorPicks = items!!,
                    expanded = expanded,
                    onItemClick = onItemClick,
                )
            }
            else -> {}
        }
    }
}
