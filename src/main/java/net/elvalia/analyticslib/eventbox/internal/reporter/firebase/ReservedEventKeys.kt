/*
 * Lists the names Firebase Analytics reserves: exact names in a set for lookup, and prefixes
 * checked with startsWith.
 */
package net.elvalia.analyticslib.eventbox.internal.reporter.firebase

/**
 * Event names and name prefixes that Firebase Analytics reserves for itself.
 */
internal object ReservedEventKeys {
    /**
     * Exact, case-sensitive matches only, so "Error" is not reserved while "error" is.
     */
    val reservedKeys = setOf(
        "ad_activeview", "ad_click", "ad_exposure", "ad_query", "ad_reward", "adunit_exposure",
        "app_background", "app_clear_data", "app_exception", "app_remove", "app_store_refund",
        "app_store_subscription_cancel", "app_store_subscription_convert",
        "app_store_subscription_renew", "app_update", "app_upgrade", "dynamic_link_app_open",
        "dynamic_link_app_update", "dynamic_link_first_open", "error", "first_open", "first_visit",
        "in_app_purchase", "notification_dismiss", "notification_foreground", "notification_open",
        "notification_receive", "os_update", "session_start", "session_start_with_rollout",
        "user_engagement",
    )

    private val reservedPrefixes = listOf("firebase_", "google_", "ga_")

    /**
     * Matches case-sensitively at the start only; for example, "ga_click" is reserved, but
     * "my_ga_click" and "GA_click" are not.
     */
    fun hasReservedPrefix(name: String): Boolean = reservedPrefixes.any { name.startsWith(it) }
}
