// Not a library: Kotlin hand-on for the Java class j_2 (the minifier's name for foundation's
// Arrangement): Arrangement.spacedBy(Dp) under a plain JVM name.
@file:JvmName("j_2Kt")

package androidx.compose.foundation.layout

import androidx.compose.ui.unit.dp

/** Arrangement.spacedBy(space) */
@JvmName("spacedBy")
fun spacedBy(space: Float): Arrangement.HorizontalOrVertical = Arrangement.spacedBy(space.dp)
