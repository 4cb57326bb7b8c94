/*
 * Clears the current chat error by setting it to null.
 */
package ai.echo.feature.ancestryanalyzer

internal fun AncestryAnalyzerViewModel.dismissChatError() {
  chatError = null
}
