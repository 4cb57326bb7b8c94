/*
 * Collects an event name plus data and payload maps, then wraps them in an EventRequest. The
 * constructor maps only seed the builder's own maps.
 */
package net.elvalia.analyticslib.eventbox

import kotlin.Pair

class EventBuilder(
  eventName: String,
  private val eventData: Map<String, Any?> = emptyMap(),
  private val payload: Map<String, Any?> = emptyMap(),
) {
  private val eventDataMap = mutableMapOf<String, Any?>()
  val payloadMap = mutableMapOf<String, Any?>()
  private val eventName: String

  init {
    this.eventName = eventName
    eventDataMap.putAll(eventData)
    payloadMap.putAll(payload)
  }

  fun addDataItems(
    dataItems: Map<String, Any?>
  ) {
    eventDataMap.putAll(dataItems)
  }

  fun addDataItem(
    dataItem: Pair<String, Any?>
  ) {
    // A repeated key overwrites: adding ("a", 1) then ("a", 2) leaves a = 2.
    eventDataMap[dataItem.first] = dataItem.second
  }

  fun build(): EventRequest {
    return EventRequest(
      eventName,
      eventDataMap,
      payloadMap,
    )
  }
}
