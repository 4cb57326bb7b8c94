@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE", "EXPOSED_RECEIVER_TYPE", "EXPOSED_PROPERTY_TYPE")
// Not a library: the minifier's name s for kotlinx-datetime's SignedFormatStructure; a is its
// format.
package kotlinx.datetime.internal.format

typealias s<T> = SignedFormatStructure<T>

/** format */
val <T> SignedFormatStructure<T>.a: FormatStructure<T> get() = format
