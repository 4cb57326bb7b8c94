/*
 * Packs many unrelated deferred actions into one Runnable type. Each instance stores an integer
 * kind plus two untyped slots, and run() casts those slots to whatever the chosen kind expects
 * before calling into the matching library or component. Kinds 0 through 28 are matched
 * explicitly, and any other kind is treated as a list update on a keyed store. The two-argument
 * constructor always selects the non-fatal crash-log kind. If the kind and the stored objects do
 * not match, the error only appears as a cast failure when run() executes.
 */
package app.tasks

import android.app.job.JobParameters
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.StrictMode
import android.util.Log
import android.util.LongSparseArray
import android.view.View
import androidx.activity.ComponentActivity
import androidx.activity.e0_2
import androidx.room.w_2
import com.facebook.AccessToken
import com.facebook.AccessTokenManager
import com.facebook.FacebookSdk
import com.facebook.GraphRequest
import com.facebook.GraphRequestBatch
import com.facebook.ProgressOutputStream
import com.facebook.appevents.AccessTokenAppIdPair
import com.facebook.appevents.AppEvent
import com.facebook.appevents.AppEventQueue
import com.facebook.appevents.AppEventsLoggerImpl
import com.facebook.appevents.SessionEventsState
import com.facebook.appevents.aam.MetadataViewObserver
import com.facebook.appevents.codeless.CodelessLoggingEventListener
import com.facebook.appevents.codeless.ViewIndexer
import com.facebook.appevents.codeless.`ViewIndexer$schedule$indexingTask$1`
import com.facebook.bolts.Task
import com.facebook.bolts.TaskCompletionSource
import com.facebook.internal.FetchedAppSettings
import com.facebook.login.widget.LoginButton
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService
import com.google.android.material.datepicker.c0_2
import com.google.firebase.messaging.FirebaseMessaging
import components.DeferredProvider
import components.LazyProviderSet
import crashcore.CrashReportCore
import executors.PriorityThreadFactory
import executors.TaskFuture
import futures.FutureHolder
import java.util.ArrayList
import java.util.Collections
import java.util.Date
import java.util.concurrent.Callable
import java.util.concurrent.ScheduledFuture
import providers.Provider
import reportmodel.EventMetadata
import reportmodel.KeyedStore
import reports.ListUpdate
import resources.MaterialStrings
import taskapi.TaskCompletion

/** Runs one of several deferred actions, chosen by [kind], on [owner] and [payload]. */
class ActionRunnable : Runnable {
    /**
     * Selects the branch in run(). 28 is the non-fatal crash-log kind, and values outside 0..28
     * reach the list-update branch.
     */
    val kind: Int
    /**
     * Its role depends on kind: sometimes it is the receiver and sometimes an argument. For
     * example, kind 4 runs owner as the command, while kind 2 runs payload.
     */
    val owner: Any?
    val payload: Any?

    constructor(kind: Int, owner: Any?, payload: Any?) {
        this.kind = kind
        this.owner = owner
        this.payload = payload
    }

    constructor(owner: CrashReportCore?, payload: Throwable?) {
        kind = WRITE_NONFATAL_LOG
        this.owner = owner
        this.payload = payload
    }

