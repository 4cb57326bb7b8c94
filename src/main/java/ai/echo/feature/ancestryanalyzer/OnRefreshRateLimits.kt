/*
 * Launches a rate-limit refresh in the view model scope and holds rateLimitsRefreshing true while
 * it runs.
 */
package ai.echo.feature.ancestryanalyzer

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

fun AncestryAnalyzerViewModel.onRefreshRateLimits() =
  viewModelScope.launch {
    rateLimitsRefreshing.value = true
    chatRepository.refreshRateLimits()
    rateLimitsRefreshing.value = false
  }
