// Not a library: Kotlin hand-on for the Java class d_2 (the minifier's name for R8's merge of
// foundation file classes): Modifier.verticalScroll as its $default variant with the arguments R8
// dropped (enabled, flingBehavior, reverseScrolling) at their defaults.
@file:JvmName("d_2Kt")

package androidx.compose.foundation

import androidx.compose.ui.Modifier

/** Modifier.verticalScroll(state) with a $default mask whose set bits 1 to 3 keep the defaults */
@JvmName("verticalScroll")
fun verticalScroll(modifier: Modifier, state: ScrollState, @Suppress("UNUSED_PARAMETER") defaults: Int): Modifier =
    modifier.verticalScroll(state)
