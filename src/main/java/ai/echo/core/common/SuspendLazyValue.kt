/*
 * Caches the first successful result of a suspend initializer; invoking the object returns that
 * cached value.
 */
package ai.echo.core.common

class SuspendLazyValue<T>(
    @Volatile internal var initializer: (suspend () -> T)?,
    @Volatile private var value: Any?,
    private val mutex: kotlinx.coroutines.sync.Mutex,
) : suspend () -> T {
    @Suppress("UNCHECKED_CAST")
    suspend fun loadValue(): T {
        val init = initializer ?: return value as T
        mutex.lock()
        try {
            // Rechecked under the lock; if init throws, initializer stays set, so the next call
            // retries.
            if (initializer != null) {
                val result = init()
                value = result
                initializer = null
            }
            return value as T
        } finally {
            mutex.unlock()
        }
    }

    override suspend fun invoke(): T = loadValue()
}
