@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE", "EXPOSED_RECEIVER_TYPE", "EXPOSED_PROPERTY_TYPE")
// Not a library: the minifier's name c_2 for kotlinx-datetime's BasicFormatStructure; a is its
// directive.
package kotlinx.datetime.internal.format

typealias c_2<T> = BasicFormatStructure<T>

/** directive */
val <T> BasicFormatStructure<T>.a: FieldFormatDirective<T> get() = directive
