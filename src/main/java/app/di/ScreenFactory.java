package app.di;

import ai.core.payment.PaymentRepositoryImpl;
import ai.echo.core.data.analytics.Analytics;
import ai.echo.core.data.preferences.PreferencesRepositoryImpl;
import ai.echo.core.data.specialoffer.SpecialOfferController;
import ai.echo.core.data.user.UserFlowHolder;
import ai.echo.core.data.util.ConnectivityNetworkMonitor;

public final class ScreenFactory {
  public final FeatureFactory factoryRegistry;

  public ScreenFactory(FeatureFactory factoryRegistry) {
    this.factoryRegistry = factoryRegistry;
  }

  /// Creates the screen's view model from the given arguments and the app-wide dependencies.
  public final Object createScreen(
      String paywallId, String source, String paywallStyle) {
    // The three string arguments are passed through in order; the payment, special-offer and
    // preferences sources are cast from untyped providers, so a provider bound to another type
    // fails here with a ClassCastException.
    // The paywall view model's class is not in the build yet (see FeatureFactory.create).
    Object screen =
        FeatureFactory.create(
            "ai.echo.core.ui.component.PaywallViewModel",
            paywallId,
            source,
            paywallStyle,
            (PaymentRepositoryImpl) this.factoryRegistry.coreComponent.paymentService.get(),
            new UserFlowHolder(),
            this.factoryRegistry.coreComponent.createChatBotRepository(),
            new ConnectivityNetworkMonitor(
                this.factoryRegistry.coreComponent.contextHolder.context),
            this.factoryRegistry.coreComponent.createAnalytics(),
            new Analytics(),
            (SpecialOfferController)
                this.factoryRegistry.coreComponent.specialOfferRepository.get(),
            (PreferencesRepositoryImpl) this.factoryRegistry.coreComponent.preferencesRepository.get(),
            this.factoryRegistry.coreComponent.createConfig());
    // A new view model on each call; nothing is cached here.
    return screen;
  }
}
