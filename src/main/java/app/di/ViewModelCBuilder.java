/*
 * Builds a view model's Hilt component in builder style. The two graph components arrive through
 * the constructor, and the SavedStateHandle and ViewModelLifecycle through chained setters that
 * return this. build() checks that both setters ran, then creates the component from the graph
 * components and the handle.
 */
package app.di;

import androidx.lifecycle.SavedStateHandle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.internal.Preconditions;

/** Builds the component of one view model: its saved state handle on the app's graph. */
public final class ViewModelCBuilder implements ViewModelComponentBuilder {
  private final AppComponent coreComponent;
  private final ScopedComponent scopedComponent;
  private SavedStateHandle savedStateHandle;
  private ViewModelLifecycle viewModelLifecycle;

  public ViewModelCBuilder(AppComponent coreComponent, ScopedComponent scopedComponent) {
    this.coreComponent = coreComponent;
    this.scopedComponent = scopedComponent;
  }

  @Override
  public ViewModelComponentBuilder savedStateHandle(SavedStateHandle handle) {
    // checkNotNull throws NullPointerException on null, so the field is either unset or non-null;
    // a second call replaces the earlier handle.
    this.savedStateHandle = Preconditions.checkNotNull(handle);
    return this;
  }

  @Override
  public ViewModelComponentBuilder viewModelLifecycle(ViewModelLifecycle lifecycle) {
    this.viewModelLifecycle = Preconditions.checkNotNull(lifecycle);
    return this;
  }

  @Override
  public ViewModelComponent build() {
    // Dagger's checkBuilderRequirement throws IllegalStateException naming the class when its
    // setter was never called, before any component is made.
    Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
    Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle.class);
    return new ActivityComponent(coreComponent, scopedComponent, savedStateHandle);
  }
}
