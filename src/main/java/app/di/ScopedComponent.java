package app.di;

import markers.ComponentMarker;
import providers.InstanceSource;
import providers.Memoizer;
import retained.RetainedEntryPoint;
import retained.RetainedScope;

public final class ScopedComponent
    implements RetainedEntryPoint, RetainedScope, ComponentMarker {
  public final AppComponent coreComponent;

  /**
   * Exposes this component itself as a field.
   */
  public final ScopedComponent self = this;

  /// Creates the retained holder once and reuses it afterwards.
  public final InstanceSource provider;

  public ScopedComponent(AppComponent coreComponent) {
    this.coreComponent = coreComponent;
    // Wrapping in the memoizer makes every get on this provider return the same holder for this
    // component's lifetime.
    this.provider = Memoizer.memoize(new ComponentProvider());
  }
}
