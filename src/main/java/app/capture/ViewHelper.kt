/*
 * Gathers what a screen capture needs from the live view hierarchy: on-screen rectangles of
 * tracked views under a configured parent, password fields (and, when asked, every EditText) to
 * mask, and per-view state for recorded screen actions. collectSensitiveViews walks a ViewGroup
 * recursively and returns its findings in a SavedStateProperty, while getVisibleRects turns the
 * weak references held by TrackedView entries into RectF values in window or screen coordinates.
 * The companion methods that need session state share one PerfMonitor, created on first use by
 * requirePerfMonitor together with the ConfigStore and t_2 instances it is built from. Fragment
 * callbacks and gesture detectors are read from that shared PerfMonitor.
 */
package app.capture

import android.app.Activity
import android.graphics.Rect
import android.graphics.RectF
import android.text.InputType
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
import bg.ConfigStore
import app.reflect.ListenerReflect
import app.session.FragmentCallback
import app.session.Logger
import app.session.PerfMonitor
import app.state.SavedStateProperty
import app.tracking.HideConfig
import app.tracking.ScreenActionContent
import app.tracking.TrackedView
import java.lang.ref.WeakReference
import org.json.JSONArray
import org.json.JSONObject

/**
 * Holds a tag value; the helper logic lives in the companion object, and getVisibleRects is the
 * only instance method.
 */
class ViewHelper(@JvmField val tag: Int, marker: Byte) {

    constructor(value: Int) : this(25, 0)

    /**
     * Returns one RectF per tracked view that is still referenced, visible, shown, attached and
     * has a non-empty visible area, in the order of views; cleared references and views outside
     * hideConfig.parentView are skipped.
     */
    fun getVisibleRects(hideConfig: HideConfig, views: ArrayList<TrackedView>): ArrayList<RectF> {
        val result = ArrayList<RectF>()

        for (trackedView in views) {
            val view = trackedView.viewRef.get()
            val scope = hideConfig.parentView

            if (view != null && view.visibility == View.VISIBLE && view.isShown) {
                val parent = hideConfig.parentView

                // Only views placed somewhere under the configured parent view are collected
                var ancestor: ViewParent? = view.parent
                // The walk starts at the direct parent, so a view that is itself the configured
                // parent never matches; it ends at the first match or at the root.
                while (ancestor != null) {
                    if (ancestor == parent) {
                        if (view.isAttachedToWindow) {
                            val visibleRect = Rect()
                            val isVisible = view.getGlobalVisibleRect(visibleRect)
                            // getGlobalVisibleRect only decides whether the view is included; the
                            // rectangle added uses the view's full width and height, not its
                            // clipped visible part.
                            if (isVisible && !visibleRect.isEmpty) {
                                val window = IntArray(2)
                                val screen = IntArray(2)
                                view.getLocationInWindow(window)
                                view.getLocationOnScreen(screen)
                                val ux = view.width.toFloat()
                                val uy = view.height.toFloat()
                                // Coordinates type 2 selects the screen position and any other
                                // type the window position; e.g. a 100x50 view at (10, 20) gives
                                // RectF(10, 20, 110, 70).
                                val x = if (hideConfig.coordinates.type == 2) screen[0].toFloat() else window[0].toFloat()
                                val y = if (hideConfig.coordinates.type == 2) screen[1].toFloat() else window[1].toFloat()
                                val x2 = x + ux
                                val y2 = y + uy
                                result.add(RectF(x, y, x2, y2))
                            }
                        }
                        // Once the configured parent is found the walk stops, whether or not a
                        // rectangle was added.
                        break
                    }
                    ancestor = ancestor.parent
                }
            }
        }

        return result
    }

