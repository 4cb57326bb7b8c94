package app.di;

import ai.core.payment.PaymentRepository;
import ai.echo.core.data.preferences.PreferencesUpdater;
import ai.echo.core.data.remoteconfig.RemoteConfigRepositoryImpl;
import ai.echo.core.data.repository.ChatRepositoryImpl;
import ai.echo.core.data.specialoffer.SpecialOfferController;
import ai.echo.core.data.user.UserFlowHolder;
import ai.echo.core.data.util.ConnectivityNetworkMonitor;
import ai.echo.core.imageutil.internal.AndroidEnvironment;
import ai.echo.core.imageutil.internal.DeviceController;
import ai.echo.core.speechrecognition.AndroidSpeechRecognizer;
import ai.echo.core.texttospeech.AndroidTextToSpeech;
import ai.echo.core.ui.component.f2_2;
import ai.echo.core.ui.component.s6_2;
import ai.echo.feature.ancestryanalyzer.u_2;
import ai.echo.feature.chat.e0_2;
import ai.echo.feature.discover.x_2;
import ai.echo.feature.history.l_2;
import ai.echo.feature.onboarding.p_2;
import ai.echo.feature.settings.m_2;

import androidx.lifecycle.j0_2;

import checks.NullChecks;

import coroutines.DispatcherModule;

import kotlinx.coroutines.c0_2;
import kotlinx.coroutines.l0_2;

import providers.InstanceSource;

import scheduling.BackgroundDispatcher;

import session.SessionState;

import tracking.Analytics;

/// Creates the view model (or, for the last index, the screen factory) selected by `index`.
public final class FeatureFactory implements InstanceSource {
  public final AppComponent coreComponent;

  public final ActivityComponent activityComponent;

  public final int index;

  public FeatureFactory(AppComponent coreComponent, ActivityComponent activityComponent, int index) {
    this.coreComponent = coreComponent;
    this.activityComponent = activityComponent;
    this.index = index;
  }

