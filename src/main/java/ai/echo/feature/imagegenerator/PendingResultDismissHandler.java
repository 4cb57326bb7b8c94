/*
 * Handles a Boolean result. On true, it saves the pending attachment through the view model and
 * then clears it. On false, or when nothing is pending, it does nothing.
 */
package ai.echo.feature.imagegenerator;

import androidx.compose.runtime.MutableState;

import app.chat.model.Attachment;

public final class PendingResultDismissHandler implements kotlin.jvm.functions.Function1<Object, Object> {
  public final MutableState pendingResult;

  public final ImageGeneratorViewModel viewModel;

  public PendingResultDismissHandler(MutableState pendingResult, ImageGeneratorViewModel viewModel) {
    this.pendingResult = pendingResult;
    this.viewModel = viewModel;
  }

  @Override
  public final Object invoke(Object o) {
    if ((Boolean) o) {
      MutableState pending = this.pendingResult;
      Attachment value = (Attachment) pending.getValue();
      if (value != null) {
        viewModel.onSaveImage(value);
        // Clearing after the save means a second true result with no new attachment saves nothing.
        pending.setValue(null);
      }
    }
    return kotlin.Unit.INSTANCE;
  }
}