    companion object {
        /**
         * Built through the one-argument constructor, so its tag is 25.
         */
        @JvmField
        val DEFAULT = ViewHelper(255)

        // Lazily creates the shared session instance
        private fun requirePerfMonitor(): PerfMonitor {
            // ConfigStore and t_2 instances are created first if missing, because PerfMonitor is
            // constructed from them; once PerfMonitor.instance is set, later calls return it
            // without touching the other two.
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

        /**
         * childFragmentManager throws IllegalStateException when the fragment is not attached to a
         * host; that case is logged with the call site and the exception message, and null is
         * returned, so callers must handle null.
         */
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

        /**
         * Recursively scans viewGroup and returns a SavedStateProperty holding new TrackedViews to
         * mask, entries of currentSensitiveTrackedViews whose view is gone, and a WebView
         * reference if one was found.
         */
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

            // Entries whose view has been garbage collected are only reported for removal; the
            // caller's list is left unchanged here.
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

                // WebView is a ViewGroup, so it is both recorded and recursed into.
                if (child is ViewGroup) {
                    if (child is WebView) {
                        weakReference = WeakReference(child)
                    }

                    val result = collectSensitiveViews(child, screenName, currentSensitiveTrackedViews, maskEditTexts)
                    sensitiveViewsToHide.addAll(result.sensitiveViewsToHide as ArrayList<TrackedView>)
                    viewsToRemove.addAll(result.sensitiveViewsToRemove as Collection<TrackedView>)

                    // A WebView that is a direct child always replaces the reference, while one
                    // found deeper is taken only if none is set yet, so a direct WebView child
                    // seen later overrides a nested one.
                    if (weakReference == null) {
                        weakReference = result.viewReference as WeakReference<View>?
                    }
                } else if (child != null && child is TextView) {
                    val isReported =
                        currentSensitiveTrackedViews.firstOrNull { it.viewRef.get() == child } != null
                    if (isReported) continue

                    val inputType = child.inputType
                    val isEditText = child is EditText && maskEditTexts

                    // A password field of any kind is sensitive, alongside any EditText when
                    // maskEditTexts is set.
                    if (isEditText || isPasswordInputType(inputType)) {
                        // New entries carry the current screenName and reach the caller's list
                        // only through the returned property.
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

        /** A text, web or numeric password input type, whatever flags it carries besides. */
        @JvmStatic
        fun isPasswordInputType(inputType: Int): Boolean {
            // The masks split off the class and variation; e.g. TYPE_CLASS_TEXT with
            // TYPE_TEXT_VARIATION_PASSWORD (0x81) gives class 0x1 and variation 0x80, which
            // matches, and a TYPE_NULL class with a password variation also matches.
            val inputClass = inputType and InputType.TYPE_MASK_CLASS
            val variation = inputType and InputType.TYPE_MASK_VARIATION
            return (inputClass == InputType.TYPE_NULL || inputClass == InputType.TYPE_CLASS_TEXT) &&
                (variation == InputType.TYPE_TEXT_VARIATION_PASSWORD || variation == InputType.TYPE_TEXT_VARIATION_WEB_PASSWORD) ||
                inputClass == InputType.TYPE_CLASS_NUMBER && variation == InputType.TYPE_NUMBER_VARIATION_PASSWORD
        }

        /**
         * Lists up to four ancestor class names of klass, leaving out its direct superclass and
         * the topmost class; e.g. for C extends B extends A extends Object, the chain [B, A,
         * Object] becomes [A].
         */
        @JvmStatic
        fun getSuperclassNames(klass: Class<*>): JSONArray {
            var current: Class<*> = klass
            val chain = ArrayList<Class<*>>()

            while (current.superclass != null) {
                current = current.superclass
                chain.add(current)
            }

            chain.removeAt(0)
            if (chain.isNotEmpty()) {
                chain.removeAt(chain.size - 1)
            }

            val result = JSONArray()
            for ((index, cls) in chain.withIndex()) {
                // Only the four nearest remaining ancestors are kept, starting from the one
                // closest to klass.
                if (index >= 4) break
                result.put(cls.name)
            }

            return result
        }

        /**
         * Registers the shared fragment lifecycle callback only when the remote config enables
         * capture and the settings enable fragment tracking.
         */
        @JvmStatic
        fun attachFragmentCallbacks(activity: Activity) {
            val perfMonitor = requirePerfMonitor()
            val fragmentTrackingEnabled = perfMonitor.settings.fragmentTracking

            if (requirePerfMonitor().remoteConfig.captureEnabled && fragmentTrackingEnabled) {
                // Fragment tracking is skipped if the activity is not a FragmentActivity.
                val fm = (activity as? FragmentActivity)?.supportFragmentManager ?: return
                val pm = requirePerfMonitor()
                // The callback is created once and stored on PerfMonitor, so every activity
                // registers the same instance.
                if (pm.fragmentCallback == null) {
                    val cb = FragmentCallback(pm.recorder)
                    pm.fragmentCallback = cb
                }
                val fragmentCallback = pm.fragmentCallback!!
                // Passing true makes the callback also receive events for child fragments nested
                // under this manager.
                fm.registerFragmentLifecycleCallbacks(fragmentCallback, true)
            }
        }

        /**
         * Feeds one touch event to both gesture detectors held by PerfMonitor, the plain gesture
         * detector first, and skips whichever one is not set.
         */
        @JvmStatic
        fun forwardTouchEvent(event: MotionEvent) {
            val config = requirePerfMonitor().gestures
            val gestureDetector: GestureDetector? = config.gestureDetector
            val scaleGestureDetector: ScaleGestureDetector? = config.scaleGestureDetector
            gestureDetector?.onTouchEvent(event)
            scaleGestureDetector?.onTouchEvent(event)
        }

        /**
         * Fills screenActionContent with the state of the touched view; the first matching type
         * wins, so the order of checks decides which value is kept, and an EditText gets a text
         * listener instead of an immediate value.
         */
        @JvmStatic
        fun collectViewState(view: View, screenActionContent: ScreenActionContent) {
            if (view is EditText) {
                view.addTextChangedListener(m2_2(3, screenActionContent))
            } else if (view is CompoundButton) {
                // CompoundButton covers check boxes, switches and toggle buttons, which are
                // recorded as "on" or "off".
                screenActionContent.value = if (view.isChecked) "on" else "off"
            } else if (view is SeekBar) {
                screenActionContent.value = view.progress.toString()
            } else if (view is ImageView) {
                // ImageButton is an ImageView too, so its content description is reported under
                // "content_desc"; a null description is passed on as it is.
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

                // Scroll offsets are added only when the group can scroll in at least one
                // direction, so a group whose content fits records nothing.
                if (canScrollDown || canScrollUp || canScrollLeft || canScrollRight) {
                    screenActionContent.addValue(view.scrollX, "scroll_x")
                    screenActionContent.addValue(view.scrollY, "scroll_y")
                }
            }
        }
    }
}
