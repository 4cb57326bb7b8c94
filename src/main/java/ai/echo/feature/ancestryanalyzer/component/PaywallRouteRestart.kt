/*
 * Stores the arguments of one PaywallRouter.paywallRoute call, so the Compose runtime can run that
 * call again as a (Composer, Int) function. Each run passes the current composer and the stored
 * changed flags, with bit 0 set, through v_2.d0.
 */
package ai.echo.feature.ancestryanalyzer.component

import androidx.compose.runtime.Composer
import androidx.compose.runtime.v_2
import app.helpers.PaywallRouter
import text.TextProvider
import androidx.compose.ui.Modifier

/** Recomposes the paywall router with the arguments it was last called with. */
class PaywallRouteRestart(
    private val paywallId: String,
    private val source: String,
    private val subSource: String?,
    private val navigateBack: () -> Unit,
    private val modifier: Modifier?,
    private val navigator: TextProvider?,
    private val changed: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) {
        PaywallRouter.paywallRoute(paywallId, source, subSource, navigateBack, modifier, navigator, composer, v_2.d0(changed or 1))
    }
}
