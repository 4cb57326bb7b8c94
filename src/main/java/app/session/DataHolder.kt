/*
 * A single class plays many unrelated roles, chosen by the integer tag that every constructor
 * sets, and two untyped slots, first and second, hold each role's state. Each method casts first
 * and second to the types its role expects, so a method works only on an instance built by the
 * matching constructor; on any other role the cast throws ClassCastException. The roles cover JSON
 * literal options, image request options, a two-level bitmap memory cache, analytics identify
 * operations, reflective window scanning, gesture JSON, retrofit callbacks, stack trace trimming,
 * settings caching, transport backend lookup and remote config rollouts. Several session methods
 * lazily create the shared SdkComponent singleton, along with SdkState and a runtime holder,
 * before they use it.
 */
package app.session

import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Rect
import android.os.BaseBundle
import android.os.Build
import android.util.Log
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.PopupWindow
import animation.FrameInfo
import capture.Gesture
import capture.WindowView
import coil.memory.MemoryCache
import coil.request.CachePolicy
import coil.request.NullRequestDataException
import coil.size.Scale
import com.amplitude.common.Logger.LogMode
import com.amplitude.core.events.IdentifyOperation
import com.google.android.datatransport.cct.CctBackendFactory
import com.google.android.datatransport.runtime.backends.TransportBackendDiscovery
import com.google.firebase.remoteconfig.FirebaseRemoteConfigClientException
import analytics.AnalyticsLog
import configcache.ConfigCacheClient
import configcache.ConfigContainer
import crypto.SessionCipher
import diagnostics.DiagnosticLogger
import flowstate.InitialState
import handlers.BitmapLruCache
import handlers.CompatHandler
import handlers.GestureListener
import handlers.LegacyHandler
import imagerequest.ErrorResult
import imagerequest.ImageRequest
import imagerequest.RequestDefaults
import imagerequest.RequestOptions
import imagesize.ImageSize
import imagesize.UndefinedDimension
import ioutil.CloseUtils
import listeners.ResultListener
import memorycache.CacheValue
import memorycache.CachedBitmap
import memorycache.StrongCache
import okbuffer.ByteOptions
import okbuffer.Utf8Buffer
import overlay.ScreenBoundsRecorder
import results.OperationResult
import rollouts.RolloutAssignment
import rollouts.RolloutAssignmentBuilder
import rollouts.RolloutsState
import sdkconfig.ReflectionMode
import sdkstate.SdkState
import sdkutils.Reflector
import sdkutils.TimeSource
import settingsdata.SettingsData
import stacktrace.StackTraceTrimmer
import tasks.ResultSource
import tasks.Task
import tasks.TaskContinuation
import tasks.TaskResults
import tasks.TaskRunnable
import touch.TouchInterceptor
import transform.Transform
import transform.TransformSource
import weakcache.WeakBitmapCache
import java.io.File
import java.io.FileOutputStream
import java.io.FileWriter
import java.io.IOException
import java.lang.reflect.AccessibleObject
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Type
import java.util.Collections
import java.util.Locale
import java.util.Objects
import java.util.UUID
import java.util.concurrent.ArrayBlockingQueue
import java.util.concurrent.ExecutionException
import java.util.concurrent.Executor
import java.util.concurrent.ExecutorService
import okio.ByteString
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Which interface methods make sense depends on tag. For example, put, get and trimMemory need the
 * tag 15 layout, where second is a BitmapLruCache, and the retrofit callbacks need a callback in
 * first and a call or executor in second.
 */
class DataHolder : retrofit2.e_2, retrofit2.f_2, okhttp3.f_2, StrongCache, TaskContinuation, StackTraceTrimmer {

    companion object {
        @JvmField
        var instance: DataHolder? = null
        @JvmField
        var enabled = true

        /**
         * Encodes each string as a quoted JSON literal and returns a tag 8 holder with the
         * original strings in first and the matching ByteOptions in second. Characters that need
         * no escaping are copied in runs rather than one by one.
         */
        @JvmStatic
        fun toJsonLiterals(vararg pairs: String): DataHolder {

            try {
                val byteStrings = arrayOfNulls<ByteString>(pairs.size)
                val buffer = Utf8Buffer()

                for (i in pairs.indices) {
                    val key = pairs[i]
                    // The table is indexed by char code for ASCII. A null entry makes the loop
                    // continue, so that character stays inside the pending run and is copied
                    // unchanged.
                    val replacements = com.airbnb.lottie.parser.moshi.a_2.e
                    // 34 is the ASCII double quote, written before and after the escaped content.
                    buffer.writeByte(34)
                    val length = key.length
                    var last = 0
                    for (index in 0 until length) {
                        val ch = key[index]
                        val replacement: String
                        // Non-ASCII characters other than U+2028 and U+2029 fall through to
                        // continue, so they are copied raw as part of a run.
                        if (ch < '\u0080') {
                            replacement = replacements[ch.code] ?: continue
                        } else if (ch == '\u2028') {
                            replacement = "\\u2028"
                        } else {
                            if (ch != '\u2029') {
                                continue
                            }
                            replacement = "\\u2029"
                        }
                        if (last < index) {
                            buffer.writeUtf8Range(last, index, key)
                        }
                        buffer.writeUtf8(replacement)
                        last = index + 1
                    }
                    if (last < length) {
                        buffer.writeUtf8Range(last, length, key)
                    }
                    buffer.writeByte(34)
                    // Drop the opening quote so each option starts with the literal's content.
                    buffer.readByte()
                    // Takes the rest of the buffer, which still ends with the closing quote. The
                    // key ab becomes "ab" in the buffer and the option bytes ab" here.
                    byteStrings[i] = buffer.readByteString(buffer.size)
                }

                return DataHolder(8, pairs.clone(), ByteOptions.of(*byteStrings))
            } catch (e: IOException) {
                // Utf8Buffer works in memory, so an IOException is not an expected outcome; it is
                // rethrown unchecked as an AssertionError.
                throw AssertionError(e)
            }
        }

        /**
         * Both branches only read request defaults. The result is always an ErrorResult with null
         * as its first argument, followed by the request and the throwable.
         */
        @JvmStatic
        fun failedResult(
            request: ImageRequest,
            throwable: Throwable
        ): ErrorResult {
            when (throwable) {
                is NullRequestDataException -> {
                    request.defaults.javaClass
                    val defaults: RequestDefaults = coil.util.d_2.a
                    request.defaults.javaClass
                }
                else -> {
                    request.defaults.javaClass
                    val defaults: RequestDefaults = coil.util.d_2.a
                }
            }

            return ErrorResult(null, request, throwable)

        }

    }

