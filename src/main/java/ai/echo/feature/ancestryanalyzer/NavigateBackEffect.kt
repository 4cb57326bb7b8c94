/*
 * Invokes the supplied back-navigation callback once and returns its result.
 */
package ai.echo.feature.ancestryanalyzer

internal suspend fun navigateBackEffect(navigateBack: () -> Unit) = navigateBack()
