/*
 * Bundles many unrelated adapters into one class: a numeric kind picks which constructor filled
 * `primary` and `secondary`, and the methods cast those two fields to whatever types their kind
 * stored. Calling a method meant for another kind fails with a cast error, so the kind chosen at
 * construction fixes which methods are usable. Kinds 18, 19 and the rest fill the DataStore
 * serializer methods `c`, `l` and `x` for three models. Other kinds act as a saved-state delegate
 * (kind 6), a window-inset listener for a ViewPager (kind 21), a name=value string collector (kind
 * 23) and a handler for failed trigger registrations. `primary` is the only mutable field.
 */
package app.integration

import ai.echo.core.data.analytics.AnalyticsData
import ai.echo.core.data.preferences.Preferences
import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import android.graphics.Rect
import android.os.Bundle
import android.os.IBinder
import android.os.Messenger
import android.os.RemoteException
import android.text.TextWatcher
import android.util.Log
import android.util.SparseIntArray
import android.view.View
import android.widget.EditText
import androidx.datastore.core.CorruptionException
import androidx.datastore.core.x_2
import androidx.lifecycle.j0_2
import androidx.viewpager.widget.ViewPager
import com.google.android.gms.cloudmessaging.zzd
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.Status
import com.google.android.gms.measurement.internal.zzog
import com.google.firebase.messaging.q_2
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.util.Collections
import java.util.Objects
import java.util.WeakHashMap
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.atomic.AtomicInteger
import ji.u_2
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.serialization.SerializationException
import app.capture.b2
import app.capture.g3_2
import app.capture.k1_2
import app.capture.s
import app.capture.w1_2
import app.session.c3_2
import app.session.p2_2
import app.session.w2_2
import org.json.JSONObject
import app.chat.model.StoredState
import qa.p_2
import y4.n1_2
import y4.t_2

/**
 * Holds two values whose meaning depends on [kind]; each constructor and each
 * method serves one kind.
 */
class TaggedAdapter : qa.a_2<Any?, Any?>, qa.f_2<Any?, Any?>, qa.c_2<Any?>, x_2<Any?>, t_2 {

    val kind: Int
    /**
     * Declared with a default of null, so constructors that never assign it, such as the kind 14
     * one, leave it null.
     */
    var primary: Any? = null
    val secondary: Any?

    constructor(kind: Int, primary: Any?, secondary: Any?) {
        this.kind = kind
        this.primary = primary
        this.secondary = secondary
    }

    /**
     * Stores the same values as the three-argument constructor, only taking them in the opposite
     * order; the unused flag exists just to give this overload a distinct signature.
     */
    constructor(kind: Int, secondary: Any?, primary: Any?, @Suppress("UNUSED_PARAMETER") swapped: Boolean) {
        this.kind = kind
        this.secondary = secondary
        this.primary = primary
    }

    /**
     * Kind 29 is the shape `autoVerify2` expects: it reads `primary` as the Application and
     * `secondary` as the receiver of the verified settings.
     */
    constructor(context: Application, verificationSuccess: androidx.recyclerview.widget.b_2) {
        kind = 29
        primary = context
        secondary = verificationSuccess
    }

    constructor(context: Context, kind: Int) {
        this.kind = kind
        when (kind) {
            28 -> {
                val applicationContext = context.applicationContext
                val preferencesStore = com.google.android.material.button.f_2()
                // Mode 0 is Context.MODE_PRIVATE.
                preferencesStore.a = applicationContext.getSharedPreferences("common_preferences", 0)
                primary = preferencesStore
                var noEncrypt = false
                try {
                    // The read is made while holding the store's monitor; any exception is
                    // swallowed, so the state flow then starts at false, the same as when the key
                    // is absent.
                    synchronized(preferencesStore) {
                        noEncrypt = (preferencesStore.a as SharedPreferences)
                            .getBoolean("KEY_APP_PRO_DATA_NO_ENCRYPT", false)
                    }
                } catch (e: Exception) {
                }
                secondary = MutableStateFlow(noEncrypt)
            }

            else -> {
                o9.s.h(context)
                val resources = context.resources
                primary = resources
                // The package name comes from a resource known to exist, and
                // `lookupStringResource` later uses it to resolve other string names.
                secondary = resources.getResourcePackageName(l9.f_2.common_google_play_services_unknown_issue)
            }
        }
    }