  /**
   * Each call builds a new instance; sharing happens only through the providers it reads from the
   * app component or through a memoizing wrapper around this factory.
   */
  @Override
  public final Object get() {
    ActivityComponent activityComponent = this.activityComponent;
    AppComponent coreComponent = this.coreComponent;
    int index = this.index;
    // Index must match the field order set up in the activity component: 0 to 14 build view
    // models, 15 builds the screen factory, anything else is an error.
    switch (index) {
      case 0:
        {
          // Forces class initialization.
          Object companion = u_2.Companion;
          ChatRepositoryImpl chatRepository = coreComponent.createRepository();
          PaymentRepository paymentRepository =
              (PaymentRepository) coreComponent.paymentService.get();
          j0_2 savedStateHandle = activityComponent.savedStateHandle;
          // The dispatcher is checked for null here, so a missing one fails at creation rather
          // than later inside the view model.
          BackgroundDispatcher dispatcher = l0_2.a;
          NullChecks.checkNotNull(dispatcher);
          return new u_2(
              chatRepository,
              paymentRepository,
              savedStateHandle,
              dispatcher,
              coreComponent.createAnalytics(),
              new Analytics(),
              new ConnectivityNetworkMonitor(coreComponent.contextHolder.context),
              (PreferencesUpdater) coreComponent.preferencesRepository.get(),
              (RemoteConfigRepositoryImpl) coreComponent.remoteConfig.get(),
              new UserFlowHolder(),
              new AndroidTextToSpeech(coreComponent.contextHolder.context),
              new ai.echo.feature.ancestryanalyzer.util.RealAttachmentUtil(
                  coreComponent.createImageStore(),
                  DispatcherModule.provideDispatcher(),
                  coreComponent.contextHolder.context),
              coreComponent.createImageStore());
        }
      // Uses the activity's saved state handle, so arguments saved with the screen reach this view
      // model.
      case 1:
        return new ai.echo.feature.attachment.j_2(
            coreComponent.createRepository(),
            coreComponent.createImageStore(),
            new AndroidEnvironment(coreComponent.contextHolder.context, 0),
            new DeviceController(coreComponent.contextHolder.context, 0),
            activityComponent.savedStateHandle);
      case 2:
        {
          // Forces class initialization.
          Object companion = e0_2.Companion;
          ChatRepositoryImpl chatRepository = coreComponent.createRepository();
          PaymentRepository paymentRepository =
              (PaymentRepository) coreComponent.paymentService.get();
          j0_2 savedStateHandle = activityComponent.savedStateHandle;
          BackgroundDispatcher dispatcher = l0_2.a;
          NullChecks.checkNotNull(dispatcher);
          return new e0_2(
              chatRepository,
              paymentRepository,
              savedStateHandle,
              dispatcher,
              coreComponent.createAnalytics(),
              new Analytics(),
              new ConnectivityNetworkMonitor(coreComponent.contextHolder.context),
              (PreferencesUpdater) coreComponent.preferencesRepository.get(),
              (RemoteConfigRepositoryImpl) coreComponent.remoteConfig.get(),
              new UserFlowHolder(),
              new AndroidSpeechRecognizer(coreComponent.contextHolder.context),
              new AndroidTextToSpeech(coreComponent.contextHolder.context),
              new ai.echo.feature.chat.util.RealAttachmentUtil(
                  coreComponent.createImageStore(),
                  DispatcherModule.provideDispatcher(),
                  coreComponent.contextHolder.context),
              coreComponent.createImageStore(),
              new AndroidEnvironment(coreComponent.contextHolder.context, 0),
              new DeviceController(coreComponent.contextHolder.context, 0),
              (SessionState) coreComponent.utilityFactory.get(),
              (c0_2) coreComponent.applicationScope.get());
        }
      case 3:
        return new f2_2(
            coreComponent.createRepository(), coreComponent.createChatBotRepository());
      case 4:
        return new ai.echo.feature.discoversection.i_2(
            coreComponent.createChatBotRepository(),
            (PaymentRepository) coreComponent.paymentService.get(),
            new UserFlowHolder(),
            (RemoteConfigRepositoryImpl) coreComponent.remoteConfig.get(),
            activityComponent.savedStateHandle);
      case 5:
        return new x_2(
            coreComponent.createChatBotRepository(),
            (PaymentRepository) coreComponent.paymentService.get(),
            new UserFlowHolder(),
            (RemoteConfigRepositoryImpl) coreComponent.remoteConfig.get());
      case 6:
        return new ai.echo.feature.favorites.j_2(
            coreComponent.createChatBotRepository(),
            (PaymentRepository) coreComponent.paymentService.get(),
            new UserFlowHolder(),
            (RemoteConfigRepositoryImpl) coreComponent.remoteConfig.get());
      case 7:
        // Takes no dependencies.
        return new ai.echo.feature.forceupdate.f_2();
      case 8:
        {
          ChatRepositoryImpl chatRepository = coreComponent.createRepository();
          PaymentRepository paymentRepository =
              (PaymentRepository) coreComponent.paymentService.get();
          UserFlowHolder userFlowHolder = new UserFlowHolder();
          RemoteConfigRepositoryImpl remoteConfigRepository =
              (RemoteConfigRepositoryImpl) coreComponent.remoteConfig.get();
          BackgroundDispatcher dispatcher = l0_2.a;
          NullChecks.checkNotNull(dispatcher);
          return new l_2(
              chatRepository, paymentRepository, userFlowHolder, remoteConfigRepository, dispatcher);
        }
      case 9:
        return new ai.echo.feature.home.u_2(
            coreComponent.createRepository(),
            coreComponent.createChatBotRepository(),
            (PreferencesUpdater) coreComponent.preferencesRepository.get(),
            (PaymentRepository) coreComponent.paymentService.get(),
            new UserFlowHolder(),
            (RemoteConfigRepositoryImpl) coreComponent.remoteConfig.get(),
            (SessionState) coreComponent.utilityFactory.get());
      // Same setup as the chat case but without the attachment helper, session state or
      // application scope.
      case 10:
        {
          // Forces class initialization.
          Object companion = ai.echo.feature.imagegenerator.c0_2.Companion;
          ChatRepositoryImpl chatRepository = coreComponent.createRepository();
          PaymentRepository paymentRepository =
              (PaymentRepository) coreComponent.paymentService.get();
          j0_2 savedStateHandle = activityComponent.savedStateHandle;
          BackgroundDispatcher dispatcher = l0_2.a;
          NullChecks.checkNotNull(dispatcher);
          return new ai.echo.feature.imagegenerator.c0_2(
              chatRepository,
              paymentRepository,
              savedStateHandle,
              dispatcher,
              coreComponent.createAnalytics(),
              new Analytics(),
              new ConnectivityNetworkMonitor(coreComponent.contextHolder.context),
              (PreferencesUpdater) coreComponent.preferencesRepository.get(),
              (RemoteConfigRepositoryImpl) coreComponent.remoteConfig.get(),
              new UserFlowHolder(),
              new AndroidSpeechRecognizer(coreComponent.contextHolder.context),
              new AndroidTextToSpeech(coreComponent.contextHolder.context),
              coreComponent.createImageStore(),
              new AndroidEnvironment(coreComponent.contextHolder.context, 0));
        }
      case 11:
        return new p_2(
            (PreferencesUpdater) coreComponent.preferencesRepository.get(),
            (PaymentRepository) coreComponent.paymentService.get(),
            new UserFlowHolder(),
            (RemoteConfigRepositoryImpl) coreComponent.remoteConfig.get(),
            (SessionState) coreComponent.utilityFactory.get());
      case 12:
        return new m_2((PaymentRepository) coreComponent.paymentService.get());
      case 13:
        return new ai.echo.feature.splash.c_2(new Analytics());
      case 14:
        return new s6_2(
            (PaymentRepository) coreComponent.paymentService.get(),
            (SpecialOfferController) coreComponent.specialOfferRepository.get());
      case 15:
        // Passes this factory so the screen factory can reach the app component later; the
        // activity component wraps this index in a memoizer.
        return new ScreenFactory(this);
      default:
        // Reached only for an index outside 0 to 15, which the activity component never passes.
        throw new AssertionError(index);
    }
  }
}
