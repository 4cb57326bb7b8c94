/*
 * Serializes SimplePool's acquire and release on one private lock so concurrent calls run one at a
 * time; acquire returns null when nothing is pooled.
 */
package app.pool

import androidx.core.util.Pools.SimplePool

/**
 * A simple thread-safe object pool.
 */
internal class SynchronizedPool<T : Any>(maxSize: Int) : SimplePool<T>(maxSize) {
    private val lock = Any()

    override fun acquire(): T? {
        synchronized(lock) {
            return super.acquire()
        }
    }

    override fun release(instance: T): Boolean {
        synchronized(lock) {
            return super.release(instance)
        }
    }
}
