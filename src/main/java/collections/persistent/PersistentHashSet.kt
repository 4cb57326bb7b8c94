package collections.persistent

import androidx.compose.runtime.external.kotlinx.collections.immutable.implementations.immutableMap.PersistentHashMap
import ki.i_2

internal class PersistentHashSet(
    firstValue: Any?,
    secondValue: Any?,
    private val map: PersistentHashMap<Any?, Any?>,
) : AbstractSet<Any?>(), n2.b_2 {
    private val firstValue: Any? = firstValue

    private val secondValue: Any? = secondValue

    /**
     * Membership and size come from the map keys alone; firstValue only seeds iteration.
     */
    public override fun contains(element: Any?): Boolean = map.containsKey(element)

    public override fun iterator(): Iterator<Any?> =
        i_2(map, firstValue)

    public override val size: Int
        get() = map.size

    public companion object {
        /**
         * Shared empty instance backed by an empty map, so its size is zero.
         */
        public val EMPTY: PersistentHashSet = PersistentHashSet(
            firstValue = q2.b_2.a,
            secondValue = q2.b_2.a,
            map = PersistentHashMap.emptyOf(),
        )
    }
}
