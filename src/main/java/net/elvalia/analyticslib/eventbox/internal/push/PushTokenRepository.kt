package net.elvalia.analyticslib.eventbox.internal.push

import android.content.Context
import androidx.datastore.dataStore
import errors.ErrorListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import net.elvalia.analyticslib.eventbox.EnvironmentConfig
import net.elvalia.analyticslib.eventbox.EventBox
import net.elvalia.analyticslib.eventbox.EventRequest
import net.elvalia.analyticslib.eventbox.internal.user.UserDataSource

/**
 * The repository responsible for fetching the FCM push token, processing it,
 * sending payload to backend, and keeping it in local storage.
 */
internal class PushTokenRepository(
    internal val appContext: Context,
    private val errorListener: ErrorListener?,
    internal val environmentConfig: EnvironmentConfig,
    private val userDataSource: UserDataSource,
    private val firebasePushTokenProvider: FirebaseTokenListener,
) {
    /**
     * Holds the last launched sync so a new call to sync() can cancel it before starting another.
     */
    private var syncJob: Job? = null

    /**
     * SupervisorJob keeps one failed sync from cancelling the scope, so later sync() calls can
     * still launch.
     */
    private val coroutineScope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    private val dataSerializer by lazy {
        PushTokenSentDataSerializer()
    }

    /**
     * The stored user ID and token are what syncPushToken compares against to decide whether to
     * log again.
     */
    internal val Context.pushTokenDataStore by dataStore(
        fileName = "push_token_sent_data.json",
        serializer = dataSerializer
    )

    internal val okHttpClient = lazy(OkHttpClientFactory)

    private val pushTokenApiService by lazy(PushTokenApiServiceFactory(this))

    suspend fun syncPushToken() {
        val userID = userDataSource.getUserIDFlow().first()

        // a failure while fetching the token is treated like a missing token
        val tokenFromFirebase = runCatching {
            firebasePushTokenProvider.awaitToken()
        }.getOrNull()
        val pushToken = tokenFromFirebase?.token

        // we don't need an empty token, so we will return immediately
        if (pushToken.isNullOrEmpty()) {
            return
        }

        val pushTokenSentData = appContext.pushTokenDataStore.data.first()
        // A stored ID that differs from the current one, including the empty default on first run,
        // counts as a new device.
        val isNewDevice = pushTokenSentData.userId != userID
        val pushTokenChanged = pushTokenSentData.pushToken != pushToken

        if (isNewDevice || pushTokenChanged) {
            logPushTokenEvent(pushToken)

            // The data store is updated only after the event is handed to EventBox, so the same
            // user and token are not logged twice; they are stored as not yet sent.
            appContext.pushTokenDataStore.updateData(PushTokenDataUnsent(userID, pushToken))
        }

        // A pair the backend has not confirmed is sent again; the outcome is stored with it.
        if (isNewDevice || pushTokenChanged || !pushTokenSentData.isSentToBackend) {
            sendToBackend(userID, pushToken, PushTokenSyncUpdate(this, userID, pushToken))
        }
    }

    suspend fun sendToBackend(userID: String, pushToken: String, statusCallback: suspend (isSuccess: Boolean) -> Unit) {
        try {

            val pushTokenRequest = PushTokenRequest(
                userId = userID,
                token = pushToken,
                applicationId = appContext.packageName,
            )

            // Debug builds go to the dev project and every other build goes to prod.
            val projectId = environmentConfig.takeIf { it.isDebug }?.run {
                "DEV_PUSH_TOKEN_PROJECT_ID"
            } ?: "PROD_PUSH_TOKEN_PROJECT_ID"
            pushTokenApiService.registerDevice(apiKey = projectId, pushTokenRequest).apply {
                if (!raw().isSuccessful) {
                    // Reading the error body can itself fail; the message then becomes null
                    // instead of aborting the report.
                    val errorMessage = runCatching { errorBody()?.string() }.getOrNull()
                    errorListener?.onError(
                        Throwable(
                            "Failed to send push token to service. " +
                                "User ID: $userID " +
                                "Code: ${this.raw().code} " +
                                "Error: $errorMessage " +
                                "Request Body: $pushTokenRequest"
                        )
                    )
                }
                // Runs for both outcomes, so the callback always learns the result of a completed
                // request.
                statusCallback(raw().isSuccessful)
            }
        } catch (e: Exception) {
            // Any exception, network or otherwise, is reported as a failure instead of being
            // thrown to the caller.
            statusCallback(false)
        }
    }

    fun sync() {
        // Cancelling first leaves at most one sync running at a time.
        syncJob?.cancel()
        syncJob = coroutineScope.launch {
            syncPushToken()
        }
    }

    internal companion object {
        fun logPushTokenEvent(pushToken: String) {
            if (pushToken.isEmpty()) return
            // Each event value holds at most 99 characters; a 250-character token becomes part1
            // and part2 of 99 and part3 of 51.
            val chunkSize = 99

            // the token is sent as numbered parts: part1, part2, ...
            val eventData = pushToken.chunked(chunkSize).withIndex().associate { (index, chunk) ->
                "part${index + 1}" to chunk
            }

            val event = EventRequest("fcm_token", eventData, emptyMap())
            EventBox.sendEvent(event)
        }
    }
}
