/*
 * Acts as the activity-level component: it reports which view model classes are available and
 * supplies a builder for their per-view-model components. Hilt's default factories read
 * getViewModelKeys and getHiltInternalFactoryFactory, and each of these rebuilds the key map
 * through featureFlags. The sixteen keys are the fifteen provider-map classes of
 * app.di.ActivityComponent plus PaywallViewModel, which that component serves through its assisted
 * map.
 */
package app.di;

import ai.echo.app.ActivityEntryPoint;
import com.google.common.collect.ImmutableMap;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.internal.GeneratedComponent;
import dagger.internal.LazyClassKeyMap;
import java.util.Map;

/**
 * The imported library ActivityComponent shadows app.di.ActivityComponent in this file, so the
 * interface implemented here is the library's, not the class in this package.
 */
public final class FeatureFlags
    implements HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
        ActivityEntryPoint,
        ActivityComponent,
        DefaultViewModelFactories.ActivityEntryPoint,
        GeneratedComponent {
  public final AppComponent coreComponent;
  public final ScopedComponent scopedComponent;

  public FeatureFlags(AppComponent coreComponent, ScopedComponent scopedComponent) {
    this.coreComponent = coreComponent;
    this.scopedComponent = scopedComponent;
  }

  /// Builds the map from view-model class names to whether they are enabled.
  public final Map<Class<?>, Boolean> featureFlags() {
    // The expected size of 16 matches the sixteen puts. Duplicate names would make buildOrThrow
    // throw, and every value is TRUE.
    ImmutableMap.Builder<String, Boolean> builder = ImmutableMap.builderWithExpectedSize(/* expectedSize= */ 16);
    builder.put("ai.echo.feature.ancestryanalyzer.AncestryAnalyzerViewModel", Boolean.TRUE);
    builder.put("ai.echo.feature.attachment.AttachmentViewModel", Boolean.TRUE);
    builder.put("ai.echo.feature.chat.ChatViewModel", Boolean.TRUE);
    builder.put("ai.echo.core.ui.component.ChatbotsViewModel", Boolean.TRUE);
    builder.put("ai.echo.feature.discoversection.DiscoverSectionViewModel", Boolean.TRUE);
    builder.put("ai.echo.feature.discover.DiscoverViewModel", Boolean.TRUE);
    builder.put("ai.echo.feature.favorites.FavoritesViewModel", Boolean.TRUE);
    builder.put("ai.echo.feature.forceupdate.ForceUpdateViewModel", Boolean.TRUE);
    builder.put("ai.echo.feature.history.HistoryViewModel", Boolean.TRUE);
    builder.put("ai.echo.feature.home.HomeViewModel", Boolean.TRUE);
    builder.put("ai.echo.feature.imagegenerator.ImageGeneratorViewModel", Boolean.TRUE);
    builder.put("ai.echo.feature.onboarding.OnboardingViewModel", Boolean.TRUE);
    builder.put("ai.echo.core.ui.component.PaywallViewModel", Boolean.TRUE);
    builder.put("ai.echo.feature.settings.SettingsViewModel", Boolean.TRUE);
    builder.put("ai.echo.feature.splash.SplashViewModel", Boolean.TRUE);
    builder.put("ai.echo.core.ui.component.StickyOfferViewModel", Boolean.TRUE);
    ImmutableMap<String, Boolean> map = builder.buildOrThrow();
    return LazyClassKeyMap.of(map);
  }

  /** Builds the component of one view model on this activity's graph. */
  public final ViewModelComponentBuilder viewModelComponentBuilder() {
    // Returns a new builder on each call, carrying the same two components this instance was built
    // with.
    return new ViewModelCBuilder(coreComponent, scopedComponent);
  }

  @Override
  public Map<Class<?>, Boolean> getViewModelKeys() {
    return featureFlags();
  }

  @Override
  public ViewModelComponentBuilder getViewModelComponentBuilder() {
    return viewModelComponentBuilder();
  }

  @Override
  public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
    // Builds a fresh key map and a fresh builder for the internal factory, the same values the two
    // getters above return.
    return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(featureFlags(), viewModelComponentBuilder());
  }
}