    @Throws(RemoteException::class)
    constructor(binder: IBinder) {
        kind = 0
        val interfaceDescriptor = binder.interfaceDescriptor
        // Exactly one of the two fields ends up non-null: `primary` for a plain messenger binder,
        // `secondary` for the compat binder. Any other descriptor is logged and rejected with
        // RemoteException.
        if (Objects.equals(interfaceDescriptor, "android.os.IMessenger")) {
            primary = Messenger(binder)
            secondary = null
        } else {
            if (!Objects.equals(interfaceDescriptor, "com.google.android.gms.iid.IMessengerCompat")) {
                Log.w("MessengerIpcClient", "Invalid interface descriptor: " + interfaceDescriptor)
                throw RemoteException()
            }
            secondary = zzd(binder)
            primary = null
        }
    }

    constructor(target: Any?) {
        kind = 23
        secondary = target
        // Starts empty; `appendKeyValue` fills it and the kind 23 branch of `toString` prints it.
        primary = ArrayList<String>()
    }

    constructor(owner: g3_2) {
        kind = 14
        secondary = owner
    }

    constructor(logger: f5.a_2) {
        kind = 16
        primary = logger
        // Reserved event parameter keys
        val list = ArrayList<String>()
        list.add("source")
        list.add("paywallId")
        list.add("filter")
        list.add("testId")
        list.add("testGroup")
        list.add("productId")
        list.add("token0")
        list.add("token1")
        list.add("token2")
        list.add("token3")
        list.add("token4")
        list.add("token5")
        list.add("token6")
        list.add("token7")
        list.add("token8")
        list.add("token9")
        secondary = list
    }

    constructor(proEventReservedKeyChecker: TaggedAdapter, handler: ob.e_2) {
        kind = 15
        primary = proEventReservedKeyChecker
        secondary = handler
    }

    constructor(savedStateHandle: j0_2, key: String) {
        kind = 6
        primary = savedStateHandle
        secondary = key
    }

    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            9 -> {
                // Both maps have weak keys, so an entry can disappear once its key is no longer
                // strongly reachable. They are synchronized because `failAllPending` copies them
                // while holding their locks.
                primary = Collections.synchronizedMap(WeakHashMap<Any?, Any?>())
                secondary = Collections.synchronizedMap(WeakHashMap<Any?, Any?>())
            }

            25 -> {
                val availability = l9.b_2.d
                primary = SparseIntArray()
                secondary = availability
            }

