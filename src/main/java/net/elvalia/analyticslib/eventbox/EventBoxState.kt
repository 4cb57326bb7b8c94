/*
 * Collects analytics setup in mutable fields (reporter entries, interceptors, queued events,
 * environment and logger config, an error listener) and turns it into an EventSenderImpl in build.
 * build copies the reporter and interceptor lists, so adding to them afterwards does not change a
 * sender already returned. Each call to build creates a new coroutine scope, new user and session
 * data sources and a new push token repository, so two calls produce independent senders.
 */
package net.elvalia.analyticslib.eventbox

import android.content.Context
import errors.ErrorListener
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import net.elvalia.analyticslib.eventbox.internal.interceptor.DefaultEventBoxInterceptor
import net.elvalia.analyticslib.eventbox.internal.interceptor.EventBoxInterceptor
import net.elvalia.analyticslib.eventbox.internal.interceptor.InterceptorController
import net.elvalia.analyticslib.eventbox.internal.logger.LogSink
import net.elvalia.analyticslib.eventbox.internal.pending.PendingEvents
import net.elvalia.analyticslib.eventbox.internal.push.FirebaseTokenListener
import net.elvalia.analyticslib.eventbox.internal.push.PushTokenRepository
import net.elvalia.analyticslib.eventbox.internal.reporter.EventReporter
import net.elvalia.analyticslib.eventbox.internal.reporter.EventReporterExecutor
import net.elvalia.analyticslib.eventbox.internal.reporter.amplitude.AmplitudeChecker
import net.elvalia.analyticslib.eventbox.internal.reporter.amplitude.AmplitudeEventReporter
import net.elvalia.analyticslib.eventbox.internal.reporter.amplitude.AmplitudeEventReporterAcceptancePolicy
import net.elvalia.analyticslib.eventbox.internal.reporter.debugger.DebuggerEventReporter
import net.elvalia.analyticslib.eventbox.internal.reporter.debugger.DebuggerEventReporterAcceptancePolicy
import net.elvalia.analyticslib.eventbox.internal.reporter.firebase.FirebaseEventReporter
import net.elvalia.analyticslib.eventbox.internal.reporter.firebase.FirebaseEventReporterAcceptancePolicy
import net.elvalia.analyticslib.eventbox.internal.reporter.tracker.TrackerReporter
import net.elvalia.analyticslib.eventbox.internal.session.SessionDataSource
import net.elvalia.analyticslib.eventbox.internal.tools.ToolsInstanceProvider
import net.elvalia.analyticslib.eventbox.internal.user.UserDataSource
import net.elvalia.analyticslib.eventbox.internal.user.UserIDGenerator

class EventBoxState(context: Context) {
  /**
   * Holds the application context rather than the one passed in, because the constructor parameter
   * is not stored; an Activity given here is not retained.
   */
  val applicationContext: Context
  /**
   * Attached by the init library when remote config is present; EventBox itself reads nothing
   * from it.
   */
  var purchaseInfo: Any? = null
  /**
   * These run after the built-in session interceptor, in the order they were added.
   */
  val interceptors = mutableListOf<EventBoxInterceptor>()
  /**
   * Each entry becomes one EventReporter in build. Duplicates are kept, so adding an entry twice
   * yields two reporters.
   */
  val reporters = mutableListOf<ReporterEntry>()
  val pendingEvents = mutableListOf<EventRequest>()
  var environmentConfig = EnvironmentConfig(false)
  var loggerConfig = LoggerConfig(false)
  /**
   * May stay null; build passes it to LogSink, PushTokenRepository and FirebaseTokenListener.
   */
  var errorCallback: ErrorListener? = null

  init {
    applicationContext = context.applicationContext
  }

  fun addReporter(reporter: ReporterEntry) {
    reporters.add(reporter)
  }

  /**
   * Builds the sender that EventBox.initializeEventSender takes: one reporter per entry in
   * order, then the debugger reporter; the session interceptor runs before the added ones.
   */
  fun build(): EventSenderImpl {
    // SupervisorJob keeps one failing child coroutine from cancelling the rest. The scope is
    // shared by the data sources and the sender.
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    val logSink = LogSink(loggerConfig, errorCallback)
    val userDataSource = UserDataSource(applicationContext, scope, UserIDGenerator())
    val sessionDataSource = SessionDataSource(applicationContext, scope)
    // One instance serves the Firebase and Amplitude reporters and the sender.
    val toolsProvider = ToolsInstanceProvider()

    // CopyOnWriteArrayList lets iteration read a snapshot while another thread writes to the list.
    val eventReporters = CopyOnWriteArrayList<EventReporter>()
    // The Firebase and Amplitude policies get their own copy of the entry's filters, while
    // TrackerReporter takes the list as is. Example: entries [Amplitude, Tracker] give
    // AmplitudeEventReporter, TrackerReporter, DebuggerEventReporter.
    reporters.forEach { entry ->
      when (val reporterData = entry.reporterData) {
        is FirebaseData -> eventReporters.add(
          FirebaseEventReporter(
            toolsProvider,
            FirebaseEventReporterAcceptancePolicy(logSink, entry.userPropertiesData, ArrayList(entry.filters))
          )
        )

        is AmplitudeData -> eventReporters.add(
          AmplitudeEventReporter(
            toolsProvider,
            AmplitudeEventReporterAcceptancePolicy(AmplitudeChecker(logSink), entry.userPropertiesData, ArrayList(entry.filters))
          )
        )

        is TrackerData -> eventReporters.add(TrackerReporter(reporterData, entry.filters))
      }
    }
    // Appended after the loop, so even with no reporter entries the executor holds exactly one
    // reporter.
    eventReporters.add(
      DebuggerEventReporter(DebuggerEventReporterAcceptancePolicy(environmentConfig), userDataSource, logSink)
    )

    val pushTokenRepository = PushTokenRepository(
      applicationContext,
      errorCallback,
      environmentConfig,
      userDataSource,
      FirebaseTokenListener(errorCallback)
    )

    // The same sessionDataSource feeds DefaultEventBoxInterceptor and serves as sessionManager, so
    // EventBox.getEvents reads the source that interceptor uses. The chain list starts with that
    // interceptor and then copies in the added interceptors.
    return EventSenderImpl(
      context = applicationContext,
      reporters = reporters.toList(),
      scope = scope,
      logger = logSink,
      reporter = EventReporterExecutor(eventReporters),
      interceptorChain = InterceptorController(
        arrayListOf<EventBoxInterceptor>(DefaultEventBoxInterceptor(sessionDataSource)).apply { addAll(interceptors) }
      ),
      sessionManager = sessionDataSource,
      toolsProvider = toolsProvider,
      userDataSource = userDataSource,
      pushHandler = pushTokenRepository,
      pendingEvents = PendingEvents(pendingEvents)
    )
  }
}
