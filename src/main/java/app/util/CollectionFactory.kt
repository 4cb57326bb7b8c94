/*
 * Implements many unrelated interfaces in one class, with the type field choosing which collection
 * construct() builds. Apart from construct(), the interface methods return fixed values, read the
 * wall clock, pass version lookups to ModuleLoader, rethrow, throw, or do nothing. The card
 * helpers copy a CardView's padding flags and the elevation onto its RoundRectDrawable background,
 * then set shadow insets; updateCardElevation always finishes by calling updateCardPadding. The
 * companion holds static helpers for a shared float buffer, subscription period lookup, conversion
 * of a string or File to Path, and gradient building.
 */
package app.util

import android.animation.ValueAnimator
import android.content.Context
import android.support.v4.media.session.f_2

import androidx.cardview.widget.CardView
import androidx.compose.animation.core.o
import androidx.compose.ui.graphics.l0_2
import androidx.compose.ui.graphics.x_2
import androidx.compose.ui.text.font.y_2
import androidx.datastore.core.CorruptionException
import androidx.datastore.core.c_2

import app.animation.Keyframe
import app.animation.KeyframesWrapper
import app.base.Factory
import app.base.Provider
import app.card.RoundRectDrawable
import app.card.ShadowPadding
import app.io.Buffer
import app.io.Path
import app.io.internal.PathUtils
import app.modules.ModuleLoader
import app.modules.VersionSource
import app.result.ResultReceiver2
import app.time.Clock

import com.google.android.material.appbar.i_2
import com.google.gson.internal.ObjectConstructor
import com.elvalia.payboxlib.client.product.SubscriptionPeriod

import java.io.File
import java.io.Serializable
import java.util.TreeMap
import java.util.TreeSet

import kotlin.math.ceil

