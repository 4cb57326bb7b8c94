// Not a library: the minifier's name n for Kotlin's Function2, as a composable lambda takes it
// (composer, changed) and gives its result. Java declarations name kotlin.jvm.functions.Function2.
package di

import androidx.compose.runtime.Composer

typealias n = Function2<Composer, Int, Any?>
