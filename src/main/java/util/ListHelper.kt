// The element [n] places from the end of a list (1: the last); an empty list throws.
package util

object ListHelper {
    /**
     * n 2 of [a, b, c] gives b; n 0 or above the size throws.
     */
    @JvmStatic
    fun <T> fromEnd(n: Int, list: List<T>): T = list[list.size - n]
}
