/*
 * Builds one object per call, chosen by the fixed index it was constructed with: indexes 0 to 14
 * each construct a new view model, and index 15 constructs the paywall's assisted factory.
 * App-wide dependencies come through coreComponent's providers and create methods, and the saved
 * state handle comes through activityComponent. Small helpers such as UserFlowHolder, Analytics
 * and ConnectivityNetworkMonitor are created with new inside each case, so no two view models
 * share them. ActivityComponent assigns the indexes, and its map keys decide which case answers
 * for which view model class.
 */
package app.di;

import ai.core.payment.PaymentRepositoryImpl;
import ai.echo.core.data.analytics.Analytics;
import ai.echo.core.data.preferences.PreferencesRepositoryImpl;
import ai.echo.core.data.remoteconfig.RemoteConfigRepositoryImpl;
import ai.echo.core.data.repository.ChatRepositoryImpl;
import ai.echo.core.data.specialoffer.SpecialOfferController;
import ai.echo.core.data.user.UserFlowHolder;
import ai.echo.core.data.util.ConnectivityNetworkMonitor;
import ai.echo.core.imageutil.internal.AndroidEnvironment;
import ai.echo.core.imageutil.internal.DeviceController;
import ai.echo.core.speechrecognition.AndroidSpeechRecognizer;
import ai.echo.core.texttospeech.AndroidTextToSpeech;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Preconditions;


import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;

import session.SessionState;

/// Creates the view model (or, for the last index, the screen factory) selected by `index`.
public final class FeatureFactory implements Provider<Object> {
  /**
   * Source of the app-wide dependencies and the application context; ScreenFactory also reaches
   * them through this field.
   */
  public final AppComponent coreComponent;

  /**
   * Read only for savedStateHandle, so cases that take no handle never touch it.
   */
  public final ActivityComponent activityComponent;

  /**
   * Selects the case in get. It is fixed for the life of the instance and valid from 0 to 15.
   */
  public final int index;

  public FeatureFactory(AppComponent coreComponent, ActivityComponent activityComponent, int index) {
    this.coreComponent = coreComponent;
    this.activityComponent = activityComponent;
    this.index = index;
  }

