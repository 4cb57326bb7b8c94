/*
 * No-op cancellation handler; its parameter is nullable because the cancellation cause can be
 * null.
 */
package net.elvalia.analyticslib.eventbox.internal.push

internal object TokenCallbackIgnoreC : (Throwable?) -> Unit {
    override fun invoke(p1: Throwable?) {}
}
