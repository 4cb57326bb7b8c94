/*
 * Extension that runs the receiver function once by invoking it directly.
 */
package ai.echo.feature.onboarding

internal fun (() -> Unit).runOnComplete() { invoke() }
