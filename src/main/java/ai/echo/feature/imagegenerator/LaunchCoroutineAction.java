/*
 * When invoked, builds a block around the stored SheetState and passes it with the stored scope to
 * d0_2.w. It then calls onComplete.
 */
package ai.echo.feature.imagegenerator;

import ai.echo.core.ui.component.SheetState;

public final class LaunchCoroutineAction implements di.a_2 {
  public final kotlinx.coroutines.c0_2 scope;

  public final di.a_2 onComplete;

  public final SheetState action;

  public LaunchCoroutineAction(kotlinx.coroutines.c0_2 scope, di.a_2 onComplete, SheetState action) {
    this.scope = scope;
    this.onComplete = onComplete;
    this.action = action;
  }

  @Override
  public final Object invoke() {
    ImageGeneratorScreenKt$ImageGeneratorScreen$10$1$1$1 block = new ImageGeneratorScreenKt$ImageGeneratorScreen$10$1$1$1(action, null);
    // The null and 3 are passed as given. onComplete runs as soon as this call returns, in the
    // same invoke.
    kotlinx.coroutines.d0_2.w(scope, null, block, 3);
    onComplete.invoke();
    return kotlin.Unit.INSTANCE;
  }
}
