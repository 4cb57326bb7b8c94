package ai.echo.feature.imagegenerator;

// Cached composable lambdas for error and empty state content.
public abstract class ImageGeneratorPreviewComposables {
  /**
   * Holds the error and empty state bodies, built once in the static block and never reassigned.
   */
  public static final androidx.compose.runtime.internal.a_2 lambda1;

  public static final androidx.compose.runtime.internal.a_2 lambda2;

  static {
    ImageGeneratorComposables chatErrorContent = ImageGeneratorComposables.ChatErrorContent;
    lambda1 = new androidx.compose.runtime.internal.a_2(858559285, chatErrorContent, false);
    ImageGeneratorComposables emptyStateContent = ImageGeneratorComposables.EmptyStateContent;
    lambda2 = new androidx.compose.runtime.internal.a_2(1478633191, emptyStateContent, false);
  }
}
