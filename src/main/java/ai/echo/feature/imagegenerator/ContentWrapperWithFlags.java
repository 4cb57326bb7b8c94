/*
 * Defers one of three composable calls. Each takes the stored content, modifier and flags plus the
 * composer given to invoke, and the stored arity picks which one runs.
 */
package ai.echo.feature.imagegenerator;

public final class ContentWrapperWithFlags implements di.n {
  public final int arity;

  public final di.a_2 content;

  public final androidx.compose.ui.o modifier;

  public final int changedFlags;

  public ContentWrapperWithFlags(di.a_2 content, androidx.compose.ui.o modifier, int changedFlags, int arity) {
    this.arity = arity;
    this.content = content;
    this.modifier = modifier;
    this.changedFlags = changedFlags;
  }

  @Override
  public final Object invoke(Object o1, Object o2) {
    int arity = this.arity;
    androidx.compose.runtime.j_2 composer = (androidx.compose.runtime.j_2) o1;
    ((Integer) o2).getClass();
    // Arity 0 renders ActionSurface, 1 calls coil3.network.g.G, and any other value calls
    // hf.a_2.f. The flag handling is identical in all three branches.
    switch (arity) {
      case 0:
        {
          // The lowest bit is always set before d0, so stored flags of 6 become 7 and 7 stays 7.
          int flags = androidx.compose.runtime.v_2.d0(changedFlags | 1);
          ImageGeneratorComposeFunctions.ActionSurface(content, modifier, composer, flags);
          return kotlin.Unit.INSTANCE;
        }
      case 1:
        {
          int flags = androidx.compose.runtime.v_2.d0(changedFlags | 1);
          coil3.network.g.G(content, modifier, composer, flags);
          return kotlin.Unit.INSTANCE;
        }
      default:
        {
          int flags = androidx.compose.runtime.v_2.d0(changedFlags | 1);
          hf.a_2.f(content, modifier, composer, flags);
          return kotlin.Unit.INSTANCE;
        }
    }
  }
}
