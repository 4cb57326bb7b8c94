@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE", "EXPOSED_RECEIVER_TYPE", "EXPOSED_PROPERTY_TYPE")
// Not a library: the minifier's name f_2 for kotlinx-datetime's ConcatenatedFormatStructure; a is
// its formats.
package kotlinx.datetime.internal.format

typealias f_2<T> = ConcatenatedFormatStructure<T>

/** formats */
val <T> ConcatenatedFormatStructure<T>.a: List<NonConcatenatedFormatStructure<T>> get() = formats
