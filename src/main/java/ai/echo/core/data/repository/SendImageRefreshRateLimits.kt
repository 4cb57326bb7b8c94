/*
 * Refreshes the stored rate limits by calling refreshRateLimits and does nothing else.
 */
package ai.echo.core.data.repository

private suspend fun ChatRepositoryImpl.refreshRateLimitsAfterImage() {
    refreshRateLimits()
}
