/*
 * Mirrors every emitted subscription into the paywall state until cancelled.
 */
package ai.echo.core.ui.component

import kotlinx.coroutines.flow.collect

internal suspend fun PaywallViewModel.collectSubscriptions() {
    paymentRepository.subscriptionFlow()
        .collect { updateWith(subscription = it) }
}
