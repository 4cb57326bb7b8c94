/*
 * Presents an ordered, read-only set on top of the persistent hash map bundled in Compose runtime,
 * with the file-level suppression allowing access to that library's internal classes. Membership
 * and size come straight from the map, whose keys are the elements, while iteration starts at
 * firstValue and follows the Links stored as map values.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package collections.persistent

import androidx.compose.runtime.external.kotlinx.collections.immutable.ImmutableSet
import androidx.compose.runtime.external.kotlinx.collections.immutable.implementations.immutableMap.PersistentHashMap
import androidx.compose.runtime.external.kotlinx.collections.immutable.implementations.persistentOrderedSet.Links
import androidx.compose.runtime.external.kotlinx.collections.immutable.implementations.persistentOrderedSet.PersistentOrderedSetIterator
import androidx.compose.runtime.external.kotlinx.collections.immutable.internal.EndOfChain

internal class PersistentHashSet(
    firstValue: Any?,
    secondValue: Any?,
    private val map: PersistentHashMap<Any?, Links>,
) : AbstractSet<Any?>(), ImmutableSet<Any?> {
    private val firstValue: Any? = firstValue

    private val secondValue: Any? = secondValue

    public override fun contains(element: Any?): Boolean = map.containsKey(element)

    public override fun iterator(): Iterator<Any?> =
        PersistentOrderedSetIterator(firstValue, map)

    public override val size: Int
        get() = map.size

    public companion object {
        /**
         * Both chain ends are EndOfChain and the map is empty, so iteration yields nothing and
         * size is 0.
         */
        public val EMPTY: PersistentHashSet = PersistentHashSet(
            firstValue = EndOfChain,
            secondValue = EndOfChain,
            map = PersistentHashMap.emptyOf(),
        )
    }
}
