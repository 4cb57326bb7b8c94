/*
 * Builds five static composable lambda holders once, at class initialisation. Each holder wraps
 * one renderer enum constant with a fixed integer key and false as its third argument.
 */
package ai.echo.feature.imagegenerator;

// Cached composable lambdas shared by the image generator screen.
public abstract class ImageGeneratorComposables2 {
  public static final androidx.compose.runtime.internal.a_2 lambda1;

  public static final androidx.compose.runtime.internal.a_2 lambda2;

  public static final androidx.compose.runtime.internal.a_2 lambda3;

  public static final androidx.compose.runtime.internal.a_2 lambda4;

  public static final androidx.compose.runtime.internal.a_2 lambda5;

  static {
    // Each key stays paired with its own constant. lambda1 and lambda2 wrap SlotRenderer constants
    // and lambda3 to lambda5 wrap ImageGeneratorComposables constants, so every reader of a field
    // gets the same holder instance.
    SlotRenderer subcomposeImage = SlotRenderer.SUBCOMPOSE_IMAGE;
    lambda1 = new androidx.compose.runtime.internal.a_2(221189231, subcomposeImage, false);
    SlotRenderer networkImage = SlotRenderer.NETWORK_IMAGE;
    lambda2 = new androidx.compose.runtime.internal.a_2(-437876850, networkImage, false);
    ImageGeneratorComposables titleLabel = ImageGeneratorComposables.TitleLabel;
    lambda3 = new androidx.compose.runtime.internal.a_2(1670172026, titleLabel, false);
    ImageGeneratorComposables cancelledMessage = ImageGeneratorComposables.CancelledMessage;
    lambda4 = new androidx.compose.runtime.internal.a_2(1817489079, cancelledMessage, false);
    ImageGeneratorComposables placeholderContent = ImageGeneratorComposables.PlaceholderContent;
    lambda5 = new androidx.compose.runtime.internal.a_2(-658452127, placeholderContent, false);
  }
}
