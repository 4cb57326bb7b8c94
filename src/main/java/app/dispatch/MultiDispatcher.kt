/*
 * A single class implements many unrelated callback interfaces; each constructor sets a `kind` tag
 * and a `delegate`, and each method casts `delegate` to the one type it needs. A method therefore
 * works only on instances built by the matching constructor. The paths include building image
 * memory-cache keys and reading the cache with size checks, a key-to-scope map that holds either
 * one value or a set, and a datastore state flow updated by compare-and-set. Others cover
 * animation arcs built per segment, pointer events that keep each pointer's previous data between
 * calls, menu and inset callbacks, and billing results.
 */
package app.dispatch

import android.content.ClipDescription
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.view.View
import androidx.collection.MutableScatterMap
import androidx.compose.ui.platform.AndroidComposeView
import androidx.lifecycle.ViewModelStore
import coil3.size.Precision
import coil3.size.Scale
import com.android.billingclient.api.ProxyBillingActivityV2
import com.elvalia.acquisitionlib.AcquisitionUtils
import java.util.ArrayList
import java.util.HashSet
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Only `b` and `a` branch on `kind`; every other method trusts `delegate` blindly, so calling it
 * on an instance built for another purpose throws on the cast.
 */
class MultiDispatcher : y1.v_2, androidx.appcompat.widget.p_2, androidx.compose.animation.core.n,
    androidx.compose.foundation.gestures.snapping.b_2, androidx.compose.ui.graphics.z_2, z4.o, u6.f_2, q1.a_2,
    y4.t_2 {
    /**
     * Set once per constructor; `b` and `a` treat 4 specially and send every other value down the
     * presenter path.
     */
    @JvmField
    val kind: Int
    @JvmField
    var delegate: Any? = null
    companion object {
        @Volatile
        @JvmField
        var instanceRef: MultiDispatcher? = null
    }

    /**
     * Kind 1; on API level 25 and above the delegate is an `a5.h_2`, below that a `c_2` that takes
     * an extra argument 2.
     */
    constructor(field0: Uri, field1: ClipDescription, field2: Uri) {
        this.kind = 1
        this.delegate = if (Build.VERSION.SDK_INT >= 25) a5.h_2(field0, field1, field2) else io.ktor.client.plugins.api.c_2(field0, field1, field2, 2)
    }

    /**
     * The value is both the kind and the selector: 14 gives the scatter map used by the scope-map
     * methods, 16 the previous-pointer store read by `convertPointerEvents`, 19 the state flow
     * read by `getState` and `updateState`, and any other value an empty HashSet.
     */
    constructor(orientation: Int) {
        this.kind = orientation
        when (orientation) {
            14 -> {
                this.delegate = MutableScatterMap<Any?, Any?>()
            }
            16 -> {
                this.delegate = androidx.collection.t_2(null)
            }
            19 -> {
                this.delegate = MutableStateFlow<Any?>(androidx.datastore.core.d0_2.b)
            }
            else -> {
                this.delegate = HashSet<Any>()
            }
        }
    }

    /**
     * The Boolean is not stored, and `delegate` stays null.
     */
    constructor(type: Int, value: Boolean) {
        this.kind = type
    }
    /**
     * The caller chooses both the tag and the delegate, for example kind 4 with the `f0_2` that
     * `a` and `b` expect.
     */
    constructor(type: Int, value: Any?) {
        this.kind = type
        this.delegate = value
    }
    constructor(source: n7.b_2) {
        this.kind = 27
        this.delegate = source.a as com.google.android.gms.internal.play_billing.zzai
    }
    /**
     * Kind 2; the wrapper is ignored and the loader becomes the delegate that `computeCacheKey`
     * and `getCachedImage` read.
     */
    constructor(loader: coil3.q_2, wrapper: com.google.android.gms.internal.measurement.j4_2) {
        this.kind = 2
        this.delegate = loader
    }
    /**
     * Segment i spans `times[i]` to `times[i + 1]` and reads both `values[i]` and `values[i + 1]`,
     * so `times` and `values` need one more entry than there are segments, and `modes` needs one
     * entry per segment.
     */
    constructor(modes: IntArray, times: FloatArray, values: Array<FloatArray>) {
        this.kind = 7
        // For example, four time stamps give three segments.
        val segmentCount = times.size - 1
        val segments = arrayOfNulls<Array<androidx.compose.animation.core.o?>>(segmentCount)
        // `lastMode` carries over between segments, so a mode-3 segment flips whatever the last
        // directional choice was; starting at 1 makes the first mode-3 segment use 2.
        var lastMode = 1
        var mode = 1
        for (i in 0 until segmentCount) {
            // A mode outside 0 to 5 keeps the mode of the previous segment.
            when (modes[i]) {
                0 -> mode = 3
                1 -> {
                    lastMode = 1
                    mode = lastMode
                }
                2 -> {
                    lastMode = 2
                    mode = lastMode
                }
                3 -> {
                    // Alternates between the two directional modes
                    lastMode = if (lastMode != 1) 1 else 2
                    mode = lastMode
                }
                4 -> mode = 4
                5 -> mode = 5
            }
            val points = values[i]
            // This is the point count halved and rounded up: 4 numbers give 2 arcs, which read
            // pairs starting at k = 0 and k = 2.
            val arcCount = points.size % 2 + points.size / 2
            val arcs = arrayOfNulls<androidx.compose.animation.core.o>(arcCount)
            for (j in 0 until arcCount) {
                val k = j * 2
                arcs[j] = androidx.compose.animation.core.o(mode, times[i], times[i + 1], values[i][k],
                    values[i][k + 1], values[i + 1][k], values[i + 1][k + 1])
            }
            segments[i] = arcs
        }
        this.delegate = segments
    }
    constructor(store: ViewModelStore, factory: androidx.lifecycle.t0_2, defaultCreationExtras: s5.c_2) {
        this.kind = 20
        this.delegate = fb.e_2(store, factory, defaultCreationExtras)
    }
    /**
     * Walks the loader's keyers in order and keeps the first non-null key; if none matches it
     * returns null. Otherwise it wraps the key with the request extras, adding the target size
     * when transformations are present.
     */
    fun computeCacheKey(request: c7.f_2, data: Any?, options: c7.l_2, scale: coil3.h_2): a7.a_2? {
        val keyers = (this.delegate as coil3.q_2).c.c
        var memoryKey: String? = null
        for (i in 0 until keyers.size) {
            // Each entry pairs a keyer with a class, and a keyer is tried only when `data` is an
            // instance of that class.
            val pair = keyers[i] as Pair<*, *>
            val keyer = pair.first as y6.a_2
            if ((pair.second as ji.c_2).isInstance(data)) {
                // `keyer.a` picks the strategy: 0 keys resource uris with the night-mode bits, 1
                // keys file uris with metadata, and any other value uses `data.a` directly.
                memoryKey = when (keyer.a) {
                    0 -> {
                        val uri = data as coil3.u_2
                        // Only this scheme gets a key; a night-mode configuration gives, for
                        // example, the uri followed by ":32".
                        if (uri.c == "android.resource") {
                            val configuration = options.a.getResources().getConfiguration()
                            // 0x30 keeps the night-mode bits of the UI mode
                            uri.toString() + ":" + (configuration.uiMode and 0x30)
                        } else {
                            null
                        }
                    }
                    1 -> {
                        val uri = data as coil3.u_2
                        val scheme = uri.c
                        // A null scheme counts as a file here; any other non-file scheme, or a
                        // null `uri.e`, gives no key.
                        if (scheme != null && scheme != "file" || uri.e == null) {
                            null
                        } else if (uri.c == "file" && kotlin.collections.d0_2.I(coil3.n.g(uri)) == "android_asset"
                            || !(coil3.n.e(options, c7.g.c) as Boolean)) {
                            null
                        } else {
                            val path = coil3.n.f(uri)
                            if (path != null) {
                                // The key joins the uri and a field of the metadata for that path
                                // with "-".
                                val metadata = options.f.l(cd.f_2.m(path, false))
                                uri.toString() + "-" + (metadata.g_2 as Long?)
                            } else {
                                null
                            }
                        }
                    }
                    else -> (data as coil3.u_2).a
                }
                // The first non-null key wins, and later keyers are never tried.
                if (memoryKey != null) {
                    break
                }
            }
        }
        if (memoryKey == null) {
            return null
        }
        val transformations = coil3.n.d(request, c7.g.a) as List<*>
        val extras = request.d
        // Extras are copied before "coil#size" is added, so the request's own map is left
        // unchanged, and the same data at different sizes gets different keys; `getCachedImage`
        // compares this entry.
        if (!transformations.isEmpty()) {
            val map = kotlin.collections.n0_2.o(extras)
            map.put("coil#size", options.b.toString())
            return a7.a_2(memoryKey, map)
        }
        return a7.a_2(memoryKey, extras)
    }
    /**
     * Uses the node's own color first, then the configured color from the local value if it is
     * specified, then the value read with `j_2.a`.
     */
    override fun i(): Long {
        val node = this.delegate as androidx.compose.material3.k_2
        // 16 is the packed value of an unspecified color
        val color = node.E.i()
        if (color != 16L) {
            return color
        }
        val localColor = org.slf4j.helpers.h_2.k(node, androidx.compose.material3.y_2.b) as androidx.compose.material3.x_2?
        if (localColor != null) {
            val configured = localColor.a
            if (configured != 16L) {
                return configured
            }
        }
        return (org.slf4j.helpers.h_2.k(node, androidx.compose.material3.j_2.a) as androidx.compose.ui.graphics.x_2).a
    }
    fun getState(): androidx.datastore.core.a0 {
        val flow = this.delegate as kotlinx.coroutines.flow.MutableStateFlow<*>
        return flow.value as androidx.datastore.core.a0
    }
    /**
     * The index is ignored; every call returns the same delegate.
     */
    override fun get(index: Int): androidx.compose.animation.core.x_2 {
        return this.delegate as androidx.compose.animation.core.x_2
    }
    /**
     * Returns null when `request.i.a()` is false. Otherwise it looks up the strong cache, then the
     * weak references, under the lock `memoryCache.c`. It then rejects hardware bitmaps the
     * request does not allow, and finally cached images whose size does not fit the target.
     */
    fun getCachedImage(request: c7.f_2, key: a7.a_2, options: d7.f_2, scale: coil3.size.Scale): a7.b_2? {
        if (!request.i.a()) {
            return null
        }
        val memoryCache = (this.delegate as coil3.q_2).a.c.value as a7.c_2?
        val cached: a7.b_2? = if (memoryCache != null) {
            synchronized(memoryCache.c) {
                var entry: a7.b_2? = memoryCache.a.i(key)
                if (entry == null) {
                    // Fallback to the weak cache: the first reference whose image is still alive
                    // wins, and `weakCache.b()` runs after the scan whether or not a match was
                    // found.
                    val weakCache = memoryCache.b
                    val references = weakCache.a.get(key) as ArrayList<*>?
                    if (references != null) {
                        for (i in 0 until references.size) {
                            val reference = references[i] as a7.f_2
                            val image = reference.a.get() as coil3.k_2?
                            val candidate = if (image != null) a7.b_2(image, reference.b) else null
                            if (candidate != null) {
                                entry = candidate
                                break
                            }
                        }
                        weakCache.b()
                    }
                }
                // When `entry.a.c()` is false the key is removed from both the strong map and the
                // weak map.
                if (entry != null && !entry.a.c()) {
                    synchronized(memoryCache.c) {
                        memoryCache.a.k(key)
                        memoryCache.b.a.remove(key)
                    }
                }
                entry
            }
        } else {
            null
        }
        if (cached == null) {
            return null
        }
        val image = cached.a
        val bitmapImage = if (image is coil3.a_2) image else null
        if (bitmapImage != null) {
            val config = bitmapImage.a.getConfig()
            // A null bitmap config is treated as ARGB_8888. A hardware bitmap is refused unless
            // option `c7.h_2.f` is true.
            if (AcquisitionUtils.isHardware(config ?: Bitmap.Config.ARGB_8888)
                && !(coil3.n.d(request, c7.h_2.f) as Boolean)) {
                return null
            }
        }
        // Keys built with "coil#size" must match the options string exactly; keys without it go
        // through the size check below.
        val cachedSize = key.b.get("coil#size") as String?
        if (cachedSize != null) {
            if (cachedSize != options.toString()) {
                return null
            }
        } else {
            val sampled = cached.b.get("coil#is_sampled") as? Boolean
            val isSampled = if (sampled != null) sampled else false
            val precision = request.q
            // The size check runs only when the image was sampled, or when the size is not
            // `d7.f_2.c` and precision is not INEXACT.
            if (isSampled || options != d7.f_2.c && precision != Precision.INEXACT) {
                val width = image.b()
                val height = image.a()
                val maxSize = if (image is coil3.a_2) coil3.n.d(request, c7.g.b) as d7.f_2 else d7.f_2.c
                val requestedWidth = options.a
                val limitWidth = maxSize.a
                // A dimension that is not a `d7.a_2` becomes Int.MAX_VALUE, so the target is the
                // smaller of the requested size and the limit; requested 200 with a limit of 4096
                // gives 200.
                val dstWidth = Math.min(if (requestedWidth is d7.a_2) requestedWidth.a else Int.MAX_VALUE,
                    if (limitWidth is d7.a_2) limitWidth.a else Int.MAX_VALUE)
                val requestedHeight = options.b
                val limitHeight = maxSize.b
                val dstHeight = Math.min(if (requestedHeight is d7.a_2) requestedHeight.a else Int.MAX_VALUE,
                    if (limitHeight is d7.a_2) limitHeight.a else Int.MAX_VALUE)
                // Each multiplier is target over image size; a 400x300 image with a 200x200 target
                // gives 0.5 for width and 0.667 for height.
                var multiplier = dstWidth.toDouble() / width
                val heightMultiplier = dstHeight.toDouble() / height
                val difference: Int
                // FIT is forced when either target side is unbounded. Ordinal 0 keeps the larger
                // multiplier and ordinal 1 the smaller. In the example, 0 picks the height, 0.667,
                // with a difference of 100, while 1 picks the width, 0.5, with a difference of
                // 200.
                when ((if (dstWidth != Int.MAX_VALUE && dstHeight != Int.MAX_VALUE) scale else Scale.FIT).ordinal) {
                    0 -> if (multiplier > heightMultiplier) {
                        difference = Math.abs(dstWidth - width)
                    } else {
                        difference = Math.abs(dstHeight - height)
                        multiplier = heightMultiplier
                    }
                    1 -> if (multiplier < heightMultiplier) {
                        difference = Math.abs(dstWidth - width)
                    } else {
                        difference = Math.abs(dstHeight - height)
                        multiplier = heightMultiplier
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
                // A difference of at most one pixel accepts the image. Otherwise ordinal 0
                // requires an exact 1.0 multiplier, and ordinal 1 accepts only downscaling, so the
                // 0.5 case passes.
                if (difference > 1) {
                    when (precision.ordinal) {
                        0 -> if (multiplier != 1.0) {
                            return null
                        }
                        1 -> if (!(multiplier <= 1.0)) {
                            return null
                        }
                        else -> throw NoWhenBranchMatchedException()
                    }
                }
            }
        }
        return cached
    }
    /**
     * Reads the current item from the widget but scrolls the delegate's pager one item back,
     * smoothly and only while user input is enabled; the call always reports the event as handled.
     */
    override fun e(widget: View): Boolean {
        val viewPager = widget as androidx.viewpager2.widget.ViewPager2
        val currentItem = viewPager.getCurrentItem()
        val previousItem = currentItem - 1
        val backingViewPager = (this.delegate as com.google.firebase.messaging.q_2).d as androidx.viewpager2.widget.ViewPager2
        if (backingViewPager.isUserInputEnabled()) {
            backingViewPager.c(previousItem, true)
        }
        return true
    }
    /**
     * Translates by the centroid's two components, applies `c(scale, rotation)`, then translates
     * back, so the change is applied around the centroid.
     */
    fun transformBy(scale: Float, rotation: Float, centroid: Long) {
        val canvas = (this.delegate as io.ktor.client.plugins.api.c_2).u()
        canvas.h(t2.c_2.f(centroid), t2.c_2.g(centroid))
        canvas.c(scale, rotation)
        canvas.h(-t2.c_2.f(centroid), -t2.c_2.g(centroid))
    }
    /**
     * Keeps insets only while the layout fits system windows, and requests a new layout only when
     * the stored value changes.
     */
    override fun z(v: View?, insets: y4.n1_2): y4.n1_2 {
        val layout = this.delegate as com.google.android.material.appbar.CollapsingToolbarLayout
        val lastInsets = if (layout.getFitsSystemWindows()) insets else null
        if (layout.M != lastInsets) {
            layout.M = lastInsets
            layout.requestLayout()
        }
        return insets.a.c()
    }
    /**
     * Kind 4 forwards the menu to the window callback with feature id 108 and always returns true.
     * Other kinds ignore `presenter.c`; for any other item they record `A.a` in `K`, then return
     * the callback's answer, or false when there is no callback.
     */
    override fun b(item: y1.k_2?): Boolean {
        when (this.kind) {
            4 -> {
                val activity = (this.delegate as androidx.appcompat.app.f0_2).x.getCallback()
                activity?.onMenuOpened(108, item)
                return true
            }
            else -> {
                val presenter = this.delegate as androidx.appcompat.widget.m_2
                var handled = false
                if (item !== presenter.c) {
                    presenter.K = (item as y1.c0_2).A.a
                    val callback = presenter.e
                    if (callback != null) {
                        handled = callback.b(item)
                    }
                }
                return handled
            }
        }
    }
    /**
     * Retries until compare-and-set succeeds, so concurrent writers never lose an update. From
     * `u_2` or the initial `d0_2.b` the new state is taken, and `r_2` is never replaced. From
     * `d_2` the higher `a` wins and ties keep the current state: current 3 and new 3 keeps the
     * current, new 4 replaces it.
     */
    fun updateState(newState: androidx.datastore.core.a0) {
        do {
            val flow = this.delegate as kotlinx.coroutines.flow.MutableStateFlow<Any?>
            val current = flow.value
            val state = current as androidx.datastore.core.a0?
            val next: androidx.datastore.core.a0? = if (state is androidx.datastore.core.u_2
                || state == androidx.datastore.core.d0_2.b) {
                newState
            } else if (state is androidx.datastore.core.d_2) {
                if (newState.a <= state.a) state else newState
            } else if (state is androidx.datastore.core.r_2) {
                state
            } else {
                throw NoWhenBranchMatchedException()
            }
        } while (!flow.compareAndSet(current, next))
    }
    /**
     * The start velocity passed on is the magnitude of `velocity` carrying the sign of `density`,
     * while the raw `velocity` is also passed through.
     */
    override fun f(scope: androidx.compose.foundation.gestures.n0_2, velocity: Float, density: Float, decay: di.k_2, continuation: th.b_2): Any? {
        val velocityValue = velocity
        val densityValue = density
        val animationState = androidx.compose.animation.core.b_2.b(0.0f, densityValue, 28)
        return androidx.compose.foundation.gestures.snapping.e_2.b(scope, Math.signum(densityValue) * Math.abs(velocityValue),
            velocityValue, animationState, this.delegate as androidx.compose.animation.core.o0_2, decay, continuation)
    }
    fun translateBy(offset: Float, delta: Float) {
        (this.delegate as io.ktor.client.plugins.api.c_2).u().h(offset, delta)
    }
    /**
     * Kind 4 hands the menu to `f0_2.p`. Other kinds first call `c(false)` on the `z.k()` value of
     * a `c0_2` menu, then forward to the presenter's callback if there is one.
     */
    override fun a(menu: y1.k_2?, panel: Boolean) {
        when (this.kind) {
            4 -> {
                val background = this.delegate as androidx.appcompat.app.f0_2
                background.p(menu)
            }
            else -> {
                if (menu is y1.c0_2) {
                    menu.z.k().c(false)
                }
                val callback = (this.delegate as androidx.appcompat.widget.m_2).e
                callback?.a(menu, panel)
            }
        }
    }
    /**
     * The response code is parsed from the result intent and sent to the receiver when one is set.
     * A log entry is written unless the result code is RESULT_OK (-1) and the response code is 0,
     * and the activity finishes in every case.
     */
    override fun j(result: Any?) {
        val activityResult = result as androidx.activity.result.ActivityResult
        val activity = this.delegate as ProxyBillingActivityV2
        val resultIntent = activityResult.getData()
        val responseCode = com.google.android.gms.internal.play_billing.d_2.b(resultIntent, "ProxyBillingActivityV2").a
        val receiver = activity.d
        if (receiver != null) {
            receiver.send(responseCode, resultIntent?.getExtras())
        }
        val resultCode = activityResult.getResultCode()
        if (resultCode != -1 || responseCode != 0) {
            val message = "Alternative billing only dialog finished with resultCode " + resultCode + " and billing's responseCode: " + responseCode
            com.google.android.gms.internal.play_billing.d_2.f("ProxyBillingActivityV2", message)
        }
        activity.finish()
    }
    override fun c(collector: th.b_2): Any? {
        val flow = (this.delegate as coil.compose.i_2).s
        return kotlinx.coroutines.flow.h_2.l(coil.compose.h_2(flow, 0), collector)
    }
    /**
     * Builds one change per pointer using the data stored for that pointer on the previous call. A
     * pointer seen for the first time uses its current time and position as the previous ones, and
     * a previous down state of false.
     */
    fun convertPointerEvents(wrapperContent: com.google.android.gms.internal.measurement.j4_2, rootForTest: AndroidComposeView): androidx.compose.foundation.text.selection.v_2 {
        val pointerEvents = wrapperContent.b as ArrayList<*>
        val changes = androidx.collection.t_2(pointerEvents.size)
        for (i in 0 until pointerEvents.size) {
            val pointer = pointerEvents[i] as androidx.compose.ui.input.pointer.p_2
            val previousData = this.delegate as androidx.collection.t_2
            val previous = previousData.b(pointer.a) as androidx.compose.ui.input.pointer.o?
            val previousTime: Long
            val previousDown: Boolean
            val previousPosition: Long
            if (previous == null) {
                previousTime = pointer.b
                previousPosition = pointer.d
                previousDown = false
            } else {
                // The stored position goes through `rootForTest.G` before use as the previous
                // position.
                previousPosition = rootForTest.G(previous.b)
                previousTime = previous.a
                previousDown = previous.c
            }
            changes.e(pointer.a, androidx.compose.ui.input.pointer.n(pointer.a, pointer.b, pointer.d, pointer.e,
                pointer.f, previousTime, previousPosition, previousDown, pointer.g, pointer.i, pointer.j, pointer.k))
            // Pointers still down are stored for the next call, and lifted ones are dropped, so a
            // reused id starts fresh.
            if (pointer.e) {
                previousData.e(pointer.a, androidx.compose.ui.input.pointer.o(pointer.b, pointer.c, pointer.e))
            } else {
                previousData.f(pointer.a)
            }
        }
        return androidx.compose.foundation.text.selection.v_2(changes, wrapperContent)
    }
    /**
     * Removes `scope` from every entry: a set entry is dropped once it becomes empty, and a
     * single-value entry only when it is the same instance.
     */
    fun removeScope(scope: Any?) {
        val scopeMap = this.delegate as androidx.collection.MutableScatterMap<Any?, Any?>
        scopeMap.removeIf { _, value ->
            when (value) {
                is androidx.collection.MutableScatterSet<*> -> {
                    val set = value as androidx.collection.MutableScatterSet<Any?>
                    set.remove(scope)
                    set.isEmpty()
                }
                else -> value === scope
            }
        }
    }
    /**
     * A key holds one value until a second distinct value arrives, which promotes both into a set.
     * Adding the same instance again leaves a single value.
     */
    fun addToScopeMap(key: Any?, scope: Any?) {
        val scopeMap = this.delegate as androidx.collection.MutableScatterMap<Any?, Any?>
        val existing = scopeMap.get(key)
        var next = scope
        when {
            existing == null -> {
            }
            existing is androidx.collection.MutableScatterSet<*> -> {
                val set = existing as androidx.collection.MutableScatterSet<Any?>
                set.add(next)
                next = existing
            }
            existing === next -> {
                next = existing
            }
            else -> {
                val set = androidx.collection.MutableScatterSet<Any?>()
                set.add(existing)
                set.add(next)
                next = set
            }
        }
        scopeMap.put(key, next)
    }
    /**
     * Returns true only when something was removed; a key whose set becomes empty is removed too.
     */
    fun removeFromScopeMap(key: Any?, scope: Any?): Boolean {
        val scopeMap = this.delegate as androidx.collection.MutableScatterMap<Any?, Any?>
        val existing = scopeMap.get(key)
        if (existing == null) {
            return false
        }
        when (existing) {
            is androidx.collection.MutableScatterSet<*> -> {
                val set = existing as androidx.collection.MutableScatterSet<Any?>
                val changed = set.remove(scope)
                if (changed && set.isEmpty()) {
                    scopeMap.remove(key)
                }
                return changed
            }
            else -> {
                if (existing == scope) {
                    scopeMap.remove(key)
                    return true
                }
                return false
            }
        }
    }
    /**
     * The new size is the current size minus the two inset pairs: width 100 with lower 10 and
     * minSize 20 gives 70. A negative result throws before anything changes, and only then is the
     * canvas shifted by lower and upper.
     */
    fun resizeBounds(lower: Float, upper: Float, minSize: Float, maxSize: Float) {
        val bounds = this.delegate as io.ktor.client.plugins.api.c_2
        val canvas = bounds.u()
        val size = coil3.network.g.H(t2.f_2.d(bounds.G()) - (minSize + lower), t2.f_2.b(bounds.G()) - (maxSize + upper))
        if (!(t2.f_2.d(size) >= 0.0f) || !(t2.f_2.b(size) >= 0.0f)) {
            throw IllegalArgumentException("Width and height must be greater than or equal to zero")
        }
        bounds.Z(size)
        canvas.h(lower, upper)
    }
    /**
     * A child found at the index goes through `o` and has its animation cleared; `removeViewAt`
     * runs even when no child was found.
     */
    fun removeChildAt(index: Int) {
        val parentView = this.delegate as androidx.recyclerview.widget.RecyclerView
        val child: android.view.View? = parentView.getChildAt(index)
        if (child != null) {
            parentView.o(child)
            child.clearAnimation()
        }
        parentView.removeViewAt(index)
    }
    /**
     * Resumes the waiting continuation with the billing result through `d0`.
     */
    fun onBillingResult(result: com.android.billingclient.api.g) {
        val continuation = this.delegate as kotlinx.coroutines.r_2
        continuation.d0(result)
    }
}
