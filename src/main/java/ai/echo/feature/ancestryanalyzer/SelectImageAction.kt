/*
 * Runs onImageSelect for a picked image, cancelling the previous setup job first so only one runs.
 */
package ai.echo.feature.ancestryanalyzer

import android.net.Uri
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

internal fun AncestryAnalyzerViewModel.selectImage(uri: Uri) {
  initJob?.cancel()
  initJob = viewModelScope.launch { onImageSelect(uri) }
}
