package ai.echo.core.common

class SuspendLazyValue(
    private var initializer: (suspend () -> Any?)?,
    private var value: Any?,
    private val mutex: kotlinx.coroutines.sync.a_2,
) : suspend () -> Any? {
    suspend fun loadValue(): Any? {
        // This check runs without the lock, so once the value is set, later calls skip the mutex.
        val init = initializer ?: return value
        mutex.e()
        try {
            // The initializer is checked again under the lock so that two callers racing past the
            // first check run it only once.
            if (initializer != null) {
                val result = init()
                value = result
                // Clearing the initializer marks the value as loaded; if init throws, it stays set
                // and the next call tries again.
                initializer = null
            }
            return value
        } finally {
            mutex.g(null)
        }
    }

    override suspend fun invoke(): Any? = loadValue()
}