            else -> {
                // The fallback for every kind other than 9 and 25 is two counters, both starting
                // at 0.
                primary = AtomicInteger()
                secondary = AtomicInteger()
            }
        }
    }

    constructor(provider: ed.b_2) {
        kind = 27
        // The map sits in `secondary` so that `d`, running on another TaggedAdapter, can reach it
        // as `secondary.secondary` and remove a finished task source.
        secondary = Collections.synchronizedMap(HashMap<Any?, Any?>())
        primary = provider
    }

    constructor(
        app: xb.g,
        installations: fd.c_2,
        fetchHandler: od.i_2,
        cacheClient: od.d_2,
        context: Context,
        metadata: od.n,
        executor: ScheduledExecutorService
    ) {
        kind = 26
        // The same set instance is both kept in `primary` and passed to the od.l_2 constructor.
        val listeners = LinkedHashSet<Any?>()
        primary = listeners
        secondary = od.l_2(app, installations, fetchHandler, cacheClient, context, listeners, metadata, executor)
    }

    constructor(editText: EditText) {
        kind = 7
        primary = editText
        secondary = l5.g(editText)
        // The watcher is registered before the editable factory is installed.
        editText.addTextChangedListener(secondary as TextWatcher)
        // Double-checked locking: the shared factory is built at most once, and the second null
        // check inside the lock stops two threads from both creating it.
        if (l5.a_2.b == null) {
            synchronized(l5.a_2.a) {
                if (l5.a_2.b == null) {
                    val factory = l5.a_2()
                    try {
                        // Looked up without initializing the class; if the lookup fails, the error
                        // is swallowed and `l5.a_2.c` keeps its prior value while the factory is
                        // still published.
                        l5.a_2.c = Class.forName(
                            "android.text.DynamicLayout\$ChangeWatcher",
                            false,
                            l5.a_2::class.java.classLoader
                        )
                    } catch (e: Throwable) {
                    }
                    l5.a_2.b = factory
                }
            }
        }
        editText.setEditableFactory(l5.a_2.b)
    }

    constructor(viewPager: ViewPager) {
        kind = 21
        secondary = viewPager
        // One Rect is reused across every inset dispatch in `z` instead of allocating a new one
        // each time.
        primary = Rect()
    }

    fun autoVerify2(appKey: String) {
        c3_2.a("AutoVerification")

        // Get cache
        val sharedPreferences = (primary as Application?)?.getSharedPreferences(
            "UXCamPreferences",
            Context.MODE_PRIVATE
        )
        // The cache key depends on the app key's hash, e.g. an app key hashing to 42 reads
        // "settings_42".
        val settingsPref = "settings_${appKey.hashCode()}"

        // With no Application the cached text becomes an empty string, which JSONObject rejects,
        // so that case ends in the exception branch below rather than the null branch.
        val cacheResponse: String? =
            if (sharedPreferences == null) "" else sharedPreferences.getString(
                settingsPref,
                null
            )
        if (cacheResponse != null) {
            try {
                val jsonObject = JSONObject(cacheResponse)
                val currentDirSize =
                    File(org.slf4j.helpers.h_2.s(true))
                        .listFiles(of.j_2(this, appKey))?.size ?: 0

                c3_2.a("AutoVerification")

                // optInt yields 0 when the setting is missing, so even an empty directory (0 >= 0)
                // turns recording off in that case. With a limit of 5 and 5 matching files,
                // `videoRecording` is set to false before the settings are passed on.
                if (currentDirSize >= jsonObject.getJSONObject("data").getJSONObject("settings")
                        .optInt("maxOfflineVideos")
                ) {
                    w2_2.A = true
                    jsonObject.getJSONObject("data").put("videoRecording", false)
                }

                (secondary as androidx.recyclerview.widget.b_2).f(jsonObject, appKey, true)
            } catch (ex: Exception) {
                // Missing "data" or "settings" objects and malformed JSON all land here and are
                // reported with the exception's message.
                c3_2.a("AutoVerification")
                p2_2.H(
                    "[FAIL] Auto Verify", mapOf(
                        Pair("reason", "exception was thrown : ${ex.message}"),
                        Pair("at", "autoVerify()")
                    )
                )
            }
        } else {
            p2_2.H(
                "[FAIL] Auto Verify", mapOf(
                    Pair("reason", "cacheResponse is null."),
                    Pair("site_of_error", "autoVerify()")
                )
            )
        }
    }

    fun appendKeyValue(value: Any?, name: String) {
        (primary as java.util.ArrayList<String>).add("$name=$value")
    }

    fun getStateFlow(value: Any?) =
        (primary as j0_2).c((secondary as String), (value as Boolean))

    fun lookupStringResource(key: String): String? {
        val f = secondary as String
        val g = primary as android.content.res.Resources
        val s = g.getIdentifier(key, "string", f)
        // getIdentifier returns 0 when no string resource of that name exists in the package,
        // which maps to null rather than an exception.
        return if (s == 0) null else g.getString(s)
    }

    fun handleRegistrationFailure(e: Throwable) {
        val measurement = secondary as w1_2
        measurement.z()
        measurement.v = false
        val scion = measurement.b as k1_2

        // 1: retriable error, 2: retry with back-off, 3: drop the URI
        val status: Int
        // When this check is false, the error is not inspected and always takes the back-off path.
        if (scion.s_2.I(null, s.T0)) {
            val message = e.message
            measurement.A = false
            if (message != null) {
                if (e is IllegalStateException || message.contains("garbage collected")
                    || e.javaClass.simpleName == "ServiceUnavailableException"
                ) {
                    // Only a retriable error whose message mentions "Background" sets `A`; every
                    // other path leaves it false after the reset above.
                    if (message.contains("Background")) {
                        measurement.A = true
                    }
                    status = 1
                } else if (e is SecurityException && !message.endsWith("READ_DEVICE_CONFIG")) {
                    status = 3
                } else {
                    status = 2
                }
            } else {
                status = 2
            }
        } else {
            status = 2
        }

        val registration = primary as zzog
        when (status) {
            1 -> {
                measurement.b().v.b(
                    ma.m0_2.F(scion.o().G()),
                    ma.m0_2.F(e.toString()),
                    "registerTriggerAsync failed with retriable error. Will try later. App ID, throwable"
                )
                measurement.w = 1
                measurement.T().add(registration)
            }

            2 -> {
                measurement.T().add(registration)
                // The limit is read fresh from `s.q0` on each failure, so changing that value
                // takes effect on the next retry.
                if (measurement.w > (s.q0.a(null) as Int)) {
                    // Back-off limit reached; start over with the shortest delay
                    measurement.w = 1
                    measurement.b().v.b(
                        ma.m0_2.F(scion.o().G()),
                        ma.m0_2.F(e.toString()),
                        "registerTriggerAsync failed. May try later. App ID, throwable"
                    )
                } else {
                    measurement.b().v.e(
                        "registerTriggerAsync failed. App ID, delay in seconds, throwable",
                        ma.m0_2.F(scion.o().G()),
                        ma.m0_2.F(measurement.w.toString()),
                        ma.m0_2.F(e.toString())
                    )
                    // `w` is the value logged as the delay in seconds, so it is scaled to
                    // milliseconds. Starting from 1, successive failures pass 1000, 2000, 4000 and
                    // so on, doubling until `w` exceeds the limit and is reset.
                    val backoff = measurement.w * 1000L
                    if (measurement.x == null) {
                        // The delayed runner is created lazily on the first back-off and reused
                        // afterwards.
                        measurement.x = b2(measurement, scion, 1)
                    }
                    measurement.x.b(backoff)
                    measurement.w = measurement.w shl 1
                }
            }

            3 -> {
                measurement.b().s_2.b(
                    ma.m0_2.F(scion.o().G()),
                    e,
                    "registerTriggerAsync failed. Dropping URI. App ID, Throwable"
                )
                // The source is recorded before `w` is reset and `Y` is called on the measurement
                // object.
                persistUriSources()
                measurement.w = 1
                measurement.Y()
            }
        }
    }

    override fun k(task: qa.g<Any?>): Any? {
        val rpc = primary as k9.a_2
        // A task for which `m()` is false is passed through unchanged.
        if (!task.m()) {
            return task
        }
        val data = task.i() as Bundle?
        return if (data != null && data.containsKey("google.messenger")) {
            rpc.a(secondary as Bundle).n(k9.f_2.c, k9.c_2.d)
        } else {
            task
        }
    }

    /**
     * Reads the whole stream and decodes it as UTF-8 before parsing; a parse failure becomes
     * CorruptionException, the DataStore exception for unreadable stored data.
     */
    override fun l(inputStream: InputStream): Any? =
        when (kind) {
            18 -> try {
                val jsonSerializer = (secondary as q_2).d as hj.b_2
                val text = inputStream.readBytes().decodeToString()
                jsonSerializer.b(AnalyticsData.serializer(), text)
            } catch (serialization: SerializationException) {
                throw CorruptionException("Unable to read ${AnalyticsData::class.simpleName}", serialization)
            }

            19 -> try {
                val jsonSerializer = (secondary as q_2).d as hj.b_2
                val text = inputStream.readBytes().decodeToString()
                jsonSerializer.b(Preferences.serializer(), text)
            } catch (serialization: SerializationException) {
                throw CorruptionException("Unable to read ${Preferences::class.simpleName}", serialization)
            }

            else -> try {
                val jsonSerializer = (secondary as q_2).d as hj.b_2
                val text = inputStream.readBytes().decodeToString()
                jsonSerializer.b(StoredState.serializer(), text)
            } catch (serialization: SerializationException) {
                throw CorruptionException("Unable to read ${StoredState::class.simpleName}", serialization)
            }
        }

    fun setDelegatedValue(thisRef: Any, property: u_2<*>, value: Any?) {
        (primary as j0_2).d(value, (secondary as String))
    }

    fun getDelegatedValue(thisRef: Any, property: u_2<*>): Any? {
        return (primary as j0_2).b((secondary as String))
    }

    override fun c(): Any? =
        when (kind) {
            // The default value is whatever object the constructor put in `primary`, so its type
            // must match the kind or the cast fails.
            18 -> (primary as AnalyticsData?)

            19 -> (primary as Preferences?)

            else -> (primary as StoredState?)
        }

    /**
     * Expects `secondary` to be another TaggedAdapter holding a map in its own `secondary`, as
     * kinds 9 and 27 do, and removes this instance's task source key from that map.
     */
    override fun d(task: qa.g<Any?>) {
        ((secondary as TaggedAdapter).secondary as MutableMap<Any?, Any?>).remove(primary as qa.h_2<*>)
    }

    @Throws(IOException::class)
    override suspend fun x(value: Any?, outputStream: OutputStream) {
        when (kind) {
            18 -> {
                val jsonSerializer = (secondary as q_2).d as hj.b_2
                val encoded = jsonSerializer.d(AnalyticsData.serializer(), value as AnalyticsData)
                outputStream.write(encoded.encodeToByteArray())
            }

            19 -> {
                val jsonSerializer = (secondary as q_2).d as hj.b_2
                val encoded = jsonSerializer.d(Preferences.serializer(), value as Preferences)
                outputStream.write(encoded.encodeToByteArray())
            }

            else -> {
                val jsonSerializer = (secondary as q_2).d as hj.b_2
                val encoded = jsonSerializer.d(StoredState.serializer(), value as StoredState)
                outputStream.write(encoded.encodeToByteArray())
            }
        }
    }

    fun createMarkerFile() {
        val markerName = primary as String
        try {
            val fileStore = secondary as qc.b_2
            // createNewFile returns false without error if the marker already exists; only an
            // IOException is logged.
            File(fileStore.c as File, markerName).createNewFile()
        } catch (throwable: IOException) {
            Log.e("FirebaseCrashlytics", "Error creating marker: " + markerName, throwable)
        }
    }

    override fun q(value: Any?): qa.g<Any?> {
        val enabled = value as Boolean
        val controller = secondary as com.google.firebase.crashlytics.internal.common.a_2
        // Turning collection off deletes the filtered files and clears three directories, then
        // returns `qa.j_2.e(null)` right away without touching the `primary` task.
        if (!enabled) {
            Log.isLoggable("FirebaseCrashlytics", Log.VERBOSE)
            val filter = com.google.firebase.crashlytics.internal.common.a_2.r
            for (file in qc.b_2.f((controller.g.c as File).listFiles(filter))) {
                file.delete()
            }
            val fileStore = (controller.m.b as qc.a_2).b
            qc.a_2.a(qc.b_2.f((fileStore.e as File).listFiles()))
            qc.a_2.a(qc.b_2.f((fileStore.f as File).listFiles()))
            qc.a_2.a(qc.b_2.f((fileStore.g as File).listFiles()))
            controller.q.c(null)
            return qa.j_2.e(null)
        }

        Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)
        val arbiter = controller.b
        if (!enabled) {
            throw IllegalStateException("An invalid data collection token was used.")
        }
        (arbiter.e as qa.h_2<Any?>).c(null)
        val executor = controller.e.a
        val continuation = com.google.android.material.internal.g0_2(11, this)
        return (primary as p_2<*>).n(executor, continuation)
    }

    fun failAllPending(force: Boolean, status: Status) {
        // Each map is copied while holding its own lock, so the loops below work on snapshots and
        // callbacks cannot change the maps mid-iteration.
        val pendingResults = synchronized(primary as Map<*, *>) {
            HashMap<Any?, Any?>(primary as Map<*, *>)
        }
        val taskSources = synchronized(secondary as Map<*, *>) {
            HashMap<Any?, Any?>(secondary as Map<*, *>)
        }

        for (entry in pendingResults.entries) {
            if (force || entry.value as Boolean) {
                // Entries of this map cannot be failed here
                entry.key!!
                throw ClassCastException()
            }
        }

        // With `force` false, only entries whose Boolean value is true are failed; with `force`
        // true, every task source fails with the given status.
        for (entry in taskSources.entries) {
            if (!force && !(entry.value as Boolean)) {
                continue
            }
            (entry.key as qa.h_2<*>).b(
                ApiException(
                    status
                )
            )
        }
    }

    fun persistUriSources() {
        val measurement = secondary as w1_2
        val persistentSources = measurement.x().H()
        val registration = primary as zzog
        // Putting an existing key replaces its stored value.
        persistentSources.put(
            registration.c,
            registration.b
        )
        val prefs = measurement.x()

        val persistedUriSourcesSize = persistentSources.size()
        val uriSources = IntArray(persistedUriSourcesSize)
        val timestamps = LongArray(persistedUriSourcesSize)
        // Flattens the collection into parallel arrays by index, so `uriSources[i]` pairs with
        // `timestamps[i]`; for entries 3→100 and 7→200 this gives [3, 7] and [100, 200]. Each
        // stored value must be a Long or the cast fails.
        for (i in 0 until persistedUriSourcesSize) {
            uriSources[i] = persistentSources.keyAt(i)
            timestamps[i] = persistentSources.valueAt(i) as Long
        }

        val bundle = Bundle()
        bundle.putIntArray("uriSources", uriSources)
        bundle.putLongArray("uriTimestamps", timestamps)
        prefs.B.E(bundle)
    }

    override fun toString(): String {
        return when (kind) {
            23 -> {
                // For a target of class Target whose list holds "a=1" and "b=2", this builds
                // "Target{a=1, b=2}"; an empty list gives "Target{}".
                val simpleName: String = secondary!!.javaClass.simpleName
                val stringBuilder = StringBuilder(100)
                stringBuilder.append(simpleName)
                stringBuilder.append('{')
                val size: Int = (primary as java.util.ArrayList<String>).size
                for (i in 0 until size) {
                    stringBuilder.append((primary as java.util.ArrayList<String>).get(i))
                    if (i < size - 1) {
                        stringBuilder.append(", ")
                    }
                }
                stringBuilder.append('}').toString()
            }

            else -> {
                return super.toString()
            }
        }
    }

    override fun z(v: View?, insets: n1_2): n1_2 {
        // 1. Create a new bundle of the received insets.
        val newInsets: n1_2 = y4.p0_2.j(v, insets)

        // 2. If the insets are consumed, return them as they are. Otherwise update the
        // bounds from the new insets bundle.
        if (newInsets.a.n()) {
            return newInsets
        }

        val systemWindowInsets: n1_2 = newInsets
        val systemWindowInsetsRect = primary as Rect
        systemWindowInsetsRect.left = systemWindowInsets.b()
        systemWindowInsetsRect.top = systemWindowInsets.d()
        systemWindowInsetsRect.right = systemWindowInsets.c()
        systemWindowInsetsRect.bottom = systemWindowInsets.a()

        // 3. Iterate over all the children of the ViewPager, dispatching the insets to the
        // children and update the new insets with the returned insets.
        val vp = (secondary as ViewPager)
        val count = vp.getChildCount()
        for (i in 0 until count) {
            val insetsConsumed = y4.p0_2.b(vp.getChildAt(i), newInsets)

            // Each edge keeps the smallest value any child returned, e.g. a left inset of 20 with
            // children returning 0 and 20 ends as 0, so an edge counts as consumed once any child
            // consumed it.
            systemWindowInsetsRect.left =
                Math.min(insetsConsumed.b(), systemWindowInsetsRect.left)
            systemWindowInsetsRect.top =
                Math.min(insetsConsumed.d(), systemWindowInsetsRect.top)
            systemWindowInsetsRect.right =
                Math.min(insetsConsumed.c(), systemWindowInsetsRect.right)
            systemWindowInsetsRect.bottom =
                Math.min(insetsConsumed.a(), systemWindowInsetsRect.bottom)
        }

        // The result carries the reduced edges, which tells the parent how much of each inset the
        // pages left unconsumed.
        return newInsets.f(
            systemWindowInsetsRect.left,
            systemWindowInsetsRect.top,
            systemWindowInsetsRect.right,
            systemWindowInsetsRect.bottom
        )
    }

    companion object {

        @JvmStatic
        fun emitIfNotEmpty(builder: net.elvalia.analyticslib.eventbox.c_2, pair: Pair<String, Any?>) {
            // A second value that is neither a CharSequence nor null fails the cast; a null or
            // empty text is silently skipped.
            val sequence = pair.second as CharSequence?
            if (sequence != null && sequence.length != 0) {
                builder.b(pair)
            }
        }

    }
}
