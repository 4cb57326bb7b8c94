package ai.echo.feature.imagegenerator;

import app.chat.model.Attachment;

/**
 * Wraps a one-argument callback as a no-argument action by binding the attachment at construction.
 */
public final class ActionAdapter implements di.a_2 {
  public final int arity;

  public final di.k_2 callback;

  public final Attachment argument;

  public ActionAdapter(di.k_2 callback, Attachment argument, int arity) {
    this.arity = arity;
    this.callback = callback;
    this.argument = argument;
  }

  @Override
  public final Object invoke() {
    // Both branches do the same thing, so the result does not depend on the arity value.
    switch (arity) {
      case 0:
        {
          callback.invoke(argument);
          return qh.r_2.a;
        }
      default:
        {
          callback.invoke(argument);
          return qh.r_2.a;
        }
    }
  }
}