    override fun run() {
        when (kind) {
            // Passing false tells the job scheduler that the job does not need to be rescheduled.
            0 -> (owner as JobInfoSchedulerService).jobFinished(payload as JobParameters?, false)

            1 -> ComponentActivity.`access$addObserverForBackInvoker`(
                owner as ComponentActivity,
                payload as e0_2
            )

            2 -> {
                val command = payload as Runnable
                val executor = owner as androidx.appcompat.app.n
                // executor.a() sits in finally, so it is invoked whether or not the command
                // throws, and any exception still propagates afterwards.
                try {
                    command.run()
                } finally {
                    executor.a()
                }
            }

            3 -> androidx.compose.ui.contentcapture.b_2.a(
                owner as androidx.compose.ui.contentcapture.c_2,
                payload as LongSparseArray<*>
            )

            4 -> {
                val command = owner as Runnable
                val executor = payload as w_2
                // Same shape as kind 2, but the slots are swapped: owner is the command and
                // payload is the object whose a() follows it.
                try {
                    command.run()
                } finally {
                    executor.a()
                }
            }

            5 -> AccessTokenManager.c(
                owner as AccessTokenManager,
                payload as AccessToken.AccessTokenRefreshCallback?
            )

            6 -> FacebookSdk.d(owner as Context, payload as String)

            7 -> GraphRequest.Companion.a(owner as ArrayList<*>, payload as GraphRequestBatch)

            8 -> {
                val stream = payload as ProgressOutputStream
                ProgressOutputStream.a(owner as GraphRequestBatch.OnProgressCallback, stream)
            }

            9 -> AppEventQueue.d(owner as AccessTokenAppIdPair, payload as AppEvent)

            10 -> {
                val state = payload as SessionEventsState
                AppEventQueue.a(owner as AccessTokenAppIdPair, state)
            }

            11 -> {
                val logger = payload as AppEventsLoggerImpl
                AppEventsLoggerImpl.Companion.b(owner as Context, logger)
            }

            12 -> {
                val eventName = owner as String
                CodelessLoggingEventListener.a(payload as Bundle, eventName)
            }

            13 -> ViewIndexer.b(
                owner as ViewIndexer,
                payload as `ViewIndexer$schedule$indexingTask$1`
            )

            14 -> {
                val indexer = payload as ViewIndexer
                ViewIndexer.a(owner as String, indexer)
            }

            15 -> {
                val source = payload as TaskCompletionSource<*>
                Task.Companion.b(owner as ScheduledFuture<*>, source)
            }

            16 -> LoginButton.b(owner as LoginButton, payload as FetchedAppSettings?)

            17 -> {
                val button = payload as LoginButton
                LoginButton.c(owner as String, button)
            }

            18 -> {
                // Builds a three-line error for the text input layout: the invalid-format message,
                // the expected pattern taken from payload, and an example rendered from the time
                // that c0_2.e() returns.
                val formatter = owner as com.google.android.material.datepicker.g
                val textInputLayout = formatter.a
                val context = textInputLayout.context
                val invalidFormat = context.getString(MaterialStrings.mtrl_picker_invalid_format)
                // Spaces become non-breaking spaces, so the pattern and the example are not split
                // across lines inside the error text.
                val useFormat = String.format(
                    context.getString(MaterialStrings.mtrl_picker_invalid_format_use),
                    (payload as String).replace(' ', '\u00a0')
                )
                val exampleFormat = context.getString(MaterialStrings.mtrl_picker_invalid_format_example)
                val date = Date(c0_2.e().timeInMillis)
                val example = formatter.b.format(date).replace(' ', '\u00a0')
                textInputLayout.error =
                    invalidFormat + "\n" + useFormat + "\n" + String.format(exampleFormat, example)
                formatter.a()
            }

            19 -> (owner as com.google.firebase.messaging.i_2).a(payload as Intent?)

            20 -> {
                val completion = payload as TaskCompletion
                val messaging = owner as FirebaseMessaging
                // An exception while producing the value fails the task instead of escaping run(),
                // so the waiting side receives a failure rather than no outcome.
                try {
                    completion.complete(messaging.a())
                } catch (e: Exception) {
                    completion.task.fail(e)
                }
            }

            21 -> {
                val completion = payload as TaskCompletion
                val source = owner as com.google.firebase.messaging.m_2
                try {
                    completion.complete(source.a())
                } catch (e: Exception) {
                    completion.task.fail(e)
                }
            }

            22 -> {
                val deferred = owner as DeferredProvider
                val provider = payload as Provider?
                if (deferred.delegate !== DeferredProvider.NOT_PROVIDED) {
                    throw IllegalStateException("provide() can be called only once.")
                }
                // The handler swap and delegate assignment happen under the lock, but the pending
                // handler is invoked after the lock is released, so its work does not hold the
                // monitor.
                val handler = synchronized(deferred) {
                    val pending = deferred.handler
                    deferred.handler = null
                    deferred.delegate = provider
                    pending
                }
                handler.handle(provider)
            }

            23 -> {
                val lazySet = owner as LazyProviderSet
                val provider = payload as Provider
                synchronized(lazySet) {
                    // Until the values are materialized, providers are queued.
                    if (lazySet.values == null) {
                        lazySet.pending.add(provider)
                    } else {
                        // Once the values exist, the provider is resolved with get() right away,
                        // while the lock is still held.
                        lazySet.values.add(provider.get())
                    }
                }
            }

            24 -> {
                val factory = owner as PriorityThreadFactory
                // Priority and the optional StrictMode policy are applied to the current thread
                // before the wrapped runnable starts, so it executes under them. A null policy
                // leaves the thread's existing policy in place.
                android.os.Process.setThreadPriority(factory.priority)
                val policy = factory.threadPolicy
                if (policy != null) {
                    StrictMode.setThreadPolicy(policy)
                }
                (payload as Runnable).run()
            }

            25 -> {
                val callable = owner as Callable<*>
                val future = (payload as FutureHolder).future as TaskFuture
                try {
                    // The callable's result or exception settles the future. Only Exception is
                    // caught, so an Error escapes run() and leaves the future unset.
                    future.set(callable.call())
                } catch (e: Exception) {
                    future.setException(e)
                }
            }

            26 -> {
                val observer = payload as MetadataViewObserver
                MetadataViewObserver.a(owner as View, observer)
            }

            27 -> (owner as com.google.firebase.crashlytics.internal.common.a_2).c(payload as String?, false)

            WRITE_NONFATAL_LOG -> {
                val controller = (owner as CrashReportCore).controller
                val thread = Thread.currentThread()
                val currentTimeMillis = System.currentTimeMillis()
                val exceptionHandler = controller.n
                // Non-fatal logging is skipped while the handler reports that it is already
                // handling an exception. A missing handler does not block it.
                if (exceptionHandler == null || !exceptionHandler.handlingException.get()) {
                    // Integer division truncates: for example, 12345678 ms becomes 12345 seconds.
                    val timestampSeconds = currentTimeMillis / 1000L
                    val sessionId = controller.e()
                    // Without an open session, the throwable is dropped and only a warning is
                    // logged.
                    if (sessionId == null) {
                        Log.w(
                            "FirebaseCrashlytics",
                            "Tried to write a non-fatal exception while no session was open.",
                            null
                        )
                    } else {
                        // The event metadata for this non-fatal carries no custom keys, only the
                        // session and the timestamp.
                        val metadata = EventMetadata(sessionId, timestampSeconds, Collections.EMPTY_MAP)
                        val coordinator = controller.m
                        Log.isLoggable("FirebaseCrashlytics", 2)
                        coordinator.m(payload as Throwable?, thread, "error", metadata, false)
                    }
                }
            }

            else -> {
                // Fallback for every kind not matched above: owner supplies the store and key, and
                // payload supplies the new list.
                val update = owner as ListUpdate
                (update.store as KeyedStore).update(update.key, payload as List<*>?)
            }
        }
    }

    companion object {
        /**
         * 28 sits just past the explicitly numbered kinds 0..27, so it never collides with them.
         */
        private const val WRITE_NONFATAL_LOG: Int = 28
    }
}
