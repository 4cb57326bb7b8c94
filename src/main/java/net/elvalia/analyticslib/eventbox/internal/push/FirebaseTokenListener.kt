package net.elvalia.analyticslib.eventbox.internal.push

import com.google.firebase.messaging.FirebaseMessaging
import kotlinx.coroutines.l_2
import kotlinx.coroutines.suspendCancellableCoroutine

// callback holds the optional error listener when fetching a token, or the waiting
// continuation when this instance is registered as the task's completion listener.
class FirebaseTokenListener(val callback: Any?) : qa.c_2 {

    /**
     * Resolves with a null token when the task fails, so callers must handle null.
     */
    suspend fun awaitToken(): PushTokenResult = suspendCancellableCoroutine { continuation ->
        try {
            // Locks on the class so that concurrent callers obtain the instance one at a time.
            val messaging = synchronized(FirebaseMessaging::class.java) {
                FirebaseMessaging.getInstance(xb.g.c())
            }
            val tokenSource = qa.h_2()
            // The request runs on the messaging executor and completes tokenSource.
            messaging.f.execute(a9.e_2(20, messaging, tokenSource))
            // A fresh listener wraps the continuation; it is not this instance, whose callback is
            // the error listener.
            tokenSource.a.c(FirebaseTokenListener(continuation))
        } catch (exception: Exception) {
            (callback as kj.a_2?)?.onError(exception)
        }

        continuation.invokeOnCancellation(TokenCallbackIgnoreC)
    }

    /**
     * Only valid on an instance built with a continuation, or the cast fails.
     */
    override fun d(task: qa.g) {
        val continuation = callback as l_2
        if (task.m()) {
            continuation.G(
                PushTokenResult(
                    task.i() as String?
                ),
                TokenCallbackIgnoreA
            )
        } else {
            continuation.G(
                PushTokenResult(
                    null
                ),
                TokenCallbackIgnoreB
            )
        }
    }
}
