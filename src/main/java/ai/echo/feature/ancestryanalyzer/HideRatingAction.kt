/*
 * Sets the rating visibility flag to false to hide it.
 */
package ai.echo.feature.ancestryanalyzer

internal fun AncestryAnalyzerViewModel.hideRating() {
  ratingVisible = false
}
