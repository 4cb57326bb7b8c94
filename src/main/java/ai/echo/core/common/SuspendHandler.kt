/*
 * An interface with one suspend method that takes and returns nothing.
 */
package ai.echo.core.common

/**
 * Single suspend entry point.
 */
interface SuspendHandler {
    suspend fun handle()
}
