// Not a library: Kotlin hand-ons for the Java class b_2 (the minifier's name for R8's merge of
// foundation-layout file classes): the padding functions under plain JVM names. A $default mask
// gives 0.dp to each masked parameter, as the real $default functions do.
@file:JvmName("b_2Kt")
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_FUNCTION_RETURN_TYPE")

package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** PaddingValues(horizontal, vertical); the real function always returns a PaddingValuesImpl. */
@JvmName("paddingValues")
fun paddingValues(horizontal: Float, vertical: Float): PaddingValuesImpl =
    PaddingValues(horizontal.dp, vertical.dp) as PaddingValuesImpl

/** PaddingValues(start, top, end, bottom) with a $default mask */
@JvmName("paddingValues")
fun paddingValues(start: Float, top: Float, end: Float, bottom: Float, defaults: Int): PaddingValuesImpl =
    PaddingValues(
        if (defaults and 1 != 0) 0.dp else start.dp,
        if (defaults and 2 != 0) 0.dp else top.dp,
        if (defaults and 4 != 0) 0.dp else end.dp,
        if (defaults and 8 != 0) 0.dp else bottom.dp,
    ) as PaddingValuesImpl

/** Modifier.padding(all) */
@JvmName("padding")
fun padding(modifier: Modifier, all: Float): Modifier = modifier.padding(all.dp)

/** Modifier.padding(horizontal, vertical) */
@JvmName("padding")
fun padding(modifier: Modifier, horizontal: Float, vertical: Float): Modifier = modifier.padding(horizontal.dp, vertical.dp)

/** Modifier.padding(horizontal, vertical) with a $default mask */
@JvmName("padding")
fun padding(modifier: Modifier, horizontal: Float, vertical: Float, defaults: Int): Modifier = modifier.padding(
    if (defaults and 1 != 0) 0.dp else horizontal.dp,
    if (defaults and 2 != 0) 0.dp else vertical.dp,
)

/** Modifier.padding(start, top, end, bottom) with a $default mask */
@JvmName("padding")
fun padding(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float, defaults: Int): Modifier =
    modifier.padding(
        if (defaults and 1 != 0) 0.dp else start.dp,
        if (defaults and 2 != 0) 0.dp else top.dp,
        if (defaults and 4 != 0) 0.dp else end.dp,
        if (defaults and 8 != 0) 0.dp else bottom.dp,
    )
