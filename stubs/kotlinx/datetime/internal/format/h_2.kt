@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE", "EXPOSED_RECEIVER_TYPE", "EXPOSED_PROPERTY_TYPE")
// Not a library: the minifier's name h_2 for kotlinx-datetime's ConstantFormatStructure.
package kotlinx.datetime.internal.format

typealias h_2<T> = ConstantFormatStructure<T>
