/*
 * Launches onRefreshRateLimits in the view model scope without awaiting it.
 */
package ai.echo.feature.ancestryanalyzer

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

internal fun AncestryAnalyzerViewModel.refreshRateLimits() {
  viewModelScope.launch { onRefreshRateLimits() }
}
