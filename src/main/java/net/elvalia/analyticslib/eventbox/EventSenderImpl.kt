package net.elvalia.analyticslib.eventbox

import android.content.Context
import com.google.android.material.internal.g0_2
import com.google.firebase.messaging.q_2
import eventqueue.EventsQueued
import eventqueue.QueueCleared
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import net.elvalia.analyticslib.eventbox.internal.interceptor.EventBoxInterceptor
import net.elvalia.analyticslib.eventbox.internal.interceptor.EventBoxInterceptorChain
import net.elvalia.analyticslib.eventbox.internal.logger.Logger
import net.elvalia.analyticslib.eventbox.internal.reporter.EventReporterExecutor
import net.elvalia.analyticslib.eventbox.internal.session.SessionManager
import net.elvalia.analyticslib.eventbox.internal.tools.SetUserIdAction
import net.elvalia.analyticslib.eventbox.internal.tools.ToolsHolder
import net.elvalia.analyticslib.eventbox.internal.tools.UserPropertyAction
import net.elvalia.analyticslib.eventbox.internal.tools.amplitude.AmplitudeInstanceProvider
import net.elvalia.analyticslib.eventbox.internal.user.ReservedUserProperties
import net.elvalia.analyticslib.eventbox.internal.user.UserDataSource
import net.elvalia.analyticslib.eventbox.internal.user.UserPropertiesManager
import pending.PendingEvents
import tracker.TrackerReporter
import validation.AmplitudeChecker

