/*
 * Wraps a one-argument callback and an attachment as a no-argument function, so the attachment is
 * delivered to the callback only when the function is invoked.
 */
package ai.echo.feature.imagegenerator;

import app.chat.model.Attachment;

public final class ActionAdapter implements kotlin.jvm.functions.Function0<Object> {
  public final int arity;

  public final kotlin.jvm.functions.Function1 callback;

  public final Attachment argument;

  public ActionAdapter(kotlin.jvm.functions.Function1 callback, Attachment argument, int arity) {
    this.arity = arity;
    this.callback = callback;
    this.argument = argument;
  }

  @Override
  public final Object invoke() {
    // Every arity value takes the same path: the stored attachment goes to the callback once and
    // Unit is returned.
    switch (arity) {
      case 0:
        {
          callback.invoke(argument);
          return kotlin.Unit.INSTANCE;
        }
      default:
        {
          callback.invoke(argument);
          return kotlin.Unit.INSTANCE;
        }
    }
  }
}
