package net.elvalia.analyticslib.eventbox

import interceptor.EventInterceptor
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import net.elvalia.analyticslib.eventbox.internal.user.UserPropertyKeys
import proevent.ProEventRequest

/**
 * Until setEventSender runs, every call below sends nothing and falls through to
 * checkIfStateIsEnabled.
 */
object EventBox {
  private var eventSender: EventSenderImpl? = null

  val enabledState = MutableStateFlow(false)

  /**
   * Pairs are added in order, so a repeated key keeps its last value.
   */
  fun trackEvent(eventName: String, vararg values: Pair<String, Any>) {
    eventSender?.send(
      EventBuilder(eventName).apply { values.forEach { addDataItem(it) } }.build()
    ) ?: run {
      checkIfStateIsEnabled()
    }
  }

  fun sendProEvent(proEventRequest: ProEventRequest) {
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

  fun setUserProperties(userProperties: Map<String, Any>) {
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

  fun getStateFlow(): Flow<Boolean> = eventSender?.userDataSource?.getStateFlow() ?: run {
    checkIfStateIsEnabled()
  }

  fun getEvents(): Flow<EventRequest> = eventSender?.sessionManager?.getEventSenderFlowWrapper() ?: run {
    checkIfStateIsEnabled()
  }

  fun addInterceptor(interceptor: EventInterceptor) {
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
  internal suspend fun setUserPropertiesSync(map: LinkedHashMap<String, Any?>) {
    // Reserved keys pass the filter only with a null value, so this path can clear them but never
    // set them.
    eventSender?.let { eventSender ->
      eventSender.userDataSource.setUserProperties(
        map.filter { !UserPropertyKeys.reservedKeys.contains(it.key) || it.value == null }
      )
    } ?: run {
      checkIfStateIsEnabled()
    }
  }

  /**
   * Sets the event sender used by EventBox.
   */
  internal fun setEventSender(eventSender: EventSenderImpl) {
    this.eventSender = eventSender
  }

}
