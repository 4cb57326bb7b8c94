/*
 * Bundles paywall UI state, padding and action callbacks into one value handed to screen content.
 */
package ai.echo.core.ui.component

import androidx.compose.foundation.layout.PaddingValues

class PaywallScreenState(
    val uiState: PaywallUiState,
    val padding: PaddingValues,
    val close: () -> Unit,
    val restore: () -> Unit,
    val showPrivacy: () -> Unit,
    val showTerms: () -> Unit,
    val purchase: (String) -> Unit,
)
