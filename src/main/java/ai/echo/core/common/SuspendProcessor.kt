/*
 * Same shape as SuspendHandler, under the method name process.
 */
package ai.echo.core.common

/**
 * Single suspend entry point.
 */
interface SuspendProcessor {
    suspend fun process()
}
