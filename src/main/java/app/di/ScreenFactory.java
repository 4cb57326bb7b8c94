/*
 * Implements PaywallViewModel's assisted factory. Each createScreen call builds a new view model
 * from the three strings given at call time plus app-wide dependencies taken from the
 * FeatureFactory's coreComponent. The three strings are passed through in the order received,
 * ahead of the injected arguments.
 */
package app.di;

import ai.core.payment.PaymentRepositoryImpl;
import ai.echo.core.data.analytics.Analytics;
import ai.echo.core.data.preferences.PreferencesRepositoryImpl;
import ai.echo.core.data.specialoffer.SpecialOfferController;
import ai.echo.core.data.user.UserFlowHolder;
import ai.echo.core.data.util.ConnectivityNetworkMonitor;
import ai.echo.core.ui.component.PaywallViewModel;

public final class ScreenFactory implements PaywallViewModel.Factory {
  /**
   * Only its coreComponent is read; the index it carries plays no part here.
   */
  public final FeatureFactory factoryRegistry;

  public ScreenFactory(FeatureFactory factoryRegistry) {
    this.factoryRegistry = factoryRegistry;
  }

  /// Creates the screen's view model from the given arguments and the app-wide dependencies.
  @Override
  public final PaywallViewModel createScreen(
      String paywallId, String source, String paywallStyle) {
    // UserFlowHolder, Analytics and the network monitor are created anew on each call, so separate
    // paywall screens never share them.
    PaywallViewModel screen =
        new PaywallViewModel(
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
    return screen;
  }
}
