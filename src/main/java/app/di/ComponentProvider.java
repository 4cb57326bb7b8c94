package app.di;

import components.RetainedHolder;
import providers.InstanceSource;

public final class ComponentProvider implements InstanceSource {
  @Override
  public final Object get() {
    // A fresh holder on every call; reuse comes only from the memoizing wrapper in the retained
    // component.
    RetainedHolder proof = new RetainedHolder();
    return proof;
  }
}