    val tag: Int
    var first: Any? = null
    var second: Any? = null

    /**
     * Generic constructor: stores the two slots in the order given.
     */
    constructor(tag: Int, first: Any?, second: Any?) : super() {
        this.tag = tag
        this.first = first
        this.second = second
    }

    /**
     * The boolean only tells this overload apart from the three-argument one and is not stored.
     * Note the parameter order, second before first.
     */
    constructor(tag: Int, second: Any?, first: Any?, reversed: Boolean) : super() {
        this.tag = tag
        this.second = second
        this.first = first
    }

    /**
     * Leaves both slots null; the boolean only selects this overload.
     */
    constructor(tag: Int, marker: Boolean) : super() {
        this.tag = tag
    }

    /**
     * Tags 7, 11, 16 and 20 each get fresh containers. Any other tag gets the "[ #event# ]"
     * event-name template plus an empty map, which putEntry fills and stopRecording logs for tag
     * 2.
     */
    constructor(tag: Int) : super() {
        this.tag = tag
        when (tag) {
            7 -> {
                this.first = ArrayList<Any?>()
                this.second = kotlinx.coroutines.flow.h_2.b(InitialState())
            }
            11 -> {
                this.first = FrameInfo()
                this.second = null
            }
            16 -> {
                this.first = Any()
                // The queue is bounded at 512 entries.
                this.second = ArrayBlockingQueue<Any?>(512)
            }
            20 -> {
                // Tag 20 layout used by addIdentifyProperty: first records the properties already
                // used, and second maps an operation name to that operation's property map.
                this.first = LinkedHashSet<Any?>()
                this.second = LinkedHashMap<Any?, Any?>()
            }
            else -> {
                this.first = "[ #event# ]"
                this.second = HashMap<Any?, Any?>()
            }
        }
    }

    /**
     * Tag 26: first becomes the reflected layoutDelegate field, made accessible. If the lookup
     * fails, first stays null and only a warning is logged, so callers must handle a null first.
     */
    constructor(logger: DiagnosticLogger) : super() {
        this.tag = 26
        this.first = null
        this.second = logger

        try {
            val companion = androidx.compose.ui.node.d0_2.S
            val declaredField: AccessibleObject =
                androidx.compose.ui.node.d0_2::class.java.getDeclaredField("layoutDelegate")
            this.first = declaredField
            declaredField.setAccessible(true)
        } catch (e: Exception) {
            logger.warn("Could not find LayoutNode.layoutDelegate field")
        }
    }

    /**
     * Tag 5, the layout that stopRecording's default branch and resetSession cast first and second
     * to.
     */
    constructor(sessionRepository: SessionRepository, serviceHandler: ServiceHandler) : super() {
        this.tag = 5

        this.first = sessionRepository
        this.second = serviceHandler
    }


    /**
     * Tag 4, used by buildGestureJson and appendGestures for the timeline offset. The settings
     * holder argument is not stored.
     */
    constructor(
        timelineRepository: TimelineRepository,
        settingsStateHolder: coil.util.j_2,
        screenTagManager: ScreenTagManager
    ) : super() {
        this.tag = 4

        this.first = timelineRepository
        this.second = screenTagManager
    }

    /**
     * Tag 21: first holds the ordered trimming strategies, and second holds a CompatHandler that
     * trim uses as a last resort.
     */
    constructor(strategies: Array<StackTraceTrimmer>) : super() {
        this.tag = 21

        this.first = strategies
        this.second = CompatHandler(26)
    }

    /**
     * Tag 11: a reusable FrameInfo that updateAndGet overwrites on every call, plus the
     * composition that getCachedValue returns.
     */
    constructor(composition: com.airbnb.lottie.h0_2) : super() {
        this.tag = 11

        this.first = FrameInfo()
        this.second = composition
    }
    /**
     * Tag 10 keeps only the source, so first stays null unless set later, and toString then prints
     * "[ ] null".
     */
    constructor(source: TransformSource) : super() {

        this.tag = 10
        this.second = source
    }
    /**
     * Tag 15: a strong LRU cache bounded by maxSize, with this holder passed to it, and a weak
     * cache in first for bitmaps too large for the LRU.
     */
    constructor(maxSize: Int, weakCache: WeakBitmapCache) : super() {
        this.tag = 15

        this.first = weakCache
        this.second = BitmapLruCache(maxSize, this)
    }
    /**
     * Tag 23: second starts null and is filled lazily by findBackendFactory with the backend name
     * to class name map.
     */
    constructor(context: Context) : super() {
        this.tag = 23

        this.second = null
        this.first = context
    }

