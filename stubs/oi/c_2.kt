// Not a library: the minifier's name c_2 for kotlinx.coroutines' CoroutineScope.
package oi

typealias c_2 = kotlinx.coroutines.CoroutineScope