  /**
   * Copies the fields into locals and switches on the index. Every call runs its case afresh, so
   * any memoizing, as done for index 15, is the caller's job.
   */
  @Override
  public final Object get() {
    ActivityComponent activityComponent = this.activityComponent;
    AppComponent coreComponent = this.coreComponent;
    int index = this.index;
    switch (index) {
      case 0:
        {
          // Cases 0, 2 and 10 pass the same first ten constructor arguments in the same order:
          // chat repository, payment repository, saved state handle, default dispatcher, the two
          // analytics objects, network monitor, preferences, remote config and a new
          // UserFlowHolder.
          ChatRepositoryImpl chatRepository = coreComponent.createRepository();
          PaymentRepositoryImpl paymentRepository =
              (PaymentRepositoryImpl) coreComponent.paymentService.get();
          SavedStateHandle savedStateHandle = activityComponent.savedStateHandle;
          CoroutineDispatcher dispatcher = Dispatchers.getDefault();
          // Throws NullPointerException if the default dispatcher is null, so the view model is
          // never built with a null dispatcher.
          Preconditions.checkNotNullFromProvides(dispatcher);
          // createImageStore is called twice here. One result goes to the attachment util, which
          // is also given the IO dispatcher and the context, and the other goes straight to the
          // view model as the last argument.
          return new ai.echo.feature.ancestryanalyzer.AncestryAnalyzerViewModel(
              chatRepository,
              paymentRepository,
              savedStateHandle,
              dispatcher,
              coreComponent.createAnalytics(),
              new Analytics(),
              new ConnectivityNetworkMonitor(coreComponent.contextHolder.context),
              (PreferencesRepositoryImpl) coreComponent.preferencesRepository.get(),
              (RemoteConfigRepositoryImpl) coreComponent.remoteConfig.get(),
              new UserFlowHolder(),
              new AndroidTextToSpeech(coreComponent.contextHolder.context),
              new ai.echo.feature.ancestryanalyzer.util.RealAttachmentUtil(
                  coreComponent.createImageStore(),
                  Dispatchers.getIO(),
                  coreComponent.contextHolder.context),
              coreComponent.createImageStore());
        }
      // Attachment takes no payment or remote config, only the repository, image store, the two
      // device helpers and the saved state handle.
      case 1:
        return new ai.echo.feature.attachment.AttachmentViewModel(
            coreComponent.createRepository(),
            coreComponent.createImageStore(),
            new AndroidEnvironment(coreComponent.contextHolder.context, 0),
            new DeviceController(coreComponent.contextHolder.context, 0),
            activityComponent.savedStateHandle);
      // The chat case takes the widest set of arguments. It has everything from case 0 plus a
      // speech recognizer, AndroidEnvironment, DeviceController, SessionState and the application
      // CoroutineScope, and it uses the chat package's own attachment util.
      case 2:
        {
          ChatRepositoryImpl chatRepository = coreComponent.createRepository();
          PaymentRepositoryImpl paymentRepository =
              (PaymentRepositoryImpl) coreComponent.paymentService.get();
          SavedStateHandle savedStateHandle = activityComponent.savedStateHandle;
          CoroutineDispatcher dispatcher = Dispatchers.getDefault();
          Preconditions.checkNotNullFromProvides(dispatcher);
          return new ai.echo.feature.chat.ChatViewModel(
              chatRepository,
              paymentRepository,
              savedStateHandle,
              dispatcher,
              coreComponent.createAnalytics(),
              new Analytics(),
              new ConnectivityNetworkMonitor(coreComponent.contextHolder.context),
              (PreferencesRepositoryImpl) coreComponent.preferencesRepository.get(),
              (RemoteConfigRepositoryImpl) coreComponent.remoteConfig.get(),
              new UserFlowHolder(),
              new AndroidSpeechRecognizer(coreComponent.contextHolder.context),
              new AndroidTextToSpeech(coreComponent.contextHolder.context),
              new ai.echo.feature.chat.util.RealAttachmentUtil(
                  coreComponent.createImageStore(),
                  Dispatchers.getIO(),
                  coreComponent.contextHolder.context),
              coreComponent.createImageStore(),
              new AndroidEnvironment(coreComponent.contextHolder.context, 0),
              new DeviceController(coreComponent.contextHolder.context, 0),
              (SessionState) coreComponent.utilityFactory.get(),
              (CoroutineScope) coreComponent.applicationScope.get());
        }
      // Index 3 answers for ChatbotsViewModel, which ActivityComponent holds in its
      // componentScreenFactory field.
      case 3:
        return new ai.echo.core.ui.component.ChatbotsViewModel(
            coreComponent.createRepository(), coreComponent.createChatBotRepository());
      case 4:
        return new ai.echo.feature.discoversection.DiscoverSectionViewModel(
            coreComponent.createChatBotRepository(),
            (PaymentRepositoryImpl) coreComponent.paymentService.get(),
            new UserFlowHolder(),
            (RemoteConfigRepositoryImpl) coreComponent.remoteConfig.get(),
            activityComponent.savedStateHandle);
      // Cases 5 and 6 pass the same four arguments in the same order; case 4 adds the saved state
      // handle at the end.
      case 5:
        return new ai.echo.feature.discover.DiscoverViewModel(
            coreComponent.createChatBotRepository(),
            (PaymentRepositoryImpl) coreComponent.paymentService.get(),
            new UserFlowHolder(),
            (RemoteConfigRepositoryImpl) coreComponent.remoteConfig.get());
      case 6:
        return new ai.echo.feature.favorites.FavoritesViewModel(
            coreComponent.createChatBotRepository(),
            (PaymentRepositoryImpl) coreComponent.paymentService.get(),
            new UserFlowHolder(),
            (RemoteConfigRepositoryImpl) coreComponent.remoteConfig.get());
      // ForceUpdateViewModel takes no dependencies.
      case 7:
        return new ai.echo.feature.forceupdate.ForceUpdateViewModel();
      // History needs the default dispatcher but no saved state handle, so only the dispatcher is
      // null-checked before construction.
      case 8:
        {
          ChatRepositoryImpl chatRepository = coreComponent.createRepository();
          PaymentRepositoryImpl paymentRepository =
              (PaymentRepositoryImpl) coreComponent.paymentService.get();
          UserFlowHolder userFlowHolder = new UserFlowHolder();
          RemoteConfigRepositoryImpl remoteConfigRepository =
              (RemoteConfigRepositoryImpl) coreComponent.remoteConfig.get();
          CoroutineDispatcher dispatcher = Dispatchers.getDefault();
          Preconditions.checkNotNullFromProvides(dispatcher);
          return new ai.echo.feature.history.HistoryViewModel(
              chatRepository, paymentRepository, userFlowHolder, remoteConfigRepository, dispatcher);
        }
      case 9:
        return new ai.echo.feature.home.HomeViewModel(
            coreComponent.createRepository(),
            coreComponent.createChatBotRepository(),
            (PreferencesRepositoryImpl) coreComponent.preferencesRepository.get(),
            (PaymentRepositoryImpl) coreComponent.paymentService.get(),
            new UserFlowHolder(),
            (RemoteConfigRepositoryImpl) coreComponent.remoteConfig.get(),
            (SessionState) coreComponent.utilityFactory.get());
      // Image generation matches chat's first twelve arguments, through the text-to-speech engine.
      // It then takes the image store and AndroidEnvironment, but no attachment util,
      // DeviceController, SessionState or scope.
      case 10:
        {
          ChatRepositoryImpl chatRepository = coreComponent.createRepository();
          PaymentRepositoryImpl paymentRepository =
              (PaymentRepositoryImpl) coreComponent.paymentService.get();
          SavedStateHandle savedStateHandle = activityComponent.savedStateHandle;
          CoroutineDispatcher dispatcher = Dispatchers.getDefault();
          Preconditions.checkNotNullFromProvides(dispatcher);
          return new ai.echo.feature.imagegenerator.ImageGeneratorViewModel(
              chatRepository,
              paymentRepository,
              savedStateHandle,
              dispatcher,
              coreComponent.createAnalytics(),
              new Analytics(),
              new ConnectivityNetworkMonitor(coreComponent.contextHolder.context),
              (PreferencesRepositoryImpl) coreComponent.preferencesRepository.get(),
              (RemoteConfigRepositoryImpl) coreComponent.remoteConfig.get(),
              new UserFlowHolder(),
              new AndroidSpeechRecognizer(coreComponent.contextHolder.context),
              new AndroidTextToSpeech(coreComponent.contextHolder.context),
              coreComponent.createImageStore(),
              new AndroidEnvironment(coreComponent.contextHolder.context, 0));
        }
      // Onboarding reads preferences and SessionState but takes no repository or saved state
      // handle.
      case 11:
        return new ai.echo.feature.onboarding.OnboardingViewModel(
            (PreferencesRepositoryImpl) coreComponent.preferencesRepository.get(),
            (PaymentRepositoryImpl) coreComponent.paymentService.get(),
            new UserFlowHolder(),
            (RemoteConfigRepositoryImpl) coreComponent.remoteConfig.get(),
            (SessionState) coreComponent.utilityFactory.get());
      case 12:
        return new ai.echo.feature.settings.SettingsViewModel((PaymentRepositoryImpl) coreComponent.paymentService.get());
      case 13:
        return new ai.echo.feature.splash.SplashViewModel(new Analytics());
      // StickyOfferViewModel uses the same SpecialOfferController provider as ScreenFactory's
      // paywall view model.
      case 14:
        return new ai.echo.core.ui.component.StickyOfferViewModel(
            (PaymentRepositoryImpl) coreComponent.paymentService.get(),
            (SpecialOfferController) coreComponent.specialOfferRepository.get());
      // Reached only through ActivityComponent's memoized factoryProvider, so one ScreenFactory is
      // built per ActivityComponent. It keeps this instance so it can reach coreComponent later.
      case 15:
        return new ScreenFactory(this);
      // Any index outside 0 to 15 fails fast with an AssertionError carrying the index, instead of
      // returning null.
      default:
        throw new AssertionError(index);
    }
  }
}
