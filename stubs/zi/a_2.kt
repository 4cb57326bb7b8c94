// Not a library: the minifier's name a_2 for kotlinx-io's Source (the buffer that ktor reads), and
// its member A, exhausted().
package zi

typealias a_2 = kotlinx.io.Source

/** exhausted */
fun kotlinx.io.Source.A(): Boolean = exhausted()
