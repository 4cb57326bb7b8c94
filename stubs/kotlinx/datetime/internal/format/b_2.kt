@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE", "EXPOSED_RECEIVER_TYPE", "EXPOSED_PROPERTY_TYPE")
// Not a library: the minifier's name b_2 for kotlinx-datetime's AlternativesParsingFormatStructure;
// a is its mainFormat, b its formats.
package kotlinx.datetime.internal.format

typealias b_2<T> = AlternativesParsingFormatStructure<T>

/** mainFormat */
val <T> AlternativesParsingFormatStructure<T>.a: FormatStructure<T> get() = mainFormat

/** formats */
val <T> AlternativesParsingFormatStructure<T>.b: List<FormatStructure<T>> get() = formats
