package app.serialization

import ai.echo.core.ui.component.DensityProvider
import androidx.collection.y0_2
import gj.z_2

/**
 * 按 mode 为不同来源创建迭代器
 */
class ElementIterable(private val mode: Int, private val source: Any?) : Iterable<@JvmSuppressWildcards kotlin.Any?> {

    /**
     * This constructor fixes mode 3, so the factory is handled by the else branch.
     */
    constructor(iteratorFactory: DensityProvider) : this(3, iteratorFactory)

    /**
     * The casts are unchecked here, so a source of the wrong type fails in iterator(), not at
     * construction.
     */
    @Suppress("UNCHECKED_CAST")
    override fun iterator(): Iterator<Any?> = when (mode) {
        0 -> y0_2(source as z_2)
        1 -> kotlin.text.c_2(source as kotlin.text.d_2)
        // In mode 3, every iterator() call invokes the factory again.
        2 -> (source as Array<*>).iterator()
        // 为工厂创建的迭代器附加索引
        else -> ki.b_2((source as DensityProvider).invoke() as Iterator<Any?>)
    }
}
