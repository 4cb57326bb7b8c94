package app.capture

import android.app.Activity
import android.graphics.Rect
import android.graphics.RectF
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.View
import android.view.ViewGroup
import android.view.ViewParent
import android.webkit.WebView
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView
import androidx.appcompat.widget.m2_2
import androidx.compose.runtime.t_2
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import app.config.ConfigStore
import app.extras.ConfigSource
import app.http.HttpResponse
import app.links.LinkFinder
import app.links.LinkSpan
import app.reflect.ListenerReflect
import app.remote.ConfigFactory
import app.remote.RetryPolicy
import app.remote.SettingsConfig
import app.retry.Backoff
import app.sdk.SdkSettings
import app.session.FragmentCallback
import app.session.Logger
import app.session.PerfMonitor
import app.state.SavedStateProperty
import app.tracking.HideConfig
import app.tracking.ScreenActionContent
import app.tracking.TrackedView
import com.google.android.gms.internal.measurement.c7_2
import com.google.android.gms.internal.measurement.d7_2
import com.google.android.gms.internal.measurement.e7_2
import com.google.android.gms.internal.measurement.f7_2
import com.google.android.gms.internal.measurement.h8
import com.google.android.gms.internal.measurement.j8_2
import com.google.android.gms.internal.measurement.q6_2
import com.google.android.gms.internal.measurement.s6_2
import java.io.IOException
import java.lang.ref.WeakReference
import java.net.HttpURLConnection
import java.net.URL
import org.json.JSONArray
import org.json.JSONObject
import org.nibor.autolink.LinkType

