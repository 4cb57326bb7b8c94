/*
 * Keeps distinct Long values in insertion order in a growable array, with linear-time membership
 * checks and removal by index.
 */
package app.session

class LongSet {
    var size = 0
    var values = LongArray(0)

    fun add(v: Long) {
        if (!this.contains(v)) {
            if (size >= values.size) {
                // Doubles the capacity, or grows to one slot when empty: 0 to 1, 1 to 2, 2 to 4.
                values = values.copyOf(maxOf(size + 1, values.size * 2))
            }
            values[size++] = v
        }
    }

    operator fun contains(v: Long): Boolean {
        for (i in 0 until size) {
            if (values[i] == v) return true
        }
        return false
    }

    fun removeAt(index: Int) {
        if (index < size) {
            for (i in index until size - 1) {
                values[i] = values[i + 1]
            }
            size--
        }
    }
}
