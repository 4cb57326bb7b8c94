/*
 * Ignores both its argument and kind and always returns true, whatever the event.
 */
package ai.echo.core.chatapi

/**
 * A touch callback picked by [kind]. Kind 9, the paywall's input blocker while a purchase runs,
 * claims every event, so nothing under it reacts.
 */
class SleepCheckRetryAction(private val kind: Int) : (Any?) -> Any? {
    override fun invoke(event: Any?): Any? = true
}
