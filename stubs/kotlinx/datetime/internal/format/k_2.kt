@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE", "EXPOSED_RECEIVER_TYPE", "EXPOSED_PROPERTY_TYPE")
// Not a library: the minifier's name k_2 for kotlinx-datetime's FormatStructure.
package kotlinx.datetime.internal.format

typealias k_2<T> = FormatStructure<T>
