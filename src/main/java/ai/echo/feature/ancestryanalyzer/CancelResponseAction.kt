/*
 * Cancels the current response job, if any, and forgets its handle.
 */
package ai.echo.feature.ancestryanalyzer

internal fun AncestryAnalyzerViewModel.cancelResponse() {
  responseJob?.cancel()
  responseJob = null
}
