package ai.echo.feature.ancestryanalyzer

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

internal fun AncestryAnalyzerViewModel.showRatingDialogAction() {
  // May not show a dialog; the attempt decides.
  viewModelScope.launch { attemptToShowRatingDialog() }
}
