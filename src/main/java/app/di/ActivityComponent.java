/*
 * Wires the view models of one view-model scope. The constructor binds fifteen FeatureFactory
 * providers to indexes 0 to 14, and a sixteenth, index 15, that yields the paywall's assisted
 * factory. The two map methods hand these to Hilt's view model factory: one map holds plain
 * providers and the other holds the single assisted factory. Each FeatureFactory keeps a reference
 * back to this component and reads savedStateHandle only when its get runs, so every view model
 * built here shares the handle passed to the constructor. The index given to each factory must
 * match the case in FeatureFactory.get that builds the intended view model.
 */
package app.di;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.google.common.collect.ImmutableMap;

import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.internal.GeneratedComponent;
import dagger.internal.DoubleCheck;
import dagger.internal.LazyClassKeyMap;

import java.util.Map;

import javax.inject.Provider;

public final class ActivityComponent
    implements HiltViewModelFactory.ViewModelFactoriesEntryPoint, ViewModelComponent, GeneratedComponent {
  /**
   * Provider for index 0. The other factory fields follow the same pattern with indexes 1 to 14 in
   * declaration order, and each get call builds a new view model.
   */
  public final FeatureFactory ancestryAnalyzerFactory;

  public final FeatureFactory attachmentFactory;

  public final FeatureFactory chatFactory;

  public final FeatureFactory componentScreenFactory;

  public final FeatureFactory discoverSectionFactory;

  public final FeatureFactory discoverFactory;

  public final FeatureFactory favoritesFactory;

  public final FeatureFactory forceUpdateFactory;

  public final FeatureFactory historyFactory;

  public final FeatureFactory homeFactory;

  public final FeatureFactory imageGeneratorFactory;

  public final FeatureFactory onboardingFactory;

  public final FeatureFactory settingsFactory;

  public final FeatureFactory splashFactory;

  public final FeatureFactory specialOfferScreenFactory;

  /// Creates the screen factory once and reuses it afterwards.
  public final Provider<Object> factoryProvider;

  /**
   * Shared by every factory whose view model takes a saved state handle (indexes 0, 1, 2, 4 and
   * 10). It is assigned first in the constructor, before any factory is created.
   */
  public final SavedStateHandle savedStateHandle;

  public ActivityComponent(AppComponent coreComponent, ScopedComponent scopedComponent, SavedStateHandle savedStateHandle) {
    this.savedStateHandle = savedStateHandle;
    this.ancestryAnalyzerFactory = new FeatureFactory(coreComponent, this, 0);
    this.attachmentFactory = new FeatureFactory(coreComponent, this, 1);
    this.chatFactory = new FeatureFactory(coreComponent, this, 2);
    this.componentScreenFactory = new FeatureFactory(coreComponent, this, 3);
    this.discoverSectionFactory = new FeatureFactory(coreComponent, this, 4);
    this.discoverFactory = new FeatureFactory(coreComponent, this, 5);
    this.favoritesFactory = new FeatureFactory(coreComponent, this, 6);
    this.forceUpdateFactory = new FeatureFactory(coreComponent, this, 7);
    this.historyFactory = new FeatureFactory(coreComponent, this, 8);
    this.homeFactory = new FeatureFactory(coreComponent, this, 9);
    this.imageGeneratorFactory = new FeatureFactory(coreComponent, this, 10);
    this.onboardingFactory = new FeatureFactory(coreComponent, this, 11);
    this.settingsFactory = new FeatureFactory(coreComponent, this, 12);
    this.splashFactory = new FeatureFactory(coreComponent, this, 13);
    this.specialOfferScreenFactory = new FeatureFactory(coreComponent, this, 14);
    // Index 15 has no field of its own and lives only inside factoryProvider, so a single
    // ScreenFactory serves this component.
    FeatureFactory screenFactoryFeature = new FeatureFactory(coreComponent, this, 15);
    // The memoizer calls the delegate on the first get and keeps its result for later calls.
    this.factoryProvider = DoubleCheck.provider(screenFactoryFeature);
  }

  /**
   * The view model providers, keyed by class name; a name must equal the view model class's name
   * exactly, or that class gets no provider.
   */
  @SuppressWarnings({"unchecked", "rawtypes"})
  @Override
  public Map<Class<?>, Provider<ViewModel>> getHiltViewModelMap() {
    // The expected size of 15 matches the fifteen puts, and buildOrThrow throws
    // IllegalArgumentException if two puts share a name. The raw Map cast lets the String-keyed
    // map pass as the Class-keyed type that LazyClassKeyMap.of takes. PaywallViewModel is absent
    // here because it is built through the assisted map.
    return LazyClassKeyMap.of(
        (Map) ImmutableMap.<String, Object>builderWithExpectedSize(15)
            .put("ai.echo.feature.ancestryanalyzer.AncestryAnalyzerViewModel", ancestryAnalyzerFactory)
            .put("ai.echo.feature.attachment.AttachmentViewModel", attachmentFactory)
            .put("ai.echo.feature.chat.ChatViewModel", chatFactory)
            .put("ai.echo.core.ui.component.ChatbotsViewModel", componentScreenFactory)
            .put("ai.echo.feature.discoversection.DiscoverSectionViewModel", discoverSectionFactory)
            .put("ai.echo.feature.discover.DiscoverViewModel", discoverFactory)
            .put("ai.echo.feature.favorites.FavoritesViewModel", favoritesFactory)
            .put("ai.echo.feature.forceupdate.ForceUpdateViewModel", forceUpdateFactory)
            .put("ai.echo.feature.history.HistoryViewModel", historyFactory)
            .put("ai.echo.feature.home.HomeViewModel", homeFactory)
            .put("ai.echo.feature.imagegenerator.ImageGeneratorViewModel", imageGeneratorFactory)
            .put("ai.echo.feature.onboarding.OnboardingViewModel", onboardingFactory)
            .put("ai.echo.feature.settings.SettingsViewModel", settingsFactory)
            .put("ai.echo.feature.splash.SplashViewModel", splashFactory)
            .put("ai.echo.core.ui.component.StickyOfferViewModel", specialOfferScreenFactory)
            .buildOrThrow());
  }

  /** The paywall view model takes its paywall id, source and style when built: its factory. */
  @Override
  public Map<Class<?>, Object> getHiltViewModelAssistedMap() {
    // factoryProvider.get runs each time this map is built, but the memoizer returns the same
    // ScreenFactory on every call after the first.
    return LazyClassKeyMap.of(
        ImmutableMap.<String, Object>of("ai.echo.core.ui.component.PaywallViewModel", factoryProvider.get()));
  }
}
