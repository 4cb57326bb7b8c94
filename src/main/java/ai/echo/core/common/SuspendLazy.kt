package ai.echo.core.common

/**
 * The placeholder object stands in until the first load and is never returned, because the
 * initializer is still set until then.
 */
fun suspendLazy(initializer: suspend () -> Any?): SuspendLazyValue {
    return SuspendLazyValue(
        initializer = initializer,
        value = Any(),
        mutex = si.d_2.a(),
    )
}
