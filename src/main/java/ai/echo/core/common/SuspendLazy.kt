/*
 * Builds a suspend lazy value whose initializer runs under a fresh mutex.
 */
package ai.echo.core.common

import kotlinx.coroutines.sync.Mutex

fun <T> suspendLazy(initializer: suspend () -> T): SuspendLazyValue<T> {
    return SuspendLazyValue(
        initializer = initializer,
        value = Any(),
        mutex = Mutex(),
    )
}
