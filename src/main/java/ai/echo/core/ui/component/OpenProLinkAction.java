/*
 * Opens one of two legal links from the app config through the Compose UriHandler and logs an
 * event on the view model, as a no-argument callback. caseIndex picks the link: indices 0, 2, 4
 * and 6 open privacyPolicyUrl and log proPrivacy, while 1, 3, 5 and every other value open eulaUrl
 * and log proTerm.
 */
package ai.echo.core.ui.component;

import ai.echo.config.EchoAppConfig;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class OpenProLinkAction implements Function0 {
    public final int caseIndex;
    public final androidx.compose.ui.platform.UriHandler linkHandler;
    public final EchoAppConfig config;
    public final PaywallViewModel viewModel;

    /**
     * The index comes straight from i with no range check, so any value is accepted.
     */
    public OpenProLinkAction(androidx.compose.ui.platform.UriHandler linkHandler, EchoAppConfig echoAppConfig, PaywallViewModel paywallViewModel, int i) {
        this.caseIndex = i;
        this.linkHandler = linkHandler;
        this.config = echoAppConfig;
        this.viewModel = paywallViewModel;
    }

    @Override
    public final Object invoke() {
        // For example, index 4 opens the privacy policy, while index 7 or -1 falls to the default
        // branch and opens the EULA.
        switch (this.caseIndex) {
            case 0:
                // The link is opened before the event is logged, and the event carries no
                // parameters because the Pair array is empty.
                this.linkHandler.openUri(this.config.privacyPolicyUrl);
                this.viewModel.logEvent("proPrivacy", new Pair[0]);
                return Unit.INSTANCE;
            case 1:
                this.linkHandler.openUri(this.config.eulaUrl);
                this.viewModel.logEvent("proTerm", new Pair[0]);
                return Unit.INSTANCE;
            case 2:
                this.linkHandler.openUri(this.config.privacyPolicyUrl);
                this.viewModel.logEvent("proPrivacy", new Pair[0]);
                return Unit.INSTANCE;
            case 3:
                this.linkHandler.openUri(this.config.eulaUrl);
                this.viewModel.logEvent("proTerm", new Pair[0]);
                return Unit.INSTANCE;
            case 4:
                this.linkHandler.openUri(this.config.privacyPolicyUrl);
                this.viewModel.logEvent("proPrivacy", new Pair[0]);
                return Unit.INSTANCE;
            case 5:
                this.linkHandler.openUri(this.config.eulaUrl);
                this.viewModel.logEvent("proTerm", new Pair[0]);
                return Unit.INSTANCE;
            case 6:
                this.linkHandler.openUri(this.config.privacyPolicyUrl);
                this.viewModel.logEvent("proPrivacy", new Pair[0]);
                return Unit.INSTANCE;
            default:
                this.linkHandler.openUri(this.config.eulaUrl);
                this.viewModel.logEvent("proTerm", new Pair[0]);
                return Unit.INSTANCE;
        }
    }
}
