/*
 * Acts as the retained component for an activity: it memoizes one retained lifecycle and builds
 * activity components on request. Its builder produces a FeatureFlags bound to the same core
 * component and to this instance, so every activity component built here shares them.
 */
package app.di;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.internal.GeneratedComponent;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import android.app.Activity;
import javax.inject.Provider;

public final class ScopedComponent
    implements ActivityComponentManager.ActivityComponentBuilderEntryPoint,
        HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
        ActivityRetainedComponent,
        GeneratedComponent {
  public final AppComponent coreComponent;

  public final ScopedComponent self = this;

  /// Creates the retained holder once and reuses it afterwards.
  public final Provider<Object> provider;

  public ScopedComponent(AppComponent coreComponent) {
    this.coreComponent = coreComponent;
    // DoubleCheck turns ComponentProvider's new lifecycle into a single instance per
    // ScopedComponent, so repeated getActivityRetainedLifecycle calls return the same object.
    this.provider = DoubleCheck.provider(new ComponentProvider());
  }

  /** The lifecycle that tells when the activity's retained state is cleared. */
  @Override
  public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
    return (ActivityRetainedLifecycle) provider.get();
  }

  /** Builds the component of one activity on this retained component. */
  @Override
  public ActivityComponentBuilder activityComponentBuilder() {
    // The return type of build is spelled out in full because app.di.ActivityComponent shares its
    // simple name.
    return new ActivityComponentBuilder() {
      @Override
      public ActivityComponentBuilder activity(Activity activity) {
        // Throws NullPointerException for a null activity, and returns the same builder for
        // chaining.
        Preconditions.checkNotNull(activity);
        return this;
      }

      @Override
      public dagger.hilt.android.components.ActivityComponent build() {
        return new FeatureFlags(coreComponent, ScopedComponent.this);
      }
    };
  }
}
