/*
 * Routes analytics events and user data from the public sender calls to reporters and analytics
 * tool instances, and every public call only launches a coroutine on the injected scope.
 * Construction starts one coroutine that builds the Firebase and Amplitude instances from the
 * reporter list and then sets the shared isReady flag. It also starts two coroutines that wait on
 * that flag. Once isReady is true, more collectors forward user ID changes, user property changes
 * and queued pending events. Events go through the interceptor chain and then the reporter
 * executor, and calls made before isReady suspend until it turns true, so they are not dropped.
 */
package net.elvalia.analyticslib.eventbox

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import net.elvalia.analyticslib.eventbox.internal.interceptor.EventBoxInterceptor
import net.elvalia.analyticslib.eventbox.internal.interceptor.InterceptorController
import net.elvalia.analyticslib.eventbox.internal.logger.LogSink
import net.elvalia.analyticslib.eventbox.internal.pending.EventsQueued
import net.elvalia.analyticslib.eventbox.internal.pending.PendingEvents
import net.elvalia.analyticslib.eventbox.internal.pending.QueueCleared
import net.elvalia.analyticslib.eventbox.internal.push.PushTokenRepository
import net.elvalia.analyticslib.eventbox.internal.reporter.EventReporterExecutor
import net.elvalia.analyticslib.eventbox.internal.reporter.amplitude.AmplitudeChecker
import net.elvalia.analyticslib.eventbox.internal.reporter.tracker.TrackerReporter
import net.elvalia.analyticslib.eventbox.internal.session.SessionDataSource
import net.elvalia.analyticslib.eventbox.internal.tools.Condition
import net.elvalia.analyticslib.eventbox.internal.tools.SetUserIdAction
import net.elvalia.analyticslib.eventbox.internal.tools.ToolActionExecutor
import net.elvalia.analyticslib.eventbox.internal.tools.ToolsInstanceProvider
import net.elvalia.analyticslib.eventbox.internal.tools.UserPropertyAction
import net.elvalia.analyticslib.eventbox.internal.tools.amplitude.AmplitudeInstanceProvider
import net.elvalia.analyticslib.eventbox.internal.tools.amplitude.AmplitudeToolAcceptancePolicy
import net.elvalia.analyticslib.eventbox.internal.tools.amplitude.AmplitudeToolActionHandler
import net.elvalia.analyticslib.eventbox.internal.tools.firebase.FirebaseInstanceProvider
import net.elvalia.analyticslib.eventbox.internal.tools.firebase.FirebaseToolAcceptancePolicy
import net.elvalia.analyticslib.eventbox.internal.tools.firebase.FirebaseToolActionHandler
import net.elvalia.analyticslib.eventbox.internal.user.DefaultUserPropertiesProvider
import net.elvalia.analyticslib.eventbox.internal.user.IgnoredPropertiesProvider
import net.elvalia.analyticslib.eventbox.internal.user.UserDataSource
import net.elvalia.analyticslib.eventbox.internal.user.UserProperties
import net.elvalia.analyticslib.eventbox.internal.user.UserPropertyKeys
import net.elvalia.analyticslib.eventbox.internal.user.UserPropertyProviderMerger