    /**
     * Tag 3: writeMetadata writes the cipher's key material to metadata.json inside the given
     * directory.
     */
    constructor(directory: File, cipher: SessionCipher) : super() {
        this.tag = 3

        this.second = File(directory, "metadata.json")
        this.first = cipher
    }
    /**
     * Tag 6: second always holds exactly three strings, initially empty, and is overwritten from
     * the JSON array stored under last_session_id.
     */
    constructor(preferences: SharedPreferences) : super() {
        this.tag = 6

        this.first = preferences
        this.second = arrayOf("", "", "")

        val lastSession = preferences.getString("last_session_id", null)
        lastSession?.let {
            // On invalid JSON, nothing is written and the slots keep their values. With more than
            // three stored entries, the fourth write throws inside this try, so only the first
            // three are kept.
            try {
                val jArr = JSONArray(it)
                for (index in 0 until jArr.length()) {
                    (this.second as Array<String>)[index] = jArr.getString(index)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                e.message
            }
        }
    }
    /**
     * Tag 0: second starts null, so writeBitmap does nothing until a bitmap is placed there.
     */
    constructor(encoder: VideoEncoder) : super() {
        this.tag = 0
        SdkLog.root.javaClass
        this.first = encoder
    }
    constructor(imageLoader: coil.i_2, logger: coil.util.l_2) : super() {
        this.tag = 19

        this.first = logger

        // On API 26 and above, when the a_2 flag is false, second gets k_2 on API 26 or 27 and
        // j_2(0, true) from 28 on. Every other case falls through to j_2(0, false).
        if (Build.VERSION.SDK_INT >= 26) {
            if (!coil.util.a_2.a) {
                this.second = if (Build.VERSION.SDK_INT == 26 || Build.VERSION.SDK_INT == 27) {
                    coil.util.k_2()
                } else {
                    coil.util.j_2(0, true)
                }
                return
            }
        } else {
            val flag = coil.util.a_2.a
        }

        this.second = coil.util.j_2(0, false)
    }


    /**
     * Turns an image request and its resolved size into RequestOptions, adjusting the bitmap
     * config, scale, RGB565 permission and network policy for this loader. Everything else is
     * copied from the request.
     */
    fun createRequestOptions(request: ImageRequest, size: ImageSize): RequestOptions {
        request.transformations.javaClass
        // If A on the config is false, the request's config is kept. Otherwise it is kept only
        // when allowHardware is set and second's c(size) holds; every other case uses ARGB_8888.
        val bitmapConfig =
            if (!android.support.v4.media.session.f_2.A(request.bitmapConfig)
                || (!android.support.v4.media.session.f_2.A(request.bitmapConfig) || request.allowHardware)
                && (second as coil.util.h_2).c(size)
            ) request.bitmapConfig else Bitmap.Config.ARGB_8888

        // The network cache policy passes through only when the logger slot's d flag is set;
        // otherwise network caching is disabled.
        val policy = if ((first as coil.util.l_2).d) request.networkCachePolicy else CachePolicy.DISABLED
        val width = size.width
        val undefined = UndefinedDimension.INSTANCE
        // If either dimension is undefined, scale is forced to FIT, because a fill scale needs
        // both bounds.
        val scale = if (width != undefined && size.height != undefined) request.scale else Scale.FIT

        val allowRgb565: Boolean
        // RGB565 stays allowed only if the request permits it and the chosen config is not
        // ALPHA_8.
        if (request.allowRgb565) {
            request.transformations.javaClass
            allowRgb565 = bitmapConfig != Bitmap.Config.ALPHA_8
        } else {
            allowRgb565 = false
        }

        return RequestOptions(
            request.context,
            bitmapConfig,
            size,
            scale,
            coil.util.d_2.a(request),
            allowRgb565,
            request.premultipliedAlpha,
            request.diskCacheKey,
            request.headers,
            request.tags,
            request.memoryCachePolicy,
            request.diskCachePolicy,
            policy
        )
    }
    /**
     * Records one identify operation for a property, synchronized so that the tag 20 set and map
     * change together. Example: setting property a and then adding to a keeps only the first, and
     * the second is logged and dropped.
     */
    @Synchronized
    fun addIdentifyProperty(operation: IdentifyOperation, property: String, value: Any?) {
        // An empty property name is rejected with a warning and nothing is stored.
        if (property.isEmpty()) {
            val msg = "Attempting to perform operation " + operation
            .a() + " with a null or empty string property, ignoring"
            AnalyticsLog.log(LogMode.WARN, msg)
            return
        }

        // Once a clear-all operation has been recorded, every later operation on this holder is
        // ignored.
        if ((second as LinkedHashMap<String, Any>).containsKey(IdentifyOperation.CLEAR_ALL.a())) {
            AnalyticsLog.log(LogMode.WARN, "This Identify already contains a \$clearAll operation, ignoring operation %s")
            return
        }

        val propertySet = first as LinkedHashSet<String>
        // Each property may appear in at most one operation, checked through the used set in
        // first.
        if (propertySet.contains(property)) {
            val msg = "Already used property " + property + " in previous operation, ignoring operation " + operation.a()
            AnalyticsLog.log(LogMode.WARN, msg)
            return
        }

        // Creates the operation's inner map the first time that operation is used. Insertion order
        // is kept by the linked maps.
        if (!(second as LinkedHashMap<String, Any>).containsKey(operation.a())) {
            (second as LinkedHashMap<String, Any>)[operation.a()] =
                LinkedHashMap<String, Any>()
        }
        val operationMap =
            (second as LinkedHashMap<String, Any>)[operation.a()] as MutableMap<String, Any?>
        operationMap[property] = value

        propertySet.add(property)
    }

    /**
     * Scans every root view the window manager global tracks, returning the shown ones with their
     * screen rectangles and layout params. It also hooks touch handling on non-Activity windows so
     * their gestures reach gestureListener.
     */
    fun collectTouchTargets(acti: Activity, gestureListener: GestureListener, rootView: Int): ArrayList<WindowView> {
        val reflectionMode = second as ReflectionMode
        val outTouchTargets = ArrayList<WindowView>()

        // Reads mWindowManager, through public or declared field access depending on
        // reflectionMode. Any failure falls back to reading mGlobal.
        val windowManager: Any? = try {
            if (!reflectionMode.useDeclared) {
                Reflector.checkField(acti.windowManager.javaClass, "mWindowManager")
                Reflector.readField(acti.windowManager, "mWindowManager")
            } else {
                Reflector.checkDeclaredField(acti.windowManager.javaClass, "mWindowManager")
                Reflector.readDeclaredField(acti.windowManager, "mWindowManager")
            }
        } catch (e: Throwable) {
            if (!reflectionMode.useDeclared) {
                Reflector.readField(acti.windowManager, "mGlobal")
            } else {
                Reflector.readDeclaredField(acti.windowManager, "mGlobal")
            }
        }

        val roots: Any?
        val layoutParams: Any?
        if (!reflectionMode.useDeclared) {
            roots = Reflector.readField(windowManager, "mRoots")
            layoutParams = Reflector.readField(windowManager, "mParams")
        } else {
            roots = Reflector.readDeclaredField(windowManager, "mRoots")
            layoutParams = Reflector.readDeclaredField(windowManager, "mParams")
        }

        // mRoots and mParams are parallel lists, so index i in views pairs with params[i].
        val views: Array<Any?> = (roots as List<*>).toTypedArray()
        val params = (layoutParams as List<WindowManager.LayoutParams>).toTypedArray()

        for (i in views.indices) {
            val view =
                if (!reflectionMode.useDeclared) {
                    Reflector.readField(views[i], "mView") as View?
                } else {
                    Reflector.readDeclaredField(views[i], "mView") as View?
                }

            // The rectangle is built from the on-screen origin plus the view size. A view at (0,
            // 63) sized 1080 by 1857 gives Rect(0, 63, 1080, 1920).
            val locationOnScreen = intArrayOf(0, 0)
            if (view != null) {
                view.getLocationOnScreen(locationOnScreen)
                val viewRect =
                    Rect(locationOnScreen[0], locationOnScreen[1], locationOnScreen[0] + view.width, locationOnScreen[1] + view.height)
                if (view.isShown) {
                    outTouchTargets.add(WindowView(view, viewRect, params[i]))
                    // Only the first shown view across all calls is recorded, tagged with
                    // rootView; the recorder's flag prevents later overwrites.
                    val recorder = ScreenBoundsRecorder.getInstance()
                    if (!recorder.recorded) {
                        recorder.recorded = true
                        recorder.record(rootView, viewRect)
                    }
                }
                // Views whose context is not an Activity, such as dialog or popup content, need
                // their window hooked here. For this, first must be a ValueHolder wrapping a
                // ReflectionMode.
                if (view.context !is Activity) {
                    val mSdkReflector = (first as ValueHolder).value as ReflectionMode
                    try {
                        val window = if (!mSdkReflector.useDeclared) {
                            Reflector.readField(view, "mWindow") as Window?
                        } else {
                            Reflector.readDeclaredField(view, "mWindow") as Window?
                        }

                        if (window != null) {
                            val callback = window.callback
                            // Wraps the existing callback only once: an already wrapped or missing
                            // callback is left alone, so repeated scans do not stack wrappers.
                            if (callback !is WindowCallbackWrapper && callback != null) {
                                window.callback = WindowCallbackWrapper(callback, gestureListener)
                            }
                        }
                    } catch (e: ClassCastException) {
                        e.printStackTrace()
                        // A ClassCastException means mWindow is not a Window, so it is read again
                        // as a PopupWindow and given a touch interceptor instead.
                        try {
                            val popupWindow = if (!mSdkReflector.useDeclared) {
                                Reflector.readField(view, "mWindow") as PopupWindow?
                            } else {
                                Reflector.readDeclaredField(view, "mWindow") as PopupWindow?
                            }

                            popupWindow?.setTouchInterceptor(TouchInterceptor(1))
                        } catch (e1: Exception) {
                            e.printStackTrace()
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }
        return outTouchTargets
    }

    /**
     * Tag 2 logs the stored event name with its map. Every other tag stops recording: it marks the
     * shared recording state stopped, inactive and at zero elapsed time, then clears the
     * repository's recording flag.
     */
    fun stopRecording() {
        when(tag){
            2 -> {
                EventLogger.logEvent(first as String, second as HashMap<String, String>)
            }
            else -> {
                SdkLog.tag("UXCamStopperImpl").javaClass

                // Lazily creates the SdkComponent singleton, along with SdkState and the t_2
                // holder if either is missing; the same steps repeat wherever the component is
                // needed.
                if (SdkComponent.instance == null) {
                    if (SdkState.instance == null) {
                        SdkState.instance = SdkState()
                    }
                    val state = SdkState.instance!!
                    if (androidx.compose.runtime.t_2.i == null) {
                        androidx.compose.runtime.t_2.i = androidx.compose.runtime.t_2()
                    }
                    val holder = androidx.compose.runtime.t_2.i!!
                    SdkComponent.instance = SdkComponent(state, holder)
                }
                val component = SdkComponent.instance!!
                val h = component.recordingState()
                EventLogger.trace(h)
                Objects.toString(h.label)
                h.stopped = true
                h.active = false
                h.elapsedMillis = 0L

                val c1 = first as SessionRepository
                c1.recording = false
                val cl = c1.gestureListener
                // The session clock is stopped only when a gesture listener is attached, and
                // failures there are swallowed.
                if (cl != null) {
                    try {
                        if (SdkComponent.instance == null) {
                            if (SdkState.instance == null) {
                                SdkState.instance = SdkState()
                            }
                            val state = SdkState.instance!!
                            if (androidx.compose.runtime.t_2.i == null) {
                                androidx.compose.runtime.t_2.i = androidx.compose.runtime.t_2()
                            }
                            val holder = androidx.compose.runtime.t_2.i!!
                            SdkComponent.instance = SdkComponent(state, holder)
                        }
                        val component1 = SdkComponent.instance!!
                        component1.sessionClock().stopAt(TimeSource.now())
                        SdkLog.tag("if").javaClass
                    } catch (be: Exception) {
                        SdkLog.tag("if").javaClass
                    }
                }
            }
        }


    }

    /**
     * Encodes the bitmap held in second at the given timestamp. After the first successful frame,
     * it sets the timeline offset to the seconds elapsed since the service start.
     */
    fun writeBitmap(timestamp: Int) {
        try {
            if (second != null) {
                (first as VideoEncoder).encodeFrame(timestamp, second as Bitmap)
                if (SdkComponent.instance == null) {
                    if (SdkState.instance == null) {
                        SdkState.instance = SdkState()
                    }
                    val state = SdkState.instance!!
                    if (androidx.compose.runtime.t_2.i == null) {
                        androidx.compose.runtime.t_2.i = androidx.compose.runtime.t_2()
                    }
                    val holder = androidx.compose.runtime.t_2.i!!
                    SdkComponent.instance = SdkComponent(state, holder)
                }
                val h: TimelineRepository = SdkComponent.instance!!.timelineRepository()
                // A zero or negative offset means it has not been set yet, so only the first
                // encoded frame fixes it.
                if (h.timeOffset <= 0.0f) {
                    h.timeOffset = TimeSource.secondsSince(ServiceHandler.startTime)
                    return
                }
            }
        } catch (e: IOException) {
            SdkLog.tag("ch").javaClass
            val record: MutableMap<String, String?> = HashMap<String, String?>()
            // The template becomes "[ EXCEPTION ]", logged with the error site and the exception
            // message.
            val event = "[ #event# ]".replace("#event#", "EXCEPTION")
            record.put("site_of_error", "EncodeVideo::doEncode()")
            record.put("reason", e.message)
            EventLogger.logEvent(event, record as HashMap<String, String>)
        }

    }

    /**
     * Stores a bitmap in the two-level cache. Bitmaps that fit the LRU's maximum size go there;
     * larger ones go to the weak cache in first.
     */
    override fun put(key: MemoryCache.Key, bitmap: Bitmap, extras: Map<String, String>?) {
        val size = android.support.v4.media.session.f_2.q(bitmap)
        val cache = second as BitmapLruCache
        // The maximum is read under the cache's lock c, so the value is consistent with concurrent
        // resizing.
        val maxSize = synchronized(cache.c) { cache.a }
        // Example: with a maximum of 100 and a bitmap size of 150, any strong entry for the key is
        // removed, so no stale smaller copy survives, and the bitmap is kept only weakly.
        if (size <= maxSize) {
            (second as BitmapLruCache).d(key, CachedBitmap(bitmap, extras, size))
        } else {
            (second as BitmapLruCache).e(key)
            (first as WeakBitmapCache).put(key, bitmap, extras, size)
        }
    }

    /**
     * Tears down session state: it cancels the upload job, resets the timer tick, clears the
     * repository's start flag and gesture listener, resets the screen index to -1 and sets status
     * 2. It then handles at most one pending stop, cancel or skip flag, in that order of priority.
     */
    fun resetSession(context: Context) {
        if (SdkComponent.instance == null) {
            if (SdkState.instance == null) {
                SdkState.instance = SdkState()
            }
            val state = SdkState.instance!!
            if (androidx.compose.runtime.t_2.i == null) {
                androidx.compose.runtime.t_2.i = androidx.compose.runtime.t_2()
            }
            val holder = androidx.compose.runtime.t_2.i!!
            SdkComponent.instance = SdkComponent(state, holder)
        }
        val component = SdkComponent.instance!!
        // The upload job is cancelled before any flags are cleared, so no upload runs against a
        // half-reset session.
        val scheduler = component.uploadScheduler.value as UploadScheduler
        EventLogger.trace(scheduler)
        val job = scheduler.job
        if (job != null) {
            job.a(null)
        }
        SessionTimer.lastTick = 0L
        val configName = SessionConfig.name

        val c1 = first as SessionRepository
        c1.started = false
        SdkLog.tag("UXCamStopperImpl").javaClass
        c1.gestureListener = null
        if (SdkState.instance == null) {
            SdkState.instance = SdkState()
        }
        val sdkState = SdkState.instance!!
        sdkState.screen.index = -1
        c1.status = 2

        try {
            // A pending stop finishes the service handler and returns before the cancel or skip
            // flags are looked at.
            if (EventLogger.stopPending) {
                EventLogger.uploadPending = false
                val handler = second as ServiceHandler
                TimeSource.now()
                handler.finish("")
                return
            }

            if (EventLogger.cancelPending) {
                EventLogger.cancelPending = false
                // A cancelled session is marked by writing an empty file in a new directory named
                // by a random UUID, with writer mode 4.
                val path =
                    org.slf4j.helpers.h_2.s(true) + "/" + UUID.randomUUID() + "/"

                if (SdkComponent.instance == null) {
                    if (SdkState.instance == null) {
                        SdkState.instance = SdkState()
                    }
                    val state = SdkState.instance!!
                    if (androidx.compose.runtime.t_2.i == null) {
                        androidx.compose.runtime.t_2.i = androidx.compose.runtime.t_2()
                    }
                    val holder = androidx.compose.runtime.t_2.i!!
                    SdkComponent.instance = SdkComponent(state, holder)
                }
                val component1 = SdkComponent.instance!!
                val versionHandler: Any = if (Build.VERSION.SDK_INT >= 33) CompatHandler(17) else LegacyHandler(17)
                val callbacks = com.google.android.material.button.f_2(versionHandler)
                val writer = SessionFileWriter(component1.fileStore(), callbacks)
                writer.mode = 4
                writer.write("", null, path)
                EventLogger.logInternal("createdCancelledSessionFile", null)
                return
            }


            // A skip request is consumed once: the flag is cleared and reset ends.
            if (SessionConfig.skipReset) {
                SessionConfig.skipReset = false
                return
            }
        } catch (bc0: Exception) {
            // Any failure in these steps is printed and swallowed, so the earlier reset steps
            // still stand.
            bc0.printStackTrace()
            SdkLog.root.javaClass
        }
    }

    /**
     * Receives a completed OkHttp response, converts it through the call's c, and delivers the
     * result to the callback's k. If conversion throws, the error goes to n instead.
     */
    override fun f(call: okhttp3.e_2, rawResponse: okhttp3.h0_2) {
        val callback = first as retrofit2.f_2
        val okHttpCall = second as retrofit2.r_2

        val response: retrofit2.k0_2 = try {
            okHttpCall.c(rawResponse)
        } catch (error: Throwable) {
            retrofit2.o.p(error)

            // A throw from the callback is caught and printed, so it never escapes into the HTTP
            // client's thread.
            try {
                callback.n(okHttpCall, error)
            } catch (callbackError: Throwable) {
                retrofit2.o.p(callbackError)
                callbackError.printStackTrace()
            }
            return
        }

        try {
            callback.k(okHttpCall, response)
        } catch (callbackError: Throwable) {
            retrofit2.o.p(callbackError)
            callbackError.printStackTrace()
        }
    }

    /**
     * Returns the type held in first.
     */
    override fun g(): Type {
        return first as Type
    }

    /**
     * Reads the strong LRU only. Bitmaps kept in the weak cache are not found here, so a miss
     * returns null.
     */
    override fun get(key: MemoryCache.Key): CacheValue? {
        val value = (second as BitmapLruCache).c(key) as CachedBitmap?
        return if (value != null) {
            CacheValue(value.bitmap, value.extras)
        } else {
            null
        }
    }

    /**
     * Returns traces of at most 1024 elements unchanged; longer traces pass through the strategies
     * and then the CompatHandler fallback.
     */
    override fun trim(elements: Array<StackTraceElement>): Array<StackTraceElement> {
        if (elements.size <= 1024) {
            return elements
        }

        val strategies = first as Array<StackTraceTrimmer>
        var trimmed = elements
        // Each strategy gets the untrimmed trace; the fallback trims whatever is still too long.
        for (i in 0 until 1) {
            val strategy = strategies[i]
            if (trimmed.size <= 1024) {
                break
            }
            trimmed = strategy.trim(elements)
        }
        // Example: a trace of 3000 elements that the strategy cuts to 1500 is still over 1024, so
        // the fallback trims it.
        if (trimmed.size > 1024) {
            return (second as CompatHandler).trim(trimmed)
        }
        return trimmed
    }

    /**
     * Without an executor in second, the call is returned as is. Otherwise it is wrapped so that
     * callbacks are posted to that executor.
     */
    override fun j(call: retrofit2.r_2): Any {
        val executor = second as Executor? ?: return call
        return retrofit2.k_2(executor, call)
    }

    /**
     * Posts success delivery to the executor held in second's a. The runnable is built with 9 here
     * and 10 in n, which separates the two paths.
     */
    override fun k(p0: retrofit2.c_2, p1: retrofit2.k0_2) {
        (second as retrofit2.k_2).a.execute(com.appsflyer.internal.b_2(
            this,
            first as retrofit2.f_2,
            p1,
            9
        ))
    }

    /**
     * Transport failure from OkHttp: the IOException goes to the callback's n with the stored
     * call, and callback throws are caught and printed.
     */
    override fun m(call: okhttp3.e_2, throwable: IOException) {
        try {
            (first as retrofit2.f_2).n(second as retrofit2.r_2, throwable)
        } catch (callbackError: Throwable) {
            retrofit2.o.p(callbackError)
            callbackError.printStackTrace()
        }
    }

    /**
     * Adds an entry to the event map, creating it first if second is null.
     */
    fun putEntry(key: String, value: String) {
        if (second == null) {
            second = HashMap<String, String>()
        }
        (second as HashMap<String, String>).put(key, value)
    }

    override fun n(p0: retrofit2.c_2, p1: Throwable) {
        (second as retrofit2.k_2).a.execute(com.appsflyer.internal.b_2(
            this,
            first as retrofit2.f_2,
            p1,
            10
        ))
    }

    /**
     * Level 40 and above calls h(-1). Levels 10 to 19 call h with half the current size, so a d of
     * 800 gives h(400). Every other level leaves the cache alone.
     */
    override fun trimMemory(level: Int) {
        if (level >= 40) {
            (second as BitmapLruCache).h(-1)
        } else if (level in 10 until 20) {
            val cache = second as BitmapLruCache
            val size = synchronized(cache.c) { cache.d }
            cache.h(size / 2)
        }
    }

    /**
     * Tag 6 prints the three slots, for example "SManager{ index:0 => a ; index:1 => b ; index:2
     * => c ;  }". Tag 10 prints the nine transform values and then the transform, and tag 27
     * prints the lower and upper bounds.
     */
    override fun toString(): String  = when (tag) {
        6 -> {
            val sb = StringBuilder()
            for (i in (second as Array<String>).indices) {
                sb.append("index:").append(i).append(" => ").append((second as Array<String>)[i])
                    .append(" ; ")
            }
            "SManager{ $sb }"
        }
        10 -> {
            var res = "[ "
            if ((first as Transform?) != null) {
                for (i in 0..8) {
                    res += "${(first as Transform).values[i]} "
                }
            }
            "$res] ${first as Transform?}"
        }
        27 -> {
            "Bounds{" + "lower=" + first + " upper=" + second + '}'
        }
        else -> super.toString()
    }

    @Throws(
        InterruptedException::class,
        ExecutionException::class,
        JSONException::class
    )
    /**
     * Fetches settings JSON by submitting work to the stored executor and blocking on get. If JSON
     * comes back, it caches it to a file, saves the instance identifier, publishes the parsed
     * settings and completes the pending result. The returned task is always complete with null.
     */
    override fun then(value: Any?): Task {
        val settingsJson = ((first as com.google.firebase.crashlytics.internal.concurrency.a_2).c.c
                as ExecutorService).submit(coil3.decode.t_2(4, this)).get() as JSONObject?
        var writer: FileWriter? = null
        // A null fetch skips caching and publishing entirely, and the pending result is not
        // completed here.
        if (settingsJson != null) {
            val controller = second as com.google.firebase.crashlytics.internal.settings.a_2
            val settings: SettingsData = controller.c.i(settingsJson)
            val expiresAt = settings.expiresAt
            val cacheFile = controller.e

            Log.isLoggable("FirebaseCrashlytics", 2)
            try {
                // expires_at is added to the JSON before it is written, so the cached copy carries
                // its own expiry.
                settingsJson.put("expires_at", expiresAt)
                writer = FileWriter(cacheFile.value as File)
                writer.write(settingsJson.toString())
                writer.flush()
            } catch (e: Exception) {
                Log.e("FirebaseCrashlytics", "Failed to cache settings", e)
            } finally {
                // The writer is closed in every case, even when the write failed or the writer was
                // never opened.
                CloseUtils.closeOrLog(writer, "Failed to close settings writer.")
            }
            settingsJson.toString()
            Log.isLoggable("FirebaseCrashlytics", 3)
            // The instance identifier is saved with apply, so the write happens asynchronously.
            val instanceIdentifier: String = controller.b.f
            val editor: SharedPreferences.Editor =
                controller.a.getSharedPreferences("com.google.firebase.crashlytics", 0).edit()
            editor.putString("existing_instance_identifier", instanceIdentifier)
            editor.apply()
            // The parsed settings are stored before the pending result is completed, so waiters
            // see them already in place.
            controller.h.set(settings)
            (controller.i.get() as ResultSource).trySetResult(settings)
        }
        return TaskResults.forResult(null)
    }


    /**
     * Wraps gesture coordinates under "cor" and the batch time relative to the timeline offset
     * under "at". That value is clamped at zero and rounded to three decimals.
     */
    @Throws(JSONException::class)
    fun buildGestureJson(batch: GestureBatch, array: JSONArray): JSONObject {
        val object_ = JSONObject()
        object_.put("cor", array)
        val at =
            batch.time - (first as TimelineRepository).timeOffset
        // Formatting with Locale.ENGLISH guarantees a dot as the decimal separator, so toFloat can
        // parse the text back. For a time of 12.34567 and an offset of 2.0, "at" is 10.346.
        object_.put(
            "at",
            String.format(
                Locale.ENGLISH,
                "%.3f",
                *arrayOf<Any?>(
                    java.lang.Float.valueOf(if (at >= 0.0f) at else 0.0f)
                )
            ).toFloat()
        )
        return object_
    }

    /**
     * Converts each gesture in the batch to a JSON array and appends it to the output. Gesture and
     * child times are shifted by the timeline offset and clamped at zero, in place, so a second
     * call on the same batch subtracts the offset again.
     */
    fun appendGestures(batch: GestureBatch, array: JSONArray) {
        for (gesture in batch.gestures as ArrayList<Gesture>) {
            val rotation = gesture.rotation
            var offset = (first as TimelineRepository).timeOffset
            // This negated form also turns a NaN offset into zero, not only a negative one.
            if (!(offset >= 0.0f)) {
                offset = 0.0f
            }
            val time = gesture.time - offset
            gesture.time = if (time < 0.0f) 0.0f else time
            for (subGesture in gesture.children as ArrayList<Gesture>) {
                val subTime = subGesture.time - offset
                subGesture.time = if (subTime < 0.0f) 0.0f else subTime
            }
            // Booleans are written as 1 or 0 to keep the array numeric.
            val isOrientationChange = if (gesture.orientationChanged) 1 else 0
            val shouldCapture = if (gesture.shouldCapture) 1 else 0
            val gestureObject = JSONArray()
            gestureObject.put(gesture.x)
            gestureObject.put(gesture.y)
            gestureObject.put(rotation)
            gestureObject.put(gesture.type)
            gestureObject.put(isOrientationChange)
            val gestureTime = gesture.time
            // Field order in each gesture array: x, y, rotation, type, orientation flag, time,
            // children, capture flag, target.
            gestureObject.put(
                String.format(
                    Locale.ENGLISH,
                    "%.3f",
                    *arrayOf<Any?>(
                        java.lang.Float.valueOf(if (gestureTime >= 0.0f) gestureTime else 0.0f)
                    )
                ).toFloat()
            )
            // Each child becomes an array of type, time, x and y; the child time was already
            // clamped above.
            val subGestureArray = JSONArray()
            for (subGesture in gesture.children as ArrayList<Gesture>) {
                val subGestureObject = JSONArray()
                subGestureObject.put(subGesture.type)
                subGestureObject.put(
                    String.format(
                        Locale.ENGLISH,
                        "%.3f",
                        *arrayOf<Any?>(
                            java.lang.Float.valueOf(
                                subGesture.time
                            )
                        )
                    ).toFloat()
                )
                subGestureObject.put(subGesture.x)
                subGestureObject.put(subGesture.y)
                subGestureArray.put(subGestureObject)
            }
            // Only gestures with a positive time or type 10 are appended. The later puts still
            // reach appended gestures, because the output holds a reference to the same array.
            if (gesture.time > 0.0f || gesture.type == 10) {
                gestureObject.put(subGestureArray)
                array.put(gestureObject)
            }
            gestureObject.put(shouldCapture)
            val targetInfo = gesture.target
            if (targetInfo != null) {
                gestureObject.put(targetInfo.toJson())
            } else {
                gestureObject.put(JSONObject())
            }
        }
    }

    /**
     * Writes the cipher's decrypt key and IV as JSON to metadata.json, replacing any earlier
     * content.
     */
    @Throws(
        IOException::class,
        JSONException::class
    )
    fun writeMetadata() {
        val jsonObject = JSONObject()
        val nativ = first as SessionCipher

        jsonObject.put("decryptKey", nativ.decryptKey())
        jsonObject.put("decryptiv", nativ.decryptIv())

        FileOutputStream(second as File).use {
            it.write(jsonObject.toString().toByteArray())
        }
    }

    /**
     * Copies all seven frame values into the single FrameInfo in first, which is reused rather
     * than allocated per call, and returns getCachedValue's result. Callers must not keep the
     * FrameInfo between calls.
     */
    fun updateAndGet(
        startFrame: Float,
        endFrame: Float,
        startValue: Any?,
        endValue: Any?,
        linearProgress: Float,
        interpolatedProgress: Float,
        overallProgress: Float
    ): Any? {
        (first as FrameInfo
                ).startFrame = startFrame
        (first as FrameInfo
                ).endFrame = endFrame
        (first as FrameInfo
                ).startValue = startValue
        (first as FrameInfo
                ).endValue = endValue
        (first as FrameInfo
                ).linearProgress = linearProgress
        (first as FrameInfo
                ).interpolatedProgress = interpolatedProgress
        (first as FrameInfo
                ).overallProgress = overallProgress
        return (this).getCachedValue(first as FrameInfo
        )
    }

    /**
     * Code 0 sends the payload to the listener through a TaskRunnable. Any other code sends the
     * error code through the viewpager2 runnable, and both run on the executor in second.
     */
    fun dispatchResult(result: OperationResult) {
        val errorCode = result.code
        val executor = second as retrofit2.e0_2
        val listener = first as ResultListener
        if (errorCode == 0) {
            executor.execute(TaskRunnable(7, listener, result.payload
            ))
        } else {
            executor.execute(androidx.viewpager2.widget.o(listener, errorCode, 5))
        }
    }

    /**
     * Returns the composition held in second as is.
     */
    fun getCachedValue(frameInfo: FrameInfo): Any? {
        return (second as com.airbnb.lottie.h0_2)
    }

    /**
     * Returns a new backend factory for name by reflection, or null if the name is unknown or
     * instantiation fails. The name-to-class map is built once from service metadata and then
     * reused.
     */
    fun findBackendFactory(name: String): CctBackendFactory? {
        // The map is built only while second is null, and the result is cached even when empty, so
        // a failed metadata read is not retried.
        if (second == null) {
            val context = first as Context
            var bundle: BaseBundle?
            try {
                val packageManager: PackageManager? = context.packageManager
                if (packageManager == null) {
                    Log.w("BackendRegistry", "Context has no PackageManager.")
                    bundle = null
                } else {
                    // 128 is PackageManager.GET_META_DATA, which is needed for metaData to be
                    // populated.
                    val serviceInfo = packageManager.getServiceInfo(
                        ComponentName(context, TransportBackendDiscovery::class.java),
                        128
                    )
                    if (serviceInfo != null) {
                        bundle = serviceInfo.metaData
                    } else {
                        Log.w("BackendRegistry", "TransportBackendDiscovery has no service info.")
                        bundle = null
                    }
                }
            } catch (e: PackageManager.NameNotFoundException) {
                Log.w("BackendRegistry", "Application info not found.")
                bundle = null
            }
            val registry: Map<*, *>
            if (bundle == null) {
                Log.w("BackendRegistry", "Could not retrieve metadata, returning empty list of transport backends.")
                registry = Collections.EMPTY_MAP
            } else {
                val backends = HashMap<String, String>()
                // Only string values under keys starting with "backend:" count; other keys are
                // ignored.
                for (key in bundle.keySet()) {
                    val value = bundle.get(key)
                    if (value is String && key.startsWith("backend:")) {
                        for (part in value.split(",")) {
                            val trimmed = part.trim { it <= ' ' }
                            if (!trimmed.isEmpty()) {
                                // The class name is the key after its 8-character prefix. Key
                                // "backend:pkg.Factory" with value "alpha, beta" maps both alpha
                                // and beta to pkg.Factory; blank parts are skipped.
                                backends.put(trimmed, key.substring(8))
                            }
                        }
                    }
                }
                registry = backends
            }
            second = registry
        }
        val className = (second as Map<*, *>)[name] as String?

        return if (className == null) {
            null
        } else {
            try {
                // Requires a public no-argument constructor. The listed reflection failures are
                // logged and turned into null.
                Class.forName(className).asSubclass(CctBackendFactory::class.java)
                    .getDeclaredConstructor().newInstance()
            } catch (e: ClassNotFoundException) {
                Log.w("BackendRegistry", "Class $className is not found.", e)
                null
            } catch (e: IllegalAccessException) {
                Log.w("BackendRegistry", "Could not instantiate $className.", e)
                null
            } catch (e: InstantiationException) {
                Log.w("BackendRegistry", "Could not instantiate $className.", e)
                null
            } catch (e: NoSuchMethodException) {
                Log.w("BackendRegistry", "Could not instantiate $className", e)
                null
            } catch (e: InvocationTargetException) {
                Log.w("BackendRegistry", "Could not instantiate $className", e)
                null
            }
        }
    }

    /**
     * Builds a RolloutsState from fetched rollout metadata, with one assignment per entry and the
     * fetch time as the template version. The parameter value comes from the active cache in
     * first, then the defaults cache in second, and otherwise is an empty string.
     */
    @Throws(FirebaseRemoteConfigClientException::class)
    fun parseRollouts(container: ConfigContainer): RolloutsState {
        val metadataArray: JSONArray = container.rolloutMetadata
        val fetchedConfigsTimestampMillis: Long = container.fetchTime
        val rollouts = HashSet<RolloutAssignment>()
        var i = 0
        while (i < metadataArray.length()) {
            try {
                val rolloutObject: JSONObject = metadataArray.getJSONObject(i)
                val rolloutId = rolloutObject.getString("rolloutId")
                val affectedParameterKeys: JSONArray =
                    rolloutObject.getJSONArray("affectedParameterKeys")
                // Only the first affected key is used; extra keys only produce a warning.
                if (affectedParameterKeys.length() > 1) {
                    Log.w(
                        "FirebaseRemoteConfig",
                        String.format(
                            "Rollout has multiple affected parameter keys.Only the first key will be included in RolloutsState. rolloutId: %s, affectedParameterKeys: %s",
                            rolloutId,
                            affectedParameterKeys
                        )
                    )
                }
                // An empty key array gives an empty parameter key, not an exception.
                val affectedParameterKey = affectedParameterKeys.optString(0, "")
                val activeContainer = (first as ConfigCacheClient).cachedContainer()
                var defaultsValue: String? = null
                var activeParametersCachedValues: String?
                if (activeContainer != null) {
                    activeParametersCachedValues = try {
                        activeContainer.configs.getString(affectedParameterKey)
                    } catch (e: JSONException) {
                        null
                    }
                } else {
                    activeParametersCachedValues = null
                }
                // Example: if the active config lacks the key and the defaults have x, the value
                // is x; if neither has it, the value is "".
                if (activeParametersCachedValues == null) {
                    val defaultsContainer = (second as ConfigCacheClient).cachedContainer()
                    if (defaultsContainer != null) {
                        try {
                            defaultsValue = defaultsContainer.configs.getString(affectedParameterKey)
                        } catch (e: JSONException) {
                        }
                    }
                    activeParametersCachedValues = defaultsValue ?: ""
                }
                val schemaVersion = RolloutAssignment.schemaVersion
                val builder = RolloutAssignmentBuilder()
                if (rolloutId == null) {
                    throw NullPointerException("Null rolloutId")
                }
                builder.rolloutId = rolloutId
                val variantId = rolloutObject.getString("variantId")
                if (variantId == null) {
                    throw NullPointerException("Null variantId")
                }
                builder.variantId = variantId
                if (affectedParameterKey == null) {
                    throw NullPointerException("Null parameterKey")
                }
                builder.parameterKey = affectedParameterKey
                builder.parameterValue = activeParametersCachedValues
                builder.templateVersion = fetchedConfigsTimestampMillis
                builder.setFlags = builder.setFlags or 1
                rollouts.add(builder.build())
                i++
            } catch (ex: JSONException) {
                // Any JSON error in any entry aborts the whole parse, so no partial state is
                // returned.
                throw FirebaseRemoteConfigClientException(
                    "Exception parsing rollouts metadata to create RolloutsState.",
                    ex
                )
            }
        }
        return RolloutsState(rollouts)
    }


}
