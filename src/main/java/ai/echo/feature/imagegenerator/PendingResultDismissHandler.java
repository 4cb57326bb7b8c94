package ai.echo.feature.imagegenerator;

import androidx.compose.runtime.c1_2;

import app.chat.model.Attachment;

/**
 * Saves the pending attachment when called with true, then clears it so the same image is not
 * saved twice.
 */
public final class PendingResultDismissHandler implements di.k_2 {
  public final c1_2 pendingResult;

  public final ImageGeneratorViewModel viewModel;

  public PendingResultDismissHandler(c1_2 pendingResult, ImageGeneratorViewModel viewModel) {
    this.pendingResult = pendingResult;
    this.viewModel = viewModel;
  }

  @Override
  public final Object invoke(Object o) {
    // False, or a null pending value, leaves the state as it is.
    if ((Boolean) o) {
      c1_2 pending = this.pendingResult;
      Attachment value = (Attachment) pending.getValue();
      if (value != null) {
        viewModel.onSaveImage(value);
        pending.setValue(null);
      }
    }
    return qh.r_2.a;
  }
}
