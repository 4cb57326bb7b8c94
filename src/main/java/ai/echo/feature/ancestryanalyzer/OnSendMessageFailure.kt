/*
 * Makes the given attachment state current again after a failed send, and null clears it.
 */
package ai.echo.feature.ancestryanalyzer

import ai.echo.core.ui.component.AttachmentState

internal suspend fun AncestryAnalyzerViewModel.onSendMessageFailure(
  currentAttachmentState: AttachmentState?,
) {
  attachmentState = currentAttachmentState
}
