/*
 * A single holder class pairs an integer `kind` tag with an untyped, mutable `value` and
 * implements many unrelated callback, serializer and UI-metric interfaces. Each constructor fixes
 * the tag and stores one object, or builds one, in `value`. Each method then casts `value` to the
 * one type it expects, so a method only works on a holder made with the matching constructor; any
 * other call ends in a `ClassCastException`. The DataStore read and write methods and `c()` also
 * branch on `kind`, with kind 4 handling `AppCheckLocalData` and every other kind handling the
 * `HomeDiscover` serializer. The session-parameter methods share stored preferences, where a
 * positive timestamp marks that parameters were saved.
 */
package com.google.android.material.internal

import android.content.Context
import android.content.SharedPreferences
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.ViewGroup

import androidx.compose.animation.core.i1_2
import androidx.datastore.core.CorruptionException
import androidx.datastore.core.x_2

import com.google.android.gms.internal.measurement.zzs
import com.google.android.gms.measurement.internal.zzjm
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton
import com.google.android.material.sidesheet.SideSheetBehavior
import com.google.firebase.analytics.FirebaseAnalytics
import com.elvalia.appchecklib.datasource.local.AppCheckLocalData

import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.util.Arrays
import java.util.BitSet

import kotlinx.serialization.SerializationException

import net.elvalia.analyticslib.eventbox.EventReporter

import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

import app.integration.TaggedAdapter
import app.capture.MeasurementLogHost
import app.capture.LogLevelMappings
import app.capture.MeasurementRuntime
import app.capture.NetworkResultCallback
import app.capture.ConsentSettings
import app.capture.MeasurementFrontend
import app.capture.ClientErrorListener
import app.capture.SessionDirectory
import app.capture.MeasurementFlags

import app.session.VerifyResponseHandler
import app.session.UploadMetrics
import app.session.Logger
import app.session.GestureConfig
import app.session.ActionRepository

import app.chatbots.discover.HomeDiscover
import app.device.AppContext
import app.util.DeviceUtils

import appinit.AppInitializer
import applog.LoggerRegistry
import applog.TargetLogger
import breadcrumbs.BreadcrumbSource
import crashanalytics.AnalyticsEventReceiver
import crashcore.BreadcrumbHandler
import crashcore.LogWriteTask
import diagnostics.DiagnosticsLogger
import fab.ButtonSize
import jsonformat.JsonFormat
import markdown.BlockParserBase
import settings.SettingsConfig
import tasks.SuccessContinuation
import tasks.Task
import tasks.TaskContinuation
import tasks.Tasks

import org.json.JSONException
import org.json.JSONObject

/**
 * `value` is a `var` because `storeValue` swaps in a larger array and `setLogger` replaces it.
 * `kind` never changes after construction, so the branches in `c`, `x` and `l` stay fixed for the
 * holder's lifetime.
 */
