/*
 * Turns an EventRequest into a Firebase Analytics event. reportEvent first rebuilds the request
 * through EventBuilder, flattening list and array values into flag entries. It then asks the
 * acceptance policy about the rebuilt request and stops if it is refused. An empty event name is
 * logged as an error and sent as "unknown". sendEvent copies each value into a Bundle by its
 * runtime type and passes it to the FirebaseAnalytics instance from the tools provider, which must
 * be set before an accepted event arrives.
 */
package net.elvalia.analyticslib.eventbox.internal.reporter.firebase

import android.os.Binder
import android.os.Bundle
import android.os.Parcelable
import android.util.Log
import android.util.SparseArray
import java.io.Serializable
import net.elvalia.analyticslib.eventbox.EventBuilder
import net.elvalia.analyticslib.eventbox.EventRequest
import net.elvalia.analyticslib.eventbox.internal.reporter.EventReporter
import net.elvalia.analyticslib.eventbox.internal.tools.ToolsInstanceProvider

internal class FirebaseEventReporter(
    private val toolsInstanceProvider: ToolsInstanceProvider,
    private val acceptancePolicy: FirebaseEventReporterAcceptancePolicy,
) : EventReporter {

    override suspend fun reportEvent(eventRequest: EventRequest) {
        // Only the event name is carried over here; every data entry is re-added below, so the
        // built request can have different keys from the incoming one.
        val eventBuilder = EventBuilder(eventRequest.eventName)
        // List and array values are flattened into flags keyed by each element; null values are dropped.
        eventRequest.eventData.forEach { (t, u) ->
            when (u) {
                is List<*>? -> {
                    // For example, "tags" to listOf("a", "b") becomes the items ("a", true) and
                    // ("b", true); the key "tags" itself is not kept, and elements that are not
                    // String, Boolean or Long, such as Int, are skipped.
                    u?.forEach {
                        when (it) {
                            is String -> eventBuilder.addDataItem(Pair(it, true))
                            is Boolean -> eventBuilder.addDataItem(Pair(it.toString(), true))
                            is Long -> eventBuilder.addDataItem(Pair(it.toString(), true))
                            else -> {}
                        }
                    }
                }

                is Array<*> -> {
                    u.forEach {
                        when (it) {
                            is String -> eventBuilder.addDataItem(Pair(it, true))
                            is Boolean -> eventBuilder.addDataItem(Pair(it.toString(), true))
                            is Long -> eventBuilder.addDataItem(Pair(it.toString(), true))
                            else -> {}
                        }
                    }
                }

                else -> {
                    // Scalars and all other types keep their own key and unchanged value;
                    // sendEvent decides later how each one is stored.
                    eventBuilder.addDataItem(Pair(t, u))
                }
            }
        }

        // This shadows the parameter, so the policy check, the name check and sendEvent all see
        // the flattened request.
        val eventRequest = eventBuilder.build()

        if (!acceptancePolicy.accept(eventRequest)) {
            return
        }

        if (eventRequest.eventName.isEmpty()) {
            Log.e(
                /* tag = */ FirebaseReporterNames.className,
                /* msg = */ "Event name is not set! Set your event name. Request: $eventRequest"
            )
        }

        // The error log above does not stop the event; an empty name is replaced so Firebase still
        // receives it.
        val eventName = eventRequest.eventName.ifEmpty { "unknown" }

        sendEvent(eventName = eventName, data = eventRequest.eventData)
    }

    private fun sendEvent(eventName: String, data: Map<String, Any?>) {
        // This can only throw for accepted events, since rejected ones return before sendEvent is
        // called.
        val tools = toolsInstanceProvider.firebase
            ?: throw IllegalStateException("FirebaseAnalytics is null. Did you forget to initialize Tools?")

        val newBundle = Bundle()

        // Branch order matters: String is caught before CharSequence, Bundle before Parcelable and
        // Enum before Serializable, so those values take the more specific put call.
        data.forEach { (key, value) ->
            when (value) {
                is String -> newBundle.putString(key, value)
                is IntArray -> newBundle.putIntArray(key, value)
                is ShortArray -> newBundle.putShortArray(key, value)
                is LongArray -> newBundle.putLongArray(key, value)
                is ByteArray -> newBundle.putByteArray(key, value)
                is FloatArray -> newBundle.putFloatArray(key, value)
                is DoubleArray -> newBundle.putDoubleArray(key, value)
                is BooleanArray -> newBundle.putBooleanArray(key, value)
                is CharArray -> newBundle.putCharArray(key, value)
                is CharSequence -> newBundle.putCharSequence(key, value)
                is Bundle -> newBundle.putBundle(key, value)
                is Array<*> -> when {
                    // isArrayOf checks the array's component type, so String arrays also match
                    // here, because String implements CharSequence.
                    value.isArrayOf<CharSequence>() -> newBundle.putCharSequenceArray(
                        key,
                        value as Array<CharSequence>
                    )

                    value.isArrayOf<String>() -> newBundle.putStringArray(key, value as Array<String>)
                    value.isArrayOf<Parcelable>() -> newBundle.putParcelableArray(key, value as Array<Parcelable>)
                    else -> Log.e(
                        "analyticslib",
                        "Array type ${value.javaClass.canonicalName} is not supported"
                    )
                }

                is ArrayList<*> -> when {
                    // The list type is judged by its first element only; the casts are unchecked,
                    // so later elements are not inspected.
                    value.firstOrNull() is String -> newBundle.putStringArrayList(
                        key,
                        value as ArrayList<String>
                    )

                    value.firstOrNull() is CharSequence -> newBundle.putCharSequenceArrayList(
                        key,
                        value as ArrayList<CharSequence>
                    )

                    value.firstOrNull() is Parcelable -> newBundle.putParcelableArrayList(
                        key,
                        value as ArrayList<Parcelable>
                    )

                    // Empty lists, and lists whose first element is null, land here and are stored
                    // as integer lists.
                    value.firstOrNull() is Int || value.firstOrNull() == null -> newBundle.putIntegerArrayList(
                        key,
                        value as ArrayList<Int>
                    )

                    else -> Log.e(
                        "analyticslib",
                        "Type ${
                            value.first()!!.javaClass.canonicalName
                        } in ArrayList is not supported"
                    )
                }

                is SparseArray<*> -> newBundle.putSparseParcelableArray(
                    key,
                    value as SparseArray<Parcelable>
                )

                is Binder -> newBundle.putBinder(key, value)
                is Parcelable -> newBundle.putParcelable(key, value)
                is Enum<*> -> newBundle.putString(key, value.name)
                is Serializable -> newBundle.putSerializable(key, value)
                // A null value still writes its key, with a null string.
                null -> newBundle.putString(key, null)
                else -> newBundle.putString(key, value.toString())
            }
        }

        tools.firebaseAnalytics.logEvent(eventName, newBundle)
    }
}