class EventSenderImpl internal constructor(
    private val context: Context,
    private val reporters: List<ReporterEntry>,
    private val scope: CoroutineScope,
    logger: LogSink,
    private val reporter: EventReporterExecutor,
    private val interceptorChain: InterceptorController,
    internal val sessionManager: SessionDataSource,
    private val toolsProvider: ToolsInstanceProvider,
    internal val userDataSource: UserDataSource,
    private val pushHandler: PushTokenRepository,
    private val pendingEvents: PendingEvents
) : EventSender {

    /**
     * Only sendWithLogging uses this checker, so events from sendProEvent and from the first open
     * path skip it.
     */
    private val amplitudeChecker = AmplitudeChecker(logger)
    // The stored user ID goes out as mUserId, and the keys listed in UserPropertyKeys go out as null.
    private val userPropertiesManager = UserPropertyProviderMerger(
        arrayListOf(DefaultUserPropertiesProvider(userDataSource), IgnoredPropertiesProvider(UserPropertyKeys.propertyNames))
    )
    // Each tool's handler acts only once that tool has been set up from a reporter entry.
    private val toolsHolder = ToolActionExecutor(
        arrayListOf(
            FirebaseToolActionHandler(toolsProvider, FirebaseToolAcceptancePolicy(listOf(Condition { toolsProvider.firebase != null }))),
            AmplitudeToolActionHandler(toolsProvider, AmplitudeToolAcceptancePolicy(listOf(Condition { toolsProvider.amplitude != null }))),
        )
    )

    /**
     * The three launches run concurrently, so setUpToolsInstances may finish before or after the
     * collectors on isReady start; they only act once isReady reports true.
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
        // The first open event is not sent from here: EventBox.sendFirstOpenEvent() sends it once
        // the libraries that add their reporters after EventBox have done so.
    }

    /**
     * Walks the entries once, in list order. For each tool only the first matching entry creates
     * an instance, because later entries find the field already set. For example, with two
     * FirebaseData entries the second one is ignored. Tracker entries need no tool instance here.
     */
    private suspend fun setUpToolsInstances() {
        reporters.forEach { reporterEntry ->
            when (val reporterData = reporterEntry.reporterData) {
                is TrackerData -> {}

                is FirebaseData -> {
                    if (toolsProvider.firebase == null) {
                        toolsProvider.firebase =
                            FirebaseInstanceProvider(context, reporterData)
                    }
                }

                is AmplitudeData -> {
                    if (toolsProvider.amplitude == null) {
                        toolsProvider.amplitude =
                            AmplitudeInstanceProvider(context, reporterData)
                    }
                }
            }
        }

        // This is set after the loop, so the handlers' non-null conditions already hold when the
        // ready observers run. It is set even when no tool data was supplied, in which case events
        // are reported with no tool instances.
        toolsProvider.isReady.value = true
    }

    private suspend fun observeReadyState() {
        // The three collectors are launched on scope rather than inside this block, so a later
        // emission of isReady does not cancel them. Each true emission starts a new set.
        toolsProvider.isReady.collectLatest { ready ->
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
        toolsProvider.isReady.collectLatest { ready ->
            if (ready) {
                // The merged map then goes through the public setUserProperties, so the
                // reserved-key filter applies. Reserved keys that carry null pass that filter and
                // reach userDataSource as null.
                val userProperties = userPropertiesManager.merge()
                setUserProperties(userProperties)
            }
        }
    }

    private suspend fun observeUserID() {
        // Because of distinctUntilChanged, the same ID arriving twice in a row triggers only one
        // sync and one SetUserIdAction. If a new ID arrives, collectLatest cancels the work still
        // running for the previous one.
        userDataSource.getUserIDFlow().distinctUntilChanged().collectLatest { userID ->
            pushHandler.sync()
            toolsHolder.execute(SetUserIdAction(userID))
        }
    }

    private suspend fun observeUserPropertiesData() {
        userDataSource
            .getUserDetailsDataProviderFlow()
            .map { UserProperties(it) }
            .collectLatest { mapData ->
                toolsHolder.execute(UserPropertyAction(mapData))
            }
    }

    private suspend fun observeEventQueue() {
        // Only EventsQueued does any work. Writing a fresh QueueCleared afterwards moves the state
        // away from EventsQueued, so a later queued batch is emitted as a new value.
        pendingEvents.queueState.collectLatest {
            when (it) {
                is EventsQueued -> {
                    // send() only launches a coroutine per event, so the queue is cleared right
                    // after launching, before the events are reported. The events are not
                    // guaranteed to be reported in queue order. They also pass through the
                    // amplitude check.
                    it.events.forEach { eventRequest ->
                        send(eventRequest)
                    }
                    pendingEvents.queue.clear()
                    pendingEvents.queueState.value =
                        QueueCleared()
                }

                else -> {}
            }
        }
    }

    /**
     * Each true value from migrationStateFlow hands sendEventInternally to the session manager.
     * Whether the event then goes out once is decided there. This path bypasses amplitudeChecker.
     */
    internal fun sendMyFirstOpenEvent() {
        scope.launch {
            sessionManager.migrationStateFlow.collectLatest {
                if (it) {
                    sessionManager.sendMyFirstOpenEvent(::sendEventInternally)
                }
            }
        }
    }

    /**
     * Returns at once. An event sent right after this call is not guaranteed to pass through the
     * new interceptor, since both run in separately launched coroutines.
     */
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
     * Only TrackerData changes anything here. Firebase or Amplitude data passed after construction
     * creates no tool instance, because setUpToolsInstances runs only once, from init.
     */
    private suspend fun addReporterInternal(reporterEntry: ReporterEntry) {
        when (val reporterData = reporterEntry.reporterData) {
            // Adds tracker reporter to eventReporter.
            is TrackerData -> reporter.eventReporters.add(TrackerReporter(reporterData, reporterEntry.filters))
            is FirebaseData -> {
                // Handled only while the tools are set up.
            }

            is AmplitudeData -> {
                // Handled only while the tools are set up.
            }
        }
    }

    /**
     * Goes straight to sendEventInternally without the amplitude check that send() applies.
     */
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

    /**
     * The check only logs. The event is still sent either way.
     */
    private suspend fun sendWithLogging(eventRequest: EventRequest) {
        // Logs an error when a pro event is sent through send().
        amplitudeChecker.checkEvent(eventRequest)

        sendEventInternally(eventRequest)
    }

    /**
     * Every send path funnels through here.
     */
    private suspend fun sendEventInternally(eventRequest: EventRequest) {
        // Reporters need the tool instances, so nothing is reported before they are set up.
        toolsProvider.isReady.first { it }
        // The interceptors may replace the request, and the reporters receive whatever the chain
        // returns.
        val request = interceptorChain.execute(eventRequest)
        reporter.report(request)
    }

    /**
     * Returns at once. The ID is stored by userDataSource in a launched coroutine.
     */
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

    /**
     * A reserved key with the value "v" is dropped. The same key with null is kept, and
     * non-reserved keys are kept whatever their value.
     */
    private suspend fun setUserPropertiesInternal(userProperties: Map<String, Any?>) {
        // Reserved keys that carry a value are left out.
        val newUserProperties = userProperties.filter { item ->
            !(UserPropertyKeys.propertyNames.contains(item.key) && item.value != null)
        }

        userDataSource.setUserProperties(newUserProperties)
    }
}
