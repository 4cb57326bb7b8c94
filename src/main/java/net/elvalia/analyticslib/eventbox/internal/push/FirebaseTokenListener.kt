package net.elvalia.analyticslib.eventbox.internal.push

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.messaging.FirebaseMessaging
import errors.ErrorListener
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine

// callback holds the optional error listener when fetching a token, or the waiting
// continuation when this instance is registered as the task's completion listener.
class FirebaseTokenListener(val callback: Any?) : OnCompleteListener<String> {

    /**
     * Resolves with a null token when the task fails, so callers must handle null.
     */
    suspend fun awaitToken(): PushTokenResult = suspendCancellableCoroutine { continuation ->
        try {
            // Locks on the class so that concurrent callers obtain the instance one at a time.
            val messaging = synchronized(FirebaseMessaging::class.java) {
                FirebaseMessaging.getInstance()
            }
            // The request runs on the messaging executor and completes the token task.
            val tokenTask = messaging.getToken()
            // A fresh listener wraps the continuation; it is not this instance, whose callback is
            // the error listener.
            tokenTask.addOnCompleteListener(FirebaseTokenListener(continuation))
        } catch (exception: Exception) {
            (callback as ErrorListener?)?.onError(exception)
            continuation.resume(
                PushTokenResult(
                    null
                ),
                TokenCallbackIgnoreB
            )
        }

        continuation.invokeOnCancellation(TokenCallbackIgnoreC)
    }

    /**
     * Only valid on an instance built with a continuation, or the cast fails.
     */
    override fun onComplete(task: Task<String>) {
        val continuation = callback as CancellableContinuation<PushTokenResult>
        if (task.isSuccessful) {
            continuation.resume(
                PushTokenResult(
                    task.result
                ),
                TokenCallbackIgnoreA
            )
        } else {
            continuation.resume(
                PushTokenResult(
                    null
                ),
                TokenCallbackIgnoreB
            )
        }
    }
}
