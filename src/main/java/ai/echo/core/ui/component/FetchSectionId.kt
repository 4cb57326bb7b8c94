/*
 * Resolves the referral's discover section id, or null when either is missing.
 */
package ai.echo.core.ui.component

import ai.echo.core.data.repository.getDiscoverSectionOf

internal suspend fun PaywallViewModel.fetchSectionId() =
    referral?.let { chatbotsRepository.getDiscoverSectionOf(it)?.id }
