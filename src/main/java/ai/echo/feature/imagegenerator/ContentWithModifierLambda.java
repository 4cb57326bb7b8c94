/*
 * Holds content and a modifier and, when invoked with a composer, renders ActionIconButton with
 * them.
 */
package ai.echo.feature.imagegenerator;

public final class ContentWithModifierLambda implements di.n {
  public final di.a_2 content;

  public final androidx.compose.ui.o modifier;

  public ContentWithModifierLambda(di.a_2 content, androidx.compose.ui.o modifier, int flags) {
    this.content = content;
    this.modifier = modifier;
  }

  @Override
  public final Object invoke(Object o1, Object o2) {
    // The second argument must be a non-null Integer, because the cast and getClass call below
    // throw otherwise. Its value is never read.
    androidx.compose.runtime.j_2 composer = (androidx.compose.runtime.j_2) o1;
    ((Integer) o2).getClass();
    int changedFlags = androidx.compose.runtime.v_2.d0(1);
    ImageGeneratorComposeFunctions.ActionIconButton(content, modifier, composer, changedFlags);
    return kotlin.Unit.INSTANCE;
  }
}
