// Stands in for the minifier's name li.a_2 of kotlin.time.Duration's static members, which Java
// cannot call under their mangled JVM names: d = inWholeMilliseconds, k = toString().
@file:JvmName("a_2")

package li

import kotlin.time.Duration

@JvmName("d")
fun d(duration: Duration): Long = duration.inWholeMilliseconds

@JvmName("k")
fun k(duration: Duration): String = duration.toString()
