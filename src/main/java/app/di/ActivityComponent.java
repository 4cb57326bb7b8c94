package app.di;

import androidx.lifecycle.j0_2;

import components.ViewModelScope;

import markers.ComponentMarker;

import providers.InstanceSource;
import providers.MemoizedSource;

/**
 * One factory per feature view model, each bound to this component so they all share its saved
 * state handle.
 */
public final class ActivityComponent
    implements ViewModelScope, ComponentMarker {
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
  public final InstanceSource factoryProvider;

  public final j0_2 savedStateHandle;

  public ActivityComponent(AppComponent coreComponent, ScopedComponent scopedComponent, j0_2 savedStateHandle) {
    // Set first because the factories below keep a reference to this component and read the handle
    // when they build.
    this.savedStateHandle = savedStateHandle;
    // Indices 0 to 14 must stay in step with the switch in the feature factory; a shifted number
    // builds the wrong view model.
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
    // Index 15 selects the screen factory branch rather than a view model.
    FeatureFactory screenFactoryFeature = new FeatureFactory(coreComponent, this, 15);
    MemoizedSource memoized = new MemoizedSource();
    // Starting at the unset marker makes the first get call the delegate and keep its result for
    // later calls.
    memoized.instance = MemoizedSource.UNSET;
    memoized.delegate = screenFactoryFeature;
    this.factoryProvider = memoized;
  }
}
