// Stand-in for Firebase Cloud Messaging (com.google.firebase.messaging.FirebaseMessaging), which is
// not served: hands out this process's registration token. With no messaging server to assign one,
// the token is made here at random on first request and kept for the life of the process.
package com.google.firebase.messaging

import android.util.Log
import com.google.android.gms.tasks.Task
import java.security.SecureRandom
import java.util.concurrent.Executors

class FirebaseMessaging private constructor() {

    private val executor = Executors.newSingleThreadExecutor { runnable ->
        Thread(runnable, "messaging-stub").apply { isDaemon = true }
    }

    @Volatile
    private var token: String? = null

    /** Completes on a background thread with the registration token. */
    fun getToken(): Task<String> {
        val task = Task<String>()
        executor.execute {
            try {
                // The token is only this process's random string: no server knows it, so unlike a
                // Firebase Cloud Messaging token nothing sent to it arrives, and a restart gives a
                // new one.
                task.setResult(token ?: newToken().also { token = it; Log.d(TAG, "Registration token made") })
            } catch (e: Exception) {
                task.setException(e)
            }
        }
        return task
    }

    // An installation id, a colon, then the token body, in the URL-safe alphabet real tokens use.
    private fun newToken(): String = randomString(22) + ":" + randomString(140)

    private fun randomString(length: Int): String {
        val random = SecureRandom()
        return buildString(length) { repeat(length) { append(ALPHABET[random.nextInt(ALPHABET.length)]) } }
    }

    companion object {
        private const val TAG = "FirebaseMessaging"
        private const val ALPHABET = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789-_"

        private val shared by lazy { FirebaseMessaging() }

        @JvmStatic
        fun getInstance(): FirebaseMessaging = shared
    }
}
