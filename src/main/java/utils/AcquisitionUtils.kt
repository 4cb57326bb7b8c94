/*
 * Exactly 1024 characters already counts as too long; an empty list gives false.
 */
package utils

object AcquisitionUtils {
    /**
     * True when any value is 1024 characters or longer.
     */
    fun isAnyTooLong(values: List<String>): Boolean = values.any { it.length >= 1024 }
}
