// Not a library: Kotlin hand-on for the Java class r_2 (the minifier's name for material3's IconKt):
// Icon(ImageVector) under a plain JVM name, with the real parameters and defaults; and a plain
// overload of Icon for decompiled Kotlin that calls Icon under its real name with the composer and
// masks written out (the real composable cannot take them); it hands on to r_2.
@file:JvmName("r_2Composables")

package androidx.compose.material3

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector

/** Icon(ImageVector, ...) */
@Composable
@JvmName("icon")
fun icon(
    imageVector: ImageVector,
    contentDescription: String?,
    modifier: Modifier = Modifier,
    tint: Color = LocalContentColor.current,
) = Icon(imageVector, contentDescription, modifier, tint)

/**
 * Icon(ImageVector, ...) as decompiled Kotlin calls it under its real name, with the tint as its
 * packed Long value and the composer and masks written out; hands on to r_2.b.
 */
@Suppress("FunctionName")
fun Icon(
    imageVector: ImageVector, contentDescription: String?, modifier: Modifier?, tint: Long, composer: Composer, changed: Int,
    defaults: Int,
) = r_2.b(imageVector, contentDescription, modifier, tint, composer, changed, defaults)
