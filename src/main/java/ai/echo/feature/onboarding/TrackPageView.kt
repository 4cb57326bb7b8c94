package ai.echo.feature.onboarding

import ai.echo.core.data.analytics.Analytics

/**
 * Reports a page view; the page number is sent one-based.
 */
internal fun trackPageView(analytics: Analytics, page: Int) {
    // Pager pages are zero-based, so page 0 is reported as 1.
    analytics.track("onbView", "page" to page + 1)
}