class EventSenderImpl(
    private val context: Context,
    private val reporters: List<ReporterEntry>,
    private val scope: CoroutineScope,
    logger: Logger,
    private val reporter: EventReporterExecutor,
    private val interceptorChain: EventBoxInterceptorChain,
    private val sessionManager: SessionManager,
    private val toolsProvider: q_2,
    private val userDataSource: UserDataSource,
    private val pushHandler: PushHandler,
    private val pendingEvents: PendingEvents
) : EventSender {

    private val amplitudeChecker = AmplitudeChecker(logger)
    private val userPropertiesManager = UserPropertiesManager()
    private val toolsHolder = ToolsHolder(toolsProvider)

    /**
     * The three launches run concurrently, so setUpToolsInstances may finish before or after the
     * collectors on d start; they only act once d reports true.
     */
    init {
        scope.launch {
            setUpToolsInstances()
        }
        scope.launch {
            observeReadyState()
        }
        scope.launch {
            observeUserProperties()
        }
        // Runs on the calling thread, not in a coroutine, so the collector that waits for
        // migration is registered as soon as the instance exists.
        sendMyFirstOpenEvent()
    }

    private suspend fun setUpToolsInstances() {
        reporters.forEach { reporterEntry ->
            when (val reporterData = reporterEntry.reporterData) {
                is TrackerData -> {}

                is MessageDao -> {
                    // Keeps an instance that already exists, so only the first entry of each type
                    // takes effect.
                    if (toolsProvider.a == null) {
                        toolsProvider.a =
                            g0_2(context, reporterData)
                    }
                }

                is AmplitudeData -> {
                    if (toolsProvider.b == null) {
                        toolsProvider.b =
                            AmplitudeInstanceProvider(context, reporterData)
                    }
                }
            }
        }

        // Set after every entry is handled, so anything waiting on readiness sees both tool
        // instances already assigned when present.
        toolsProvider.c.value = true
    }

    private suspend fun observeReadyState() {
        // collectLatest cancels the block of an earlier value, but the coroutines it launched in
        // scope keep running; each true value starts another set of observers.
        toolsProvider.d.collectLatest { ready ->
            if (ready) {
                // Tools are ready: start observing user ID, user properties and the event queue.
                scope.launch {
                    observeUserID()
                }
                scope.launch {
                    observeUserPropertiesData()
                }
                scope.launch {
                    observeEventQueue()
                }
            }
        }
    }

    private suspend fun observeUserProperties() {
        toolsProvider.d.collectLatest { ready ->
            if (ready) {
                // The merged result goes through setUserProperties, so reserved keys that carry a
                // value are still filtered out.
                val userProperties = userPropertiesManager.merge()
                setUserProperties(userProperties)
            }
        }
    }

    private suspend fun observeUserID() {
        // distinctUntilChanged skips repeats of the same ID, so the push handler and the tools are
        // notified only on a real change.
        userDataSource.getUserIDFlow().distinctUntilChanged().collectLatest { userID ->
            pushHandler.onUserIDChanged()
            toolsHolder.execute(SetUserIdAction(userID))
        }
    }

    private suspend fun observeUserPropertiesData() {
        userDataSource
            .dataStore
            .data
            .map { it.map { entry -> entry.value.first to entry.value.second } }
            .collectLatest { mapData ->
                toolsHolder.execute(UserPropertyAction(mapData))
            }
    }

    private suspend fun observeEventQueue() {
        pendingEvents.queueState.collectLatest {
            when (it) {
                is EventsQueued -> {
                    // Events are sent through send(), so each one passes the Amplitude check and
                    // is launched on its own; clearing below does not wait for them to be
                    // reported.
                    it.events.forEach { eventRequest ->
                        send(eventRequest)
                    }
                    // Clearing the queue and moving to QueueCleared means the same batch is not
                    // sent again when this collector sees the state once more.
                    pendingEvents.queue.clear()
                    pendingEvents.queueState.value =
                        QueueCleared()
                }

                else -> {}
            }
        }
    }

    private fun sendMyFirstOpenEvent() {
        scope.launch {
            sessionManager.migrationStateFlow.collectLatest {
                if (it) {
                    // Runs each time the migration flow emits true; the event goes straight to the
                    // interceptors and reporter, without the Amplitude check.
                    sessionManager.sendMyFirstOpenEvent(::sendEventInternally)
                }
            }
        }
    }

    override fun addInterceptor(interceptor: EventBoxInterceptor) {
        scope.launch {
            addInterceptorInternal(interceptor)
        }
    }

    private suspend fun addInterceptorInternal(interceptor: EventBoxInterceptor) {
        interceptorChain.addInterceptor(interceptor)
    }

    override fun addReporter(reporter: ReporterEntry) {
        scope.launch {
            addReporterInternal(reporter)
        }
    }

    /**
     * Only tracker entries take effect after construction; other kinds are ignored here.
     */
    private suspend fun addReporterInternal(reporterEntry: ReporterEntry) {
        when (val reporterData = reporterEntry.reporterData) {
            // Adds tracker reporter to eventReporter.
            is TrackerData -> reporter.reporters.add(TrackerReporter(reporterData))
            is MessageDao -> {
                // Handled only while the tools are set up.
            }

            is AmplitudeData -> {
                // Handled only while the tools are set up.
            }
        }
    }

    @Suppress("DEPRECATION")
    override fun sendProEvent(eventRequest: EventRequest) {
        scope.launch {
            sendProEventInternal(eventRequest)
        }
    }

    override fun send(eventRequest: EventRequest) {
        scope.launch {
            sendWithLogging(eventRequest)
        }
    }

    private suspend fun sendProEventInternal(eventRequest: EventRequest) {
        sendEventInternally(eventRequest)
    }

    private suspend fun sendWithLogging(eventRequest: EventRequest) {
        // Logs an error when a pro event is sent through send().
        amplitudeChecker.checkEvent(eventRequest)

        sendEventInternally(eventRequest)
    }

    /**
     * Interceptors run before reporting, so the reporter sees the intercepted request.
     */
    private suspend fun sendEventInternally(eventRequest: EventRequest) {
        val request = interceptorChain.interceptEvent(eventRequest)
        reporter.report(request)
    }

    override fun setUserID(userID: String) {
        scope.launch {
            setUserIdInternal(userID)
        }
    }

    private suspend fun setUserIdInternal(userID: String) {
        userDataSource.setUserID(userID)
    }

    override fun setUserProperties(userProperties: Map<String, Any?>) {
        scope.launch {
            setUserPropertiesInternal(userProperties)
        }
    }

    private suspend fun setUserPropertiesInternal(userProperties: Map<String, Any?>) {
        // Reserved keys that carry a value are left out.
        val newUserProperties = userProperties.filter { item ->
            !(ReservedUserProperties.keys.contains(item.key) && item.value != null)
        }

        userDataSource.setUserProperties(newUserProperties)
    }
}
