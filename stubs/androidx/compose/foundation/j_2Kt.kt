// Not a library: Kotlin hand-on for the Java class j_2 (the minifier's name for foundation's
// ClickableKt): Modifier.clickable under a plain JVM name; the mask gives the real defaults
// (bit 0 enabled = true, bit 1 onClickLabel = null; role is always null).
@file:JvmName("j_2Kt")
@file:Suppress("UNCHECKED_CAST")

package androidx.compose.foundation

import androidx.compose.ui.Modifier

/** Modifier.clickable(enabled, onClickLabel, role = null, onClick) with a $default mask */
@JvmName("clickable")
fun clickable(modifier: Modifier, enabled: Boolean, onClickLabel: String?, onClick: Function0<*>, defaults: Int): Modifier =
    modifier.clickable(
        enabled = if (defaults and 1 != 0) true else enabled,
        onClickLabel = if (defaults and 2 != 0) null else onClickLabel,
        role = null,
        onClick = onClick as () -> Unit,
    )
