/*
 * LinkedHashMap keeps the keys in the order they were put.
 */
package com.elvalia.remoteconfiglib

/**
 * The in-app default of each remote config key; filled in place through [values].
 */
class DefaultValues {
    val values: MutableMap<String, Any> = LinkedHashMap()
}
