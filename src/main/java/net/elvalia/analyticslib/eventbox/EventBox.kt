/*
 * A single process-wide entry point that forwards analytics calls to one EventSenderImpl held in
 * the object. Every public method reaches the sender through a safe call and puts the throwing
 * checkIfStateIsEnabled in the elvis branch. That means initializeEventSender, fed for example by
 * EventBoxState.build, has to run before any other call. trackEvent turns name/value pairs into an
 * EventRequest via EventBuilder, and the two flow getters expose the sender's user ID and session
 * data streams.
 */
package net.elvalia.analyticslib.eventbox

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import net.elvalia.analyticslib.eventbox.internal.interceptor.EventBoxInterceptor
import net.elvalia.analyticslib.eventbox.internal.session.SessionData
import net.elvalia.analyticslib.eventbox.internal.user.UserPropertyKeys

/**
 * Until initializeEventSender runs, every call below sends nothing and falls through to
 * checkIfStateIsEnabled, which throws.
 */
object EventBox {
  /**
   * Written only through initializeEventSender; a second call replaces the sender for every later
   * call.
   */
  internal var eventSender: EventSenderImpl? = null
    private set

  val enabledState = MutableStateFlow(false)

  fun trackEvent(eventName: String, vararg eventParams: Pair<String, Any?>) {
    // The safe call skips argument evaluation when the sender is null, so no EventBuilder is built
    // before the throw. A parameter name given twice keeps its last value.
    eventSender?.send(
      EventBuilder(eventName).apply { eventParams.forEach { addDataItem(it) } }.build()
    ) ?: run {
      checkIfStateIsEnabled()
    }
  }

  fun sendEvent(eventRequest: EventRequest) {
    eventSender?.send(eventRequest) ?: run {
      checkIfStateIsEnabled()
    }
  }

  fun sendProEvent(proEventRequest: EventRequest) {
    eventSender?.let { eventSender ->
      eventSender.sendProEvent(proEventRequest)
    } ?: run {
      checkIfStateIsEnabled()
    }
  }

  fun setUserId(userID: String) {
    eventSender?.let { eventSender ->
      eventSender.setUserID(userID)
    } ?: run {
      checkIfStateIsEnabled()
    }
  }

  fun setUserProperties(userProperties: Map<String, Any?>) {
    eventSender?.let { eventSender ->
      eventSender.setUserProperties(userProperties)
    } ?: run {
      checkIfStateIsEnabled()
    }
  }

  fun sendFirstOpenEvent() {
    eventSender?.let { eventSender ->
      eventSender.sendMyFirstOpenEvent()
    } ?: run {
      checkIfStateIsEnabled()
    }
  }

  /**
   * Because checkIfStateIsEnabled returns Nothing, it can stand in for a Flow here without a cast.
   */
  fun getStateFlow(): Flow<String> = eventSender?.userDataSource?.getUserIDFlow() ?: run {
    checkIfStateIsEnabled()
  }

  fun getEvents(): Flow<SessionData> = eventSender?.sessionManager?.sessionDataFlow() ?: run {
    checkIfStateIsEnabled()
  }

  fun addInterceptor(interceptor: EventBoxInterceptor) {
    eventSender?.let { eventSender ->
      eventSender.addInterceptor(interceptor)
    } ?: run {
      checkIfStateIsEnabled()
    }
  }

  fun addReporter(reporter: ReporterEntry) {
    eventSender?.let { eventSender ->
      eventSender.addReporter(reporter)
    } ?: run {
      checkIfStateIsEnabled()
    }
  }

  /**
   * Writes user properties directly, dropping reserved keys that carry a value.
   */
  internal suspend fun setUserPropertiesSync(map: Map<String, Any?>) {
    // Unlike setUserProperties, this skips the sender and writes straight to userDataSource.
    // Example: with a reserved key K, {K: "x", plan: "pro"} stores only plan, while {K: null}
    // passes through.
    eventSender?.let { eventSender ->
      eventSender.userDataSource.setUserProperties(
        map.filter { !UserPropertyKeys.propertyNames.contains(it.key) || it.value == null }
      )
    } ?: run {
      checkIfStateIsEnabled()
    }
  }

  /**
   * Sets the event sender used by EventBox.
   */
  fun initializeEventSender(eventSender: EventSenderImpl) {
    this.eventSender = eventSender
  }

  private fun checkIfStateIsEnabled(): Nothing =
    throw IllegalStateException("Did you forget to add EventBox.initialize() in your Application onCreate().")

}