class TaggedHolder(val kind: Int, var value: Any?) : x_2<Any?>, ButtonSize, AnalyticsEventReceiver, BreadcrumbSource,
    app.session.Logger, SuccessContinuation<Any?, Any?>, ClientErrorListener, NetworkResultCallback,
    Callback, TaskContinuation<Any?, Any?> {
    constructor(cipherProvider: com.google.android.material.appbar.i_2) : this(5, cipherProvider)
    /**
     * Stores the group's overlay under kind 0, not the group itself.
     */
    constructor(group: ViewGroup) : this(0, group.overlay)
    constructor(kind: Int, flag: Boolean) : this(kind, null)
    /**
     * Kind 28 pairs with `collectToList`, which copies this list.
     */
    constructor(list: List<*>) : this(28, list)
    constructor(logger: DiagnosticsLogger) : this(10, logger)
    /**
     * `AppInitializer.initialize` runs before the analytics instance is fetched, and `getInstance`
     * receives the application context rather than the given context.
     */
    constructor(context: Context, reporter: EventReporter) : this(20, null) {
        AppInitializer.initialize(context)
        value = FirebaseAnalytics.getInstance(context.applicationContext)
    }
    constructor(context: Context) : this(2, null) {
        // An app that declares no metadata yields a null bundle. Substituting `Bundle.EMPTY` lets
        // `getSessionsEnabled` cast `value` and get a clean "absent" answer instead of failing.
        val metaData = context.packageManager.getApplicationInfo(context.packageName, 128).metaData
        value = metaData ?: Bundle.EMPTY
    }
    constructor(kind: Int) : this(kind, null) {
        // Only kinds 9, 22 and 23 get dedicated setup; every other kind, including 4 used by `c`,
        // `x` and `l`, holds a new `AppCheckLocalData`.
        when (kind) {
            9 -> {
                val initializationState = LoggerRegistry.initializationState
                val className = io.ktor.client.b_2::class.java.name
                val logger = LoggerRegistry.getProvider().getLoggerFactory().getLogger(className)

                // Warns when the logger's name does not match the class that asked for it
                if (LoggerRegistry.detectNameMismatch) {
                    var foundClass: Class<*>? = null
                    var securityManager: org.slf4j.helpers.g? = org.slf4j.helpers.Util.a

                    // The helper is built at most once: `Util.a` caches it and `Util.b` records
                    // that the attempt was made, so a `SecurityException` is not retried on later
                    // calls and `securityManager` stays null.
                    if (securityManager == null && !org.slf4j.helpers.Util.b) {
                        try {
                            securityManager = org.slf4j.helpers.g()
                        } catch (e: SecurityException) {}
                        org.slf4j.helpers.Util.a = securityManager
                        org.slf4j.helpers.Util.b = true
                    }

                    if (securityManager != null) {
                        val context = securityManager.getClassContext()
                        val utilName = org.slf4j.helpers.Util::class.java.name
                        var idx = 0
                        // Scans the class context for the `Util` class; the class that asked for
                        // the logger is taken two frames above it.
                        while (idx < context.size && utilName != context[idx].name) {
                            idx++
                        }
                        if (idx >= context.size) {
                            throw IllegalStateException("Failed to find org.slf4j.helpers.Util or its caller in the stack; this should not happen")
                        }
                        // For example, if `Util` is found at index 1 and the context has 5
                        // entries, `context[3]` is the calling class. If fewer frames follow, the
                        // stack is treated as inconsistent and an exception is thrown.
                        if (idx + 2 < context.size) {
                            foundClass = context[idx + 2]
                        } else {
                            throw IllegalStateException("Failed to find org.slf4j.helpers.Util or its caller in the stack; this should not happen")
                        }
                    }

                    // A warning is logged only when the computed caller cannot be assigned from
                    // the class whose name was used for the logger.
                    if (foundClass != null && !foundClass.isAssignableFrom(io.ktor.client.b_2::class.java)) {
                        org.slf4j.helpers.d_2.f("Detected logger name mismatch. Given name: \"" + logger.name + "\"; computed name: \"" + foundClass.name + "\".")
                        org.slf4j.helpers.d_2.f("See https://www.slf4j.org/codes.html#loggerNameMismatch for an explanation")
                    }
                }
                value = logger
            }

            22 -> {
                // Starts with 128 slots, all set to `Integer.MIN_VALUE` as the empty marker.
                // `storeValue` refuses that value, so it can never be mistaken for stored data.
                val values = IntArray(128)
                value = values
                Arrays.fill(values, Integer.MIN_VALUE)
            }

            23 -> {
                // Every metric starts at zero; `setKilobytes` later fills in `sizeKb`.
                value = UploadMetrics().apply { timestamp = 0L; sizeKb = 0.0; rate = 0.0 }
            }

            else -> {
                value = AppCheckLocalData()
            }
        }
    }
    /**
     * Builds a JSON description of the device, app and recording counters under kind 24.
     */
    constructor(context: Context, environmentProvider: SessionDirectory, uxConfigRepository: ActionRepository) : this(24, null) {
        uxConfigRepository.getConfig()
        val environment = SessionDirectory.detectEnvironment(context)
        val prefs: SharedPreferences? = context.getSharedPreferences("UXCamPreferences", 0)
        // A missing key, or a null preferences object, counts as 0 recorded sessions; the video
        // count below follows the same rule.
        val sessions = prefs?.getInt("recorded_session_count", 0) ?: 0
        val videoPrefs: SharedPreferences? = context.getSharedPreferences("UXCamPreferences", 0)
        val videos = videoPrefs?.getInt("recorded_video_count", 0) ?: 0
        val deviceId = DeviceUtils.generateUniqueId(context)

        var buildIdentifier = GestureConfig.buildIdentifier
        val tags = AppContext.tags
        // A null or empty configured build identifier falls back to the app's package name.
        if (buildIdentifier == null || buildIdentifier.isEmpty()) {
            buildIdentifier = context.applicationInfo.packageName
        }
        val deviceTypeName = if (DeviceUtils.isTablet(context)) "Tablet" else "Phone"

        val appVersionName = AppContext.getAppVersion(context).first
        val osVersion = Build.VERSION.RELEASE
        val deviceModel = Build.MODEL

        value = JSONObject(
            mapOf(
                Pair("buildIdentifier", buildIdentifier),
                Pair("deviceId", deviceId),
                Pair("osVersion", osVersion),
                Pair("platform", "android"),
                Pair("deviceType", deviceTypeName),
                Pair("deviceModelName", deviceModel),
                Pair("appVersion", appVersionName),
                Pair("sdkVersion", "3.6.38"),
                Pair("sdkVersionNumber", "605"),
                Pair("sessionsRecordedOnDevice", sessions),
                Pair("videosRecordedOnDevice", videos),
                Pair("environment", environment.toString())
            )
        )
    }
    /**
     * Clamped at zero, so if `m` is 300 and `l` is 500 the distance is 0 rather than -200.
     */
    fun getSlideDistance(): Int {
        val sideSheetBehavior = value as SideSheetBehavior<*>
        return Math.max(0, sideSheetBehavior.m - sideSheetBehavior.l)
    }
    /**
     * Null settings are only logged; no cached reports are handled. Both paths return a task that
     * has already completed with null.
     */
    override fun processSettings(result: Any?): Task<Any?> {
        val settings = result as SettingsConfig?
        if (settings == null) {
            Log.w("FirebaseCrashlytics", "Received null app settings at app startup. Cannot send cached reports", null)
            return Tasks.forResult(null)
        }
        val adapter = value as TaggedAdapter
        // `a_2.a` is given the controller before its `m` and `q` members are called.
        com.google.firebase.crashlytics.internal.common.a_2.a(adapter.controller as com.google.firebase.crashlytics.internal.common.a_2)
        val controller = adapter.controller as com.google.firebase.crashlytics.internal.common.a_2
        controller.m.n(controller.e.a, null)
        controller.q.c(null)
        return Tasks.forResult(null)
    }
    /**
     * Returns null rather than false when the key is absent, so callers can tell "not configured"
     * from an explicit false.
     */
    fun getSessionsEnabled(): Boolean? {
        val bundle = value as Bundle
        return if (bundle.containsKey("firebase_sessions_enabled")) {
            bundle.getBoolean("firebase_sessions_enabled")
        } else null
    }
    override fun getSpacing(): Int = (value as ExtendedFloatingActionButton).M
    /**
     * Only kind 4 exposes its `AppCheckLocalData`; other kinds return null.
     */
    override fun c(): Any? {
        return when (kind) {
            4 -> value as AppCheckLocalData
            else -> null
        }
    }
    /**
     * Only an empty or null `str` is accepted; it logs an `_err` event with origin "auto" at the
     * current time. Any non-empty `str` throws.
     */
    override fun logClientError(str: String?, str2: String?, bundle: Bundle?) {
        val empty = TextUtils.isEmpty(str)
        val frontend = value as MeasurementFrontend
        if (!empty) {
            throw IllegalStateException("Unexpected call on client side")
        }
        frontend.logEvent("auto", "_err", bundle, true, true, System.currentTimeMillis())
    }
    /**
     * Returns a fresh container holding the parser's children when the parser is a `b_2`, and an
     * empty container otherwise. In both cases the result is a new `i1_2`, never the parser's own
     * list.
     */
    fun copyChildren(): i1_2 {
        val parser = value as BlockParserBase
        if (parser is org.commonmark.internal.b_2) {
            val children = parser.b.b
            val copy = i1_2(7)
            copy.a.addAll(children)
            return copy
        }
        return i1_2(7)
    }
    /**
     * `index` must be non-negative; a negative index fails on the array access.
     */
    fun storeValue(index: Int, newValue: Int) {
        if (newValue == Integer.MIN_VALUE) {
            throw IllegalArgumentException("This implementation can not store -2147483648")
        }
        val current = value as IntArray
        // Grow the array; new slots hold Integer.MIN_VALUE as the empty marker
        if (current.size <= index) {
            // Growth leaves 128 slots beyond the requested index: storing at index 200 into a
            // 128-slot array yields 328 slots, with 128 to 327 set to the empty marker.
            val arrayLength = index + 128
            val array = IntArray(arrayLength)
            System.arraycopy(current, 0, array, 0, current.size)
            // `value` still refers to the old array here, so filling starts right after the copied
            // data.
            Arrays.fill(array, (value as IntArray).size, arrayLength, Integer.MIN_VALUE)
            value = array
        }
        val store = value as IntArray
        val previous = store[index]
        store[index] = newValue
    }
    /**
     * Both ends are inclusive: 'a' to 'c' adds three characters. If `start` is after `end`,
     * nothing is added.
     */
    fun addCharRange(start: Char, end: Char) {
        for (i in start.code..end.code) {
            addChar(i.toChar())
        }
    }
    fun addChar(ch: Char) {
        // Only char codes 0 to 127 are allowed, so the `BitSet` index equals the ASCII code.
        if (ch > '\u007f') {
            throw IllegalArgumentException("Can only match ASCII characters")
        }
        (value as BitSet).set(ch.code)
    }
    /**
     * For example, a measured width of 200, `collapsedPadding` 16 and `L` and `M` of 8 each give
     * 200 - 32 + 16 = 184.
     */
    override fun getExtendedWidth(): Int {
        val view = value as ExtendedFloatingActionButton
        return (view.measuredWidth - (view.collapsedPadding * 2)) + view.L + view.M
    }
    fun logEvent(level: zzs, message: String, args: List<*>, fromService: Boolean, internal: Boolean) {
        // Compiler-generated mapping from the level's ordinal to the switch case
        val mapped = LogLevelMappings.`$SwitchMap$com$google$android$gms$internal$measurement$zzs`[level.ordinal]
        val host = value as MeasurementLogHost
        // For error and warning levels, `fromService` takes precedence over `internal` when both
        // are true.
        when (mapped) {
            1 -> host.getLog().debug
            2 -> when {
                fromService -> host.getLog().serviceError
                internal -> host.getLog().internalError
                else -> host.getLog().error
            }
            3 -> when {
                fromService -> host.getLog().serviceWarning
                internal -> host.getLog().internalWarning
                else -> host.getLog().warning
            }
            4 -> host.getLog().info
            else -> host.getLog().verbose
        }.run {
            // The argument count picks the logging overload; zero or more than three arguments log
            // only the message, so extra arguments are dropped.
            when (args.size) {
                1 -> logArg(args[0], message)
                2 -> logArgs(args[0], args[1], message)
                3 -> logFormat(message, args[0], args[1], args[2])
                else -> log(message)
            }
        }
    }
    override fun getButtonHeight(): Int = (value as ExtendedFloatingActionButton).measuredHeight
    /**
     * A null handler means no breadcrumb is recorded.
     */
    override fun logBreadcrumb(data: Bundle, str: String) {
        val handler = value as BreadcrumbHandler?
        handler?.let {
            try {
                val eventJson = buildEventJson(data, str)
                // The event JSON gets a `$A$:` prefix, and the timestamp is relative to the core's
                // start time. The write is handed to the common worker rather than done on the
                // calling thread.
                val message = "\$A\$:$eventJson"
                val core = it.core
                val time = System.currentTimeMillis() - core.startTime
                core.workers.common.submit(LogWriteTask(core, time, message, 0))
            } catch (e: JSONException) {
                Log.w("FirebaseCrashlytics", "Unable to serialize Firebase Analytics event to breadcrumb.", null)
            }
        }
    }
    /**
     * A body that fails to parse is reported and leaves `json` null, so it takes the error path
     * below just like a missing body or any status other than 200.
     */
    override fun onResponse(call: Call, response: Response) {
        var json: JSONObject? = null
        try {
            val body = response.s
            if (body != null) {
                val text = body.c()
                json = JSONObject(text)
            }
        } catch (e: JSONException) {
            e.printStackTrace()
            val message = "[#status#] #method#".replace("#method#", "ApiServiceImpl -> Verify():", false).replace("#status#", "FAIL", false)
            val errorParams = java.util.HashMap<String, String?>()
            errorParams["site_of_error"] = "try { }"
            errorParams["reason"] = e.message
            Logger.reportError(message, errorParams)
        }
        val handler = value as VerifyResponseHandler
        if (json == null || response.d != 200) {
            handler.onErrorResponse(response)
        } else {
            handler.onSuccess(json, response.w, response.x)
        }
    }
    override fun createLayoutParams(): ViewGroup.LayoutParams {
        // Both dimensions use -2, the platform's wrap-content value.
        return ViewGroup.LayoutParams(-2, -2)
    }
    /**
     * Returns false when no timestamp was ever stored. Otherwise expiry is strict: with a stored
     * time of 1000, a current time of 5000 and an expiry of 3000, the elapsed 4000 exceeds 3000,
     * so it returns true.
     */
    fun isSessionExpired(): Boolean {
        if (hasStoredTimestamp()) {
            val runtime = value as MeasurementRuntime
            val currentTime = System.currentTimeMillis()
            val preferences = runtime.preferences
            MeasurementRuntime.checkInitialized(preferences)
            val elapsedTime = currentTime - preferences.sessionParamsTime.get()
            return elapsedTime > runtime.config.getLong(null, MeasurementFlags.sessionParamsExpiry)
        }
        return false
    }
    /**
     * Must be called on the scheduler's worker thread; the check throws otherwise. When the
     * runtime is restricted, nothing is stored.
     */
    fun storeSessionParams(bundle: Bundle, str: String) {
        val runtime = value as MeasurementRuntime
        val scheduler = runtime.scheduler
        MeasurementRuntime.checkActive(scheduler)
        scheduler.checkOnWorkerThread()

        if (!runtime.isRestricted()) {
            // An empty bundle yields null params, so nothing is written. Otherwise each bundle key
            // becomes a query parameter on a path named by `str`, or "auto" when `str` is empty.
            // For example, {a="1"} with an empty `str` becomes "auto?a=1".
            val params = if (bundle.isEmpty()) null else {
                val routeName = if (str.isEmpty()) "auto" else str
                val builder = Uri.Builder().path(routeName)
                for (key in bundle.keySet()) {
                    builder.appendQueryParameter(key, bundle.getString(key))
                }
                builder.build().toString()
            }
            if (!TextUtils.isEmpty(params)) {
                val preferences = runtime.preferences
                MeasurementRuntime.checkInitialized(preferences)
                preferences.sessionParams.set(params)
                MeasurementRuntime.checkInitialized(preferences)
                // The timestamp is written after the params, and a positive timestamp is what
                // `hasStoredTimestamp` checks.
                preferences.sessionParamsTime.set(System.currentTimeMillis())
            }
        }
    }
    fun hasStoredTimestamp(): Boolean {
        val preferences = (value as MeasurementRuntime).preferences
        MeasurementRuntime.checkInitialized(preferences)
        return preferences.sessionParamsTime.get() > 0L
    }
    /**
     * Dividing by `1024.0` keeps fractions: 1536 bytes gives 1.5.
     */
    fun setKilobytes(bytes: Long) {
        (value as UploadMetrics).sizeKb = bytes / 1024.0
    }
    override fun getPadding(): Int = (value as ExtendedFloatingActionButton).L
    override fun log(message: String) {
        (value as TargetLogger).info(message)
    }
    /**
     * Returns a task already completed with a new list copied from `value`, so changes the caller
     * makes do not reach the stored list.
     */
    override fun collectToList(task: Task<Any?>): Any? {
        val arrayList = arrayListOf<Any?>()
        arrayList.addAll(value as List<*>)
        return Tasks.forResult(arrayList)
    }
    override fun setLogger(handler: BreadcrumbHandler?) {
        value = handler
        Log.isLoggable("FirebaseCrashlytics", 3)
    }
    /**
     * Forwards all arguments unchanged to the held `b_2`.
     */
    override fun onNetworkResult(str: String?, code: Int, e: IOException?, bytes: ByteArray?, headers: MutableMap<Any?, Any?>?) {
        (value as com.google.android.gms.measurement.internal.b_2).w(str, code, e, bytes, headers)
    }
    /**
     * Kind 4 writes `AppCheckLocalData` as UTF-8 JSON with the default format. Other kinds use the
     * `JsonFormat` held in the `q_2`'s `d` field, with the `HomeDiscover` serializer wrapped by
     * `e_2.n`.
     */
    override suspend fun x(data: Any?, stream: OutputStream) {
        when (kind) {
            4 -> {
                val localData = data as AppCheckLocalData
                stream.write(JsonFormat.Default.encodeToString(AppCheckLocalData.Companion.serializer(), localData).encodeToByteArray())
            }
            else -> {
                val jsonSerializer = (value as com.google.firebase.messaging.q_2).d as JsonFormat
                stream.write(jsonSerializer.encodeToString(io.ktor.http.cio.e_2.n(HomeDiscover.Companion.serializer()), data).encodeToByteArray())
            }
        }
    }
    /**
     * Reads the whole stream as UTF-8 and mirrors `x` by kind. A `SerializationException` is
     * rethrown as a DataStore `CorruptionException`, so bad stored data surfaces as corruption
     * rather than as a general error.
     */
    override fun l(stream: InputStream): Any? {
        when (kind) {
            4 -> {
                try {
                    val jsonString = stream.readBytes().decodeToString()
                    return JsonFormat.Default.decodeFromString(AppCheckLocalData.Companion.serializer(), jsonString)
                } catch (e: SerializationException) {
                    throw CorruptionException("Unable to read AcquisitionData", e)
                }
            }
            else -> {
                try {
                    val jsonSerializer = (value as com.google.firebase.messaging.q_2).d as JsonFormat
                    val jsonString = stream.readBytes().decodeToString()
                    return jsonSerializer.decodeFromString(io.ktor.http.cio.e_2.n(HomeDiscover.Companion.serializer()), jsonString)
                } catch (e: SerializationException) {
                    throw CorruptionException("Unable to read ${HomeDiscover::class.simpleName}", e)
                }
            }
        }
    }
    /**
     * A transport failure goes to `onNetworkError`, separate from the `onErrorResponse` path that
     * `onResponse` uses for bad replies.
     */
    override fun onFailure(call: Call, e: IOException) {
        (value as VerifyResponseHandler).onNetworkError(e)
    }

    companion object {
        @JvmStatic
        @Throws(JSONException::class)
        fun buildEventJson(data: Bundle, str: String): String {
            val outer = JSONObject()
            val inner = JSONObject()
            for (key in data.keySet()) {
                inner.put(key, data.get(key))
            }
            outer.put("name", str)
            outer.put("parameters", inner)
            return outer.toString()
        }

        @JvmStatic
        fun fromConsentCode(code: String?): TaggedHolder {
            val status = if (!TextUtils.isEmpty(code) && code!!.length <= 1) ConsentSettings.statusFromCode(code[0]) else zzjm.UNINITIALIZED
            return TaggedHolder(14, status)
        }
    }
}
