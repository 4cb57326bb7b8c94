// Not a library: Kotlin hand-ons for the Java class j1_2 (the minifier's name for foundation's
// SizeKt): the size modifiers whose real JVM names are mangled, under plain JVM names.
@file:JvmName("j1_2Kt")

package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

/** Modifier.defaultMinSize(minWidth, minHeight); NaN is Dp.Unspecified */
@JvmName("defaultMinSize")
fun defaultMinSize(modifier: Modifier, minWidth: Float, minHeight: Float): Modifier =
    modifier.defaultMinSize(Dp(minWidth), Dp(minHeight))

/** Modifier.height(height) */
@JvmName("height")
fun height(modifier: Modifier, height: Float): Modifier = modifier.height(Dp(height))

/** Modifier.requiredSize(size) */
@JvmName("requiredSize")
fun requiredSize(modifier: Modifier, size: Float): Modifier = modifier.requiredSize(Dp(size))

/** Modifier.size(size) */
@JvmName("size")
fun size(modifier: Modifier, size: Float): Modifier = modifier.size(Dp(size))

/** Modifier.size(width, height) */
@JvmName("size")
fun size(modifier: Modifier, width: Float, height: Float): Modifier = modifier.size(Dp(width), Dp(height))

/** Modifier.width(width) */
@JvmName("width")
fun width(modifier: Modifier, width: Float): Modifier = modifier.width(Dp(width))
