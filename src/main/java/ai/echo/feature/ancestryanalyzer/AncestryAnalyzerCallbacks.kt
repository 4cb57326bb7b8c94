/*
 * Ties the analyzer screen's composition lifetime to the view model: disposal cancels any running
 * response.
 */
package ai.echo.feature.ancestryanalyzer

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope

internal fun DisposableEffectScope.analyzerDisposableEffect(viewModel: AncestryAnalyzerViewModel): DisposableEffectResult =
  onDispose { viewModel.cancelResponse() }
