package ai.echo.core.data

/**
 * File names of the app's DataStores (under the app's files/datastore folder); each store holds
 * its value as kotlinx JSON.
 */
object DataStoreFiles {
    /** The chatbot catalog (HomeDiscover?), null until a catalog was loaded. */
    const val HOME_DISCOVER = "home_discover.json"

    /** The favorite chatbots: chatbot id to the instant it was made a favorite. */
    const val FAVORITE_CHATBOTS = "favorite_chatbots.json"

    /** AnalyticsData. */
    const val ANALYTICS_DATA = "analytics_data.json"

    /** The chat API rate limits (app.chat.model.RateLimits). */
    const val RATE_LIMITS = "rate_limits.json"

    /** Preferences. */
    const val PREFERENCES = "preferences.json"

    /** The pro key the user entered (ProKey). */
    const val PRO_KEY = "pro_key.json"
}
