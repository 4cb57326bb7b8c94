/*
 * No-op handler passed when FirebaseTokenListener resumes with a null token after failure.
 */
package net.elvalia.analyticslib.eventbox.internal.push

internal object TokenCallbackIgnoreB : (Throwable) -> Unit {
    override fun invoke(p1: Throwable) {}
}