class ViewHelper(@JvmField val tag: Int, marker: Byte) :
    MessageStatus,
    ConfigFactory<SettingsConfig, SdkSettings>,
    LinkFinder,
    ConfigSource {

    constructor(value: Int) : this(25, 0)

    constructor(viewHierarchyChecker: ViewHierarchyChecker) : this(20, 0)

    // Each tag selects one measurement flag value
    override fun getFlagValue(): Any? = when (tag) {
        0 -> {
            (q6_2.b.get() as s6_2).javaClass
            s6_2.i.a() as Long
        }
        1 -> {
            (q6_2.b.get() as s6_2).javaClass
            s6_2.T.a() as String?
        }
        2 -> {
            (q6_2.b.get() as s6_2).javaClass
            s6_2.R.a() as Long
        }
        3 -> {
            (q6_2.b.get() as s6_2).javaClass
            (s6_2.b0.a() as Long).toInt()
        }
        4 -> {
            (q6_2.b.get() as s6_2).javaClass
            s6_2.c.a() as Boolean
        }
        5 -> {
            (d7_2.b.get() as f7_2).javaClass
            f7_2.a.a() as Boolean
        }
        6 -> {
            (d7_2.b.get() as f7_2).javaClass
            f7_2.c.a() as Boolean
        }
        7 -> {
            (q6_2.b.get() as s6_2).javaClass
            (s6_2.j0.a() as Long).toInt()
        }
        8 -> {
            (c7_2.b.get() as e7_2).javaClass
            e7_2.a.a() as Boolean
        }
        9 -> {
            (h8.b.get() as j8_2).javaClass
            j8_2.c.a() as Boolean
        }
        10 -> {
            (h8.b.get() as j8_2).javaClass
            j8_2.e.a() as Boolean
        }
        else -> {
            (q6_2.b.get() as s6_2).javaClass
            (s6_2.a0.a() as Long).toInt()
        }
    }

    override fun parseConfig(settings: SdkSettings, body: JSONObject?): SettingsConfig =
        createConfig(settings)

    fun getVisibleRects(hideConfig: HideConfig, views: ArrayList<TrackedView>): ArrayList<RectF> {
        val result = ArrayList<RectF>()

        for (trackedView in views) {
            val view = trackedView.viewRef.get()
            val scope = hideConfig.parentView

            if (view != null && view.visibility == View.VISIBLE && view.isShown) {
                val parent = hideConfig.parentView

                // Only views placed somewhere under the configured parent view are collected
                var ancestor: ViewParent? = view.parent
                // Walks up from the view's parent. The rect is added only when
                // hideConfig.parentView is found among the ancestors and the view is attached and
                // has a non-empty visible area. The walk stops at the first match.
                while (ancestor != null) {
                    if (ancestor == parent) {
                        if (view.isAttachedToWindow) {
                            val visibleRect = Rect()
                            val isVisible = view.getGlobalVisibleRect(visibleRect)
                            if (isVisible && !visibleRect.isEmpty) {
                                val window = IntArray(2)
                                val screen = IntArray(2)
                                view.getLocationInWindow(window)
                                view.getLocationOnScreen(screen)
                                val ux = view.width.toFloat()
                                val uy = view.height.toFloat()
                                // When the coordinate type is 2, screen coordinates are used; any
                                // other type uses window coordinates. The rect always spans the
                                // view's full width and height, not only the clipped visible part.
                                val x = if (hideConfig.coordinates.type == 2) screen[0].toFloat() else window[0].toFloat()
                                val y = if (hideConfig.coordinates.type == 2) screen[1].toFloat() else window[1].toFloat()
                                val x2 = x + ux
                                val y2 = y + uy
                                result.add(RectF(x, y, x2, y2))
                            }
                        }
                        break
                    }
                    ancestor = ancestor.parent
                }
            }
        }

        return result
    }

    companion object {
        @JvmField
        val DEFAULT = ViewHelper(255)

        // Lazily creates the shared session instance
        private fun requirePerfMonitor(): PerfMonitor {
            if (PerfMonitor.instance == null) {
                if (ConfigStore.instance == null) {
                    ConfigStore.instance = ConfigStore()
                }
                val configStore = ConfigStore.instance!!
                if (t_2.i == null) {
                    t_2.i = t_2()
                }
                val timeSource = t_2.i!!
                PerfMonitor.instance = PerfMonitor(configStore, timeSource)
            }
            return PerfMonitor.instance!!
        }

        @JvmStatic
        fun getChildFragmentManagerSafe(fragment: Fragment): FragmentManager? = try {
            fragment.childFragmentManager
        } catch (e: IllegalStateException) {
            val eventAttributes = HashMap<String, String?>()
            val format = "[ #event# ]".replace("#event#", "EXCEPTION")
            eventAttributes["site_of_error"] = "UXCamFragmentDataBuilder::getChildFragmentManager()"
            eventAttributes["reason"] = e.message
            Logger.logEvent(format, eventAttributes)
            null
        }

        @JvmStatic
        fun collectSensitiveViews(
            viewGroup: ViewGroup,
            screenName: String?,
            currentSensitiveTrackedViews: ArrayList<TrackedView>,
            maskEditTexts: Boolean,
        ): SavedStateProperty {
            val sensitiveViewsToHide = ArrayList<TrackedView>()
            val viewsToRemove = ArrayList<TrackedView>()
            val referenceToBeRemoved = ArrayList<TrackedView>()

            // Tracked views whose referents were collected by the GC are reported for removal.
            for (trackedView in currentSensitiveTrackedViews) {
                if (trackedView.viewRef.get() == null) {
                    referenceToBeRemoved.add(trackedView)
                }
            }

            viewsToRemove.addAll(referenceToBeRemoved)

            val childCount = viewGroup.childCount
            var weakReference: WeakReference<View>? = null

            for (i in 0 until childCount) {
                val child = viewGroup.getChildAt(i)

                // A WebView is a ViewGroup, so it is recorded and then also searched recursively.
                if (child is ViewGroup) {
                    if (child is WebView) {
                        weakReference = WeakReference(child)
                    }

                    val result = collectSensitiveViews(child, screenName, currentSensitiveTrackedViews, maskEditTexts)
                    sensitiveViewsToHide.addAll(result.sensitiveViewsToHide as ArrayList<TrackedView>)
                    viewsToRemove.addAll(result.sensitiveViewsToRemove as Collection<TrackedView>)

                    // Keeps the first WebView found, either a direct child or one returned by a
                    // nested group. Later ones do not replace it.
                    if (weakReference == null) {
                        weakReference = result.viewReference as WeakReference<View>?
                    }
                } else if (child != null && child is TextView) {
                    val isReported =
                        currentSensitiveTrackedViews.firstOrNull { it.viewRef.get() == child } != null
                    // Text views that are already tracked are skipped, so the same view is never
                    // added twice.
                    if (isReported) continue

                    val inputType = child.inputType
                    val isEditText = child is EditText && maskEditTexts

                    // 128 and 129 are the input type values checked to mark a text field as
                    // sensitive, alongside any EditText when maskEditTexts is set.
                    if (isEditText || inputType == 128 || inputType == 129) {
                        val trackedView = TrackedView(false)
                        trackedView.viewRef = WeakReference(child)
                        trackedView.sensitive = true
                        trackedView.screenName = screenName
                        sensitiveViewsToHide.add(trackedView)
                    }
                }
            }

            return SavedStateProperty(sensitiveViewsToHide, viewsToRemove, weakReference, 24, false)
        }

        @JvmStatic
        fun getSuperclassNames(klass: Class<*>): JSONArray {
            var current: Class<*> = klass
            val chain = ArrayList<Class<*>>()

            while (current.superclass != null) {
                current = current.superclass
                chain.add(current)
            }

            // The chain starts at klass's direct superclass. The first entry is dropped, then the
            // last, which is Object for any class. At most the next 4 names are returned. If klass
            // has no superclass, chain is empty and removeAt(0) throws.
            chain.removeAt(0)
            if (chain.isNotEmpty()) {
                chain.removeAt(chain.size - 1)
            }

            val result = JSONArray()
            for ((index, cls) in chain.withIndex()) {
                if (index >= 4) break
                result.put(cls.name)
            }

            return result
        }

        @JvmStatic
        fun attachFragmentCallbacks(activity: Activity) {
            val perfMonitor = requirePerfMonitor()
            val fragmentTrackingEnabled = perfMonitor.settings.fragmentTracking

            if (requirePerfMonitor().remoteConfig.captureEnabled && fragmentTrackingEnabled) {
                // Throws ClassCastException if the activity is not a FragmentActivity.
                val fm = (activity as FragmentActivity).supportFragmentManager
                val pm = requirePerfMonitor()
                if (pm.fragmentCallback == null) {
                    val cb = FragmentCallback(pm.recorder)
                    pm.fragmentCallback = cb
                }
                val fragmentCallback = pm.fragmentCallback!!
                // The callback is created once and stored on PerfMonitor, so later activities
                // reuse the same instance. The true flag also covers nested child fragments.
                fm.registerFragmentLifecycleCallbacks(fragmentCallback, true)
            }
        }

        @JvmStatic
        fun forwardTouchEvent(event: MotionEvent) {
            val config = requirePerfMonitor().gestures
            val gestureDetector: GestureDetector? = config.gestureDetector
            val scaleGestureDetector: ScaleGestureDetector? = config.scaleGestureDetector
            gestureDetector?.onTouchEvent(event)
            scaleGestureDetector?.onTouchEvent(event)
        }

        @JvmStatic
        fun collectViewState(view: View, screenActionContent: ScreenActionContent) {
            if (view is EditText) {
                // The EditText value is filled by the listener as text changes, not read now.
                view.addTextChangedListener(m2_2(3, screenActionContent))
            } else if (view is CompoundButton) {
                screenActionContent.value = if (view.isChecked) "on" else "off"
            } else if (view is SeekBar) {
                screenActionContent.value = view.progress.toString()
            } else if (view is ImageView) {
                val contentDescription = (view as View).contentDescription
                screenActionContent.addValue(contentDescription, "content_desc")
            } else if (view is ViewGroup) {
                val scrollableViews = ArrayList<Any?>()
                val globalVisibleBounds = Rect()
                Rect()
                view.getGlobalVisibleRect(globalVisibleBounds)

                val isEnabled = view.isEnabled
                val isClickable = view.isClickable
                val canScrollDown = view.canScrollVertically(1)
                val canScrollUp = view.canScrollVertically(-1)
                val canScrollLeft = view.canScrollHorizontally(-1)
                val canScrollRight = view.canScrollHorizontally(1)

                when (view as View) {
                    is CompoundButton -> {
                        ListenerReflect.readListenerField(view, "mOnCheckedChangeListener")
                    }
                    is SeekBar -> {
                        ListenerReflect.readListenerField(view, "mOnSeekBarChangeListener")
                    }
                    else -> {
                        view.hasOnClickListeners()
                    }
                }

                val isScrollContainer = view.isScrollContainer
                WeakReference(view)

                // Scroll offsets are recorded only when the group can scroll in at least one
                // direction.
                if (canScrollDown || canScrollUp || canScrollLeft || canScrollRight) {
                    screenActionContent.addValue(view.scrollX, "scroll_x")
                    screenActionContent.addValue(view.scrollY, "scroll_y")
                }
            }
        }

        @JvmStatic
        fun interpolateScale(scale: Float, xPoints: FloatArray, yPoints: FloatArray): Float {
            val absScale = Math.abs(scale)
            val sign = Math.signum(scale)

            // binarySearch needs xPoints sorted ascending, and yPoints must have the same length.
            // A hit returns that y value directly, with the sign of scale put back.
            val index = xPoints.binarySearch(absScale)
            if (index >= 0) {
                return yPoints[index] * sign
            }

            // Decodes the insertion point from binarySearch: the index of the first x above
            // absScale.
            val interpolationIndex = -index - 1
            val startIndex: Int
            val x1: Float
            val endIndex: Int
            val y1: Float
            val y0: Float
            val y2: Float

            // Above the last x point, the value is extrapolated along the line from the origin
            // through the last point. For last point (2, 4) and scale -3, the result is -6. A zero
            // last x returns 0 so there is no division by zero.
            if (interpolationIndex - 1 >= xPoints.size - 1) {
                startIndex = xPoints.size - 1
                val upperXPoint = xPoints[startIndex]
                val upperYPoint = yPoints[startIndex]
                if (upperXPoint == 0.0f) {
                    return 0.0f
                }
                return (upperYPoint / upperXPoint) * scale
            }

            // Below the first x point, the value is interpolated from (0, 0) to the first point.
            // Here y0 holds the upper x value and y2 the upper y value.
            if (interpolationIndex - 1 == -1) {
                y0 = xPoints[0]
                y2 = yPoints[0]
                x1 = 0.0f
                y1 = 0.0f
            } else {
                endIndex = interpolationIndex - 1
                val endX = xPoints[endIndex]
                x1 = endX
                val endY = xPoints[interpolationIndex]
                val endP = yPoints[endIndex]
                y0 = endY
                y1 = endP
                y2 = yPoints[interpolationIndex]
            }

            // Equal x bounds give t = 0, which avoids dividing by zero. t is clamped to [0, 1] on
            // the next line. For x in [1, 3] mapping to y in [10, 30] and absScale 2, t is 0.5 and
            // the result is 20.
            val t = if (x1 == y0) 0.0f else (absScale - x1) / (y0 - x1)
            val interpolatedValue = y1 + (Math.max(0.0f, Math.min(1.0f, t)) * (y2 - y1))
            return interpolatedValue * sign
        }

        @JvmStatic
        fun createConfig(settings: SdkSettings): SettingsConfig {
            val backOff = Backoff(8, 4)
            val retryPolicy = RetryPolicy(true, false, false)
            // The config expires one hour after it is created.
            val expiry = System.currentTimeMillis() + 3_600_000L
            return SettingsConfig(expiry, backOff, retryPolicy, 10.0, 1.2, 60)
        }

        @JvmStatic
        @Throws(IOException::class)
        fun openGetConnection(url: String): HttpResponse {
            val connection = URL(url).openConnection() as HttpURLConnection
            connection.requestMethod = "GET"
            connection.connect()
            return HttpResponse(connection)
        }
    }

    // Scans backwards for the local part, then forwards for the domain
    override fun findEmailLink(text: CharSequence, startIndex: Int, endIndex: Int): LinkSpan? {
        var localPartStart = -1
        // Starts as true so a '.' right before the '@' ends the scan. Two dots in a row also end
        // it, so the local part never ends with or holds ".." next to the '@'.
        var previousWasDot = true
        for (i in (startIndex - 1) downTo endIndex) {
            val c = text[i]
            val isLocalPartChar = when (c) {
                in 'A'..'Z', in 'a'..'z', in '0'..'9' -> true
                '!', '#', '$', '%', '&', '\'', '*', '+', '-', '/', '=', '?', '^', '_', '`', '{', '|', '}', '~' -> true
                else -> c >= '\u0080'
            }
            if (isLocalPartChar) {
                localPartStart = i
                previousWasDot = false
            } else if (c == '.' && !previousWasDot) {
                previousWasDot = true
            } else {
                break
            }
        }
        // No local-part character directly before the '@' means no email here.
        if (localPartStart == -1) return null

        var domainEnd = -1
        var firstDot = -1
        // inSegment means the next character must start a domain label, so a label cannot start
        // with '.' or '-'.
        var inSegment = true
        var hasDomainEnd = false
        for (i in startIndex + 1 until text.length) {
            val c = text[i]
            val isDomainChar = c in 'A'..'Z' || c in 'a'..'z' || c in '0'..'9' || c >= '\u0080'
            if (inSegment) {
                if (!isDomainChar) break
                domainEnd = i
                inSegment = false
                hasDomainEnd = true
            } else if (c == '.') {
                // hasDomainEnd is false right after a '-', so a label ending in '-' stops the
                // domain before that dot.
                if (!hasDomainEnd) break
                inSegment = true
                if (firstDot == -1) firstDot = i
            } else if (c == '-') {
                // A '-' is not a valid end, so domainEnd stays on the last letter or digit. For
                // "a@b-" the span ends at "b".
                hasDomainEnd = false
            } else if (isDomainChar) {
                domainEnd = i
                hasDomainEnd = true
            } else {
                break
            }
        }
        if (firstDot == -1 || firstDot > domainEnd) domainEnd = -1
        return if (domainEnd == -1) null else LinkSpan(LinkType.EMAIL, localPartStart, domainEnd + 1)
    }
}
