@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE", "EXPOSED_RECEIVER_TYPE", "EXPOSED_PROPERTY_TYPE")
// Not a library: the minifier's name p_2 for kotlinx-datetime's OptionalFormatStructure; b is its
// format.
package kotlinx.datetime.internal.format

typealias p_2<T> = OptionalFormatStructure<T>

/** format */
val <T> OptionalFormatStructure<T>.b: FormatStructure<T> get() = format
