/*
 * Exposes element descriptors, characters, array items or a factory's output as an Iterable, with
 * mode choosing the source.
 */
package app.serialization

import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.elementDescriptors

/**
 * 按 mode 为不同来源创建迭代器
 */
class ElementIterable(private val mode: Int, private val source: Any?) : Iterable<@JvmSuppressWildcards kotlin.Any?> {

    /**
     * Mode 3 calls the factory on every iterator() call and yields IndexedValue items, not raw
     * values.
     */
    constructor(iteratorFactory: () -> Iterator<Any?>) : this(3, iteratorFactory)

    @Suppress("UNCHECKED_CAST")
    override fun iterator(): Iterator<Any?> = when (mode) {
        0 -> (source as SerialDescriptor).elementDescriptors.iterator()
        1 -> (source as CharSequence).iterator()
        2 -> (source as Array<*>).iterator()
        // 为工厂创建的迭代器附加索引
        else -> (source as () -> Iterator<Any?>).invoke().withIndex()
    }
}
