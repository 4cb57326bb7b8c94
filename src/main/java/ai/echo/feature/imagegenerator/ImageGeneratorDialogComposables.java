package ai.echo.feature.imagegenerator;

// Cached composable lambdas for snackbars and error cards.
public abstract class ImageGeneratorDialogComposables {
  /**
   * Same layout as the screen lambdas: one static, keyed holder per snackbar or error card body,
   * built once when the class loads.
   */
  public static final androidx.compose.runtime.internal.a_2 lambda1;

  public static final androidx.compose.runtime.internal.a_2 lambda2;

  public static final androidx.compose.runtime.internal.a_2 lambda3;

  public static final androidx.compose.runtime.internal.a_2 lambda4;

  static {
    SlotRenderer snackbar = SlotRenderer.SNACKBAR;
    // Each key is unique within this class; reusing a key for two bodies would make them look like
    // the same lambda to the runtime.
    lambda1 = new androidx.compose.runtime.internal.a_2(238856986, snackbar, false);
    SlotRenderer unknownErrorCard = SlotRenderer.UNKNOWN_ERROR_CARD;
    lambda2 = new androidx.compose.runtime.internal.a_2(-1651287268, unknownErrorCard, false);
    SlotRenderer lengthErrorCard = SlotRenderer.LENGTH_ERROR_CARD;
    lambda3 = new androidx.compose.runtime.internal.a_2(-1343009773, lengthErrorCard, false);
    SlotRenderer policyErrorCard = SlotRenderer.POLICY_ERROR_CARD;
    lambda4 = new androidx.compose.runtime.internal.a_2(-2011832172, policyErrorCard, false);
  }
}
