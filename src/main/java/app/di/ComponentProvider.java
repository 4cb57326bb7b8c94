/*
 * Returns a new retained lifecycle on each get; ScopedComponent memoizes it to one instance.
 */
package app.di;

import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl;
import javax.inject.Provider;

public final class ComponentProvider implements Provider<Object> {
  @Override
  public final Object get() {
    RetainedLifecycleImpl proof = new RetainedLifecycleImpl();
    return proof;
  }
}