class CollectionFactory(
    // selects which collection construct() creates
    @JvmField val type: Int
) : Provider, y_2, ResultReceiver2, Factory, VersionSource, ObjectConstructor<Any>, Clock, c_2<Any>,
    KeyframesWrapper {

    // the arguments are ignored; this form always uses type 16
    constructor(values: IntArray, animator: ValueAnimator) : this(16)

    /**
     * Together with getStartDelayProgress, reports a full 0-to-1 progress range, while isEmpty
     * reports no keyframes.
     */
    override fun getEndProgress(): Float {
        return 1.0f
    }

    /**
     * Wall-clock milliseconds, so the value can jump if the device clock is changed.
     */
    override fun getTime(): Long {
        return System.currentTimeMillis()
    }

    override fun getLocalVersion(context: Context, id: String): Int {
        return ModuleLoader.getLocalVersion(context, id)
    }

    override fun isCachedValueEnabled(mult: Float): Boolean {
        throw IllegalStateException("not implemented")
    }

    /**
     * Rethrows the corruption unchanged instead of returning a replacement value, so the failure
     * reaches the caller.
     */
    override fun e(exception: CorruptionException): Any {
        throw exception
    }

    override fun getStartDelayProgress(): Float {
        return 0.0f
    }

    override fun getCurrentKeyframe(): Keyframe {
        throw IllegalStateException("not implemented")
    }

    override fun isValueChanged(mult: Float): Boolean {
        return false
    }

    override fun isEmpty(): Boolean {
        return true
    }

    override fun getRemoteVersion(context: Context, id: String, defaultValue: Boolean): Int {
        return ModuleLoader.getRemoteVersion(context, id, defaultValue)
    }
    /**
     * Compares elevation and both CardView flags with what the background holds; only if any
     * differs are all three copied, the bounds recomputed and a redraw requested. For example,
     * elevation 4 against a stored padding of 4 with matching flags skips the redraw.
     */
    public final fun updateCardElevation(holder: i_2, elevation: Float) {
        val background = holder.b as RoundRectDrawable
        val cardView = holder.c as CardView
        val useCompatPadding = cardView.getUseCompatPadding()
        val preventCornerOverlap = cardView.getPreventCornerOverlap()
        val changed = elevation != background.padding || background.insetForPadding != useCompatPadding || background.insetForRadius != preventCornerOverlap
        if (changed) {
            background.padding = elevation
            background.insetForPadding = useCompatPadding
            background.insetForRadius = preventCornerOverlap
            background.updateBounds(null)
            background.invalidateSelf()
        }
        // Runs even when nothing changed, so the insets are reapplied on every call.
        updateCardPadding(holder)
    }

    /**
     * Sets equal top and bottom insets and equal left and right insets when compat padding is on,
     * otherwise all zero.
     */
    public final fun updateCardPadding(holder: i_2) {
        val cardView = holder.c as CardView
        if (cardView.getUseCompatPadding() as Boolean) {
            val background = holder.b as RoundRectDrawable
            val e = background.padding
            val maxE = background.radius
            val preventCornerOverlap = cardView.getPreventCornerOverlap() as Boolean
            // Rounds up so a fractional shadow is never cut off: a computed 4.2 becomes 5.
            val vInset = ceil(ShadowPadding.calculateVerticalPadding(e, maxE, preventCornerOverlap).toDouble()).toInt()
            val hInset = ceil(ShadowPadding.calculateHorizontalPadding(e, maxE, preventCornerOverlap).toDouble()).toInt()
            // Arguments go in the order vertical, horizontal, vertical, horizontal.
            holder.F(vInset, hInset, vInset, hInset)
        } else {
            holder.F(0, 0, 0, 0)
        }
    }

    /**
     * Type 17 gives a TreeMap, 18 a TreeSet, and anything else, including the 16 set by the
     * secondary constructor, an ArrayList. The tree forms use natural ordering, so their keys or
     * elements must be mutually comparable.
     */
    override fun construct(): Any {
        return when (type) {
            17 -> TreeMap<Any, Any>()
            18 -> TreeSet<Any>()
            else -> ArrayList<Any>()
        }
    }

    /**
     * Discards every result; neither the status nor the value is kept.
     */
    override fun onReceiveResult(httpResultStatus: Int, value: Serializable) {}
    companion object {
        @JvmStatic
        public val cachedFloats: FloatArray
            get() {
                // Allocates a 91-element zero array on first read and stores it in o.s; later
                // reads return that same array, so writes by one caller are seen by all others.
                val result = o.s
                if (result == null) {
                    val result = FloatArray(91)
                    o.s = result
                    return result
                }
                return result
            }
        @JvmStatic
        public fun findSubscriptionPeriod(period: String): SubscriptionPeriod? {
            for (subscriptionPeriod in SubscriptionPeriod.entries) {
                if (subscriptionPeriod.period == period) {
                    return subscriptionPeriod
                }
            }
            return null
        }
        @JvmStatic
        fun stringToPath(string: String, forceSlash: Boolean): Path {
            // Writes the string as UTF-8 into a fresh Buffer, which PathUtils.toPath then parses,
            // passing forceSlash through.
            val buffer = Buffer()
            buffer.writeUtf8(string)
            return PathUtils.toPath(buffer, forceSlash)
        }
        @JvmStatic
        fun fileToPath(file: File): Path {
            // Uses the File's string form and passes false for forceSlash.
            return stringToPath(file.toString(), false)
        }
        @JvmStatic
        fun horizontalGradient(colors: List<x_2>): l0_2 {
            val start = f_2.b(0.0f, 0.0f)
            // Only the end point's first coordinate differs from verticalGradient: infinity in x
            // rather than y. A null second argument means no explicit stops.
            val end = f_2.b(Float.POSITIVE_INFINITY, 0.0f)
            return l0_2(colors, null, start, end)
        }
        @JvmStatic
        fun verticalGradient(colors: List<x_2>): l0_2 {
            val start = f_2.b(0.0f, 0.0f)
            val end = f_2.b(0.0f, Float.POSITIVE_INFINITY)
            return l0_2(colors, null, start, end)
        }
        @JvmStatic
        fun verticalGradient(vararg colorStops: Pair<Float, x_2>): l0_2 {
            val start = f_2.b(0.0f, 0.0f)
            val end = f_2.b(0.0f, Float.POSITIVE_INFINITY)
            // Splits the pairs into two lists of the same order and length, so colors[i] stays
            // matched with stops[i].
            val colors = ArrayList<x_2>(colorStops.size)
            for (colorStop in colorStops) {
                colors.add(colorStop.second)
            }
            val stops = ArrayList<Float>(colorStops.size)
            for (colorStop in colorStops) {
                stops.add(colorStop.first)
            }
            return l0_2(colors, stops, start, end)
        }
    }
}
