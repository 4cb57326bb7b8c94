package app.helpers

import ai.echo.app.AppLambdas
import ai.echo.core.data.user.ReviewerStatus
import ai.echo.core.logger.LogLevel
import ai.echo.core.ui.component.CommonComponents
import ai.echo.core.ui.component.ComponentLambdas
import ai.echo.core.ui.component.LimitPaywalls
import ai.echo.core.ui.component.SpecialOfferPaywalls
import ai.echo.feature.ancestryanalyzer.component.PaywallRouteRestart
import ai.echo.feature.chat.component.EditorPickCardRestart
import ai.echo.feature.discoversection.DiscoverLambdas

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.res.ColorStateList
import android.content.res.Resources
import android.graphics.PorterDuff
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.os.Build
import android.view.SurfaceView
import android.view.View
import android.view.ViewGroup
import android.widget.EdgeEffect
import android.widget.ImageView

import androidx.compose.animation.core.i1_2
import androidx.compose.foundation.layout.j1_2
import androidx.compose.foundation.layout.p1_2
import androidx.compose.foundation.layout.q1_2
import androidx.compose.foundation.layout.r1_2
import androidx.compose.material3.a0
import androidx.compose.material3.l0_2
import androidx.compose.runtime.n
import androidx.compose.ui.graphics.b1_2
import androidx.compose.ui.graphics.h0_2
import androidx.compose.ui.graphics.vector.e_2
import androidx.compose.ui.graphics.vector.f_2
import androidx.compose.ui.graphics.vector.y_2
import androidx.compose.ui.graphics.vector.z_2
import androidx.compose.ui.graphics.x_2
import androidx.compose.ui.o
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import androidx.compose.ui.text.j0_2
import androidx.compose.ui.unit.LayoutDirection
import androidx.core.widget.c_2

import animatable.FloatKeyframes
import animatable.TypedKeyframes

import cards.EditorPickSlots

import coil3.compose.q_2
import coil3.compose.t_2
import coil3.compose.w_2
import coil3.network.g
import coil3.r_2

import colorparsing.GradientValueParser

import colors.ContentColorRestart

import com.airbnb.lottie.h_2
import com.google.android.material.internal.CheckableImageButton
import com.google.android.material.textfield.TextInputLayout

import component.ActivityComponent

import display.ScreenScale

import entrypoints.UserEntryPoint

import fontfamilies.FamilyFilesEntry

import fonts.FontEntry

import fontstyles.FontStyleExtractor

import geometry.CornerRadii
import geometry.RoundedRect

import gradients.GradientStops

import icons.IconPaths

import imagelayout.AsyncImageLayout

import images.AsyncImageModel
import images.ImageFilters

import imageui.CoilImageRestart
import imageui.SlotLambdas

import injection.EntryPointLookup

import java.io.FileNotFoundException
import java.io.IOException
import java.io.InputStream
import java.math.BigDecimal
import java.time.Clock
import java.time.format.DateTimeFormatter
import java.util.Arrays
import java.util.concurrent.ConcurrentHashMap

import keyframes.KeyframeValues

import logging.Logs

import app.chat.model.EditorPick

import navigation.Navigator
import navigation.local.NavigatorLocals

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

import parsing.KeyframeListParser
import parsing.ValueParsers

import pickers.AnyFileInput
import pickers.ImageInput
import pickers.PickerInput

import scaffold.AppScaffoldDefaults
import scaffold.AppScaffoldRestart

import shapes.Shapes

import storage.FilePath
import storage.FileStore

import theme.AppColorLocals

import time.Date
import time.Moment
import time.Zone
import time.Zones

import androidx.compose.ui.unit.Density
import units.SimpleDensity
import units.TextUnits

import views.ViewTags

/**
 * Subclasses must implement the abstract drag callbacks and the two abstract Typeface factories;
 * everything else has a default: the drag-range getters return 0, the edge and capture callbacks
 * do nothing, and createFromFontInfoWithFallback throws until overridden.
 */
abstract class Logger {
    constructor() {
        ConcurrentHashMap<Any, Any>()
    }

    /**
     * The marker argument is never read, and unlike the no-argument constructor this one runs no
     * body.
     */
    constructor(marker: Int)

    companion object {
    @JvmField
    var cachedIconC: f_2? = null
    
    @JvmField
    var cachedIconD: f_2? = null
    
    // Null until favoriteVector() first builds the icon; after that every call returns this same
    // instance, and setting it back to null makes the next call build it again.
    @JvmField
    var favoriteIcon: f_2? = null
    // Same lazy cache for bookVector(), filled on its first call and returned unchanged
    // afterwards.
    @JvmField
    var bookIcon: f_2? = null

    // Returns the cached vector when present; otherwise it builds one through builder and stores
    // it in favoriteIcon before returning, so the path work below runs only while the cache is
    // empty.
    @JvmStatic
    fun favoriteVector(): f_2 {
        val cached = favoriteIcon
        if (cached != null) {
            return cached
        }
        val builder = e_2("Favorite", 25f, 24f, 25.0f, 24.0f, 0L, 0, false, 224)
        val frameFill = b1_2(h0_2.e(4294967295L))
        val framePath = i1_2(2)
        // framePath is made of eight subpaths, each opened by q and closed by e: the first four
        // use only m and t steps, and the last four add f calls with fractional values.
        framePath.q(-210.0f, -199.0f)
        framePath.m(211.0f)
        framePath.t(-201.0f)
        framePath.m(-210.0f)
        framePath.t(-199.0f)
        framePath.e()
        framePath.q(226.0f, -184.0f)
        framePath.t(105.0f)
        framePath.m(228.0f)
        framePath.t(-184.0f)
        framePath.m(226.0f)
        framePath.e()
        framePath.q(211.0f, 120.0f)
        framePath.m(-210.0f)
        framePath.t(122.0f)
        framePath.m(211.0f)
        framePath.t(120.0f)
        framePath.e()
        framePath.q(-225.0f, 105.0f)
        framePath.t(-184.0f)
        framePath.m(-227.0f)
        framePath.t(105.0f)
        framePath.m(-225.0f)
        framePath.e()
        framePath.q(-210.0f, 120.0f)
        framePath.f(-218.284f, 120.0f, -225.0f, 113.284f, -225.0f, 105.0f)
        framePath.m(-227.0f)
        framePath.f(-227.0f, 114.389f, -219.389f, 122.0f, -210.0f, 122.0f)
        framePath.t(120.0f)
        framePath.e()
        framePath.q(226.0f, 105.0f)
        framePath.f(226.0f, 113.284f, 219.284f, 120.0f, 211.0f, 120.0f)
        framePath.t(122.0f)
        framePath.f(220.389f, 122.0f, 228.0f, 114.389f, 228.0f, 105.0f)
        framePath.m(226.0f)
        framePath.e()
        framePath.q(211.0f, -199.0f)
        framePath.f(219.284f, -199.0f, 226.0f, -192.284f, 226.0f, -184.0f)
        framePath.m(228.0f)
        framePath.f(228.0f, -193.389f, 220.389f, -201.0f, 211.0f, -201.0f)
        framePath.t(-199.0f)
        framePath.e()
        framePath.q(-210.0f, -201.0f)
        framePath.f(-219.389f, -201.0f, -227.0f, -193.389f, -227.0f, -184.0f)
        framePath.m(-225.0f)
        framePath.f(-225.0f, -192.284f, -218.284f, -199.0f, -210.0f, -199.0f)
        framePath.t(-201.0f)
        framePath.e()
        // frameFill goes in the fourth argument and null in the sixth; the border and star calls
        // below reverse that, passing null fourth and their own brush sixth.
        e_2.b(builder, framePath.a, 0, frameFill, 1.0f, null, 1.0f, 1.0f, 0, 0, 1.0f)
        val borderStroke = b1_2(h0_2.e(4288104447L))
        val borderPath = i1_2(2)
        borderPath.q(-208.0f, -184.5f)
        borderPath.m(217.0f)
        borderPath.c(4.5f, 4.5f, 221.5f, -180.0f)
        borderPath.t(108.0f)
        borderPath.c(4.5f, 4.5f, 217.0f, 112.5f)
        borderPath.m(-208.0f)
        borderPath.c(4.5f, 4.5f, -212.5f, 108.0f)
        borderPath.t(-180.0f)
        borderPath.c(4.5f, 4.5f, -208.0f, -184.5f)
        borderPath.e()
        e_2.b(builder, borderPath.a, 0, null, 1.0f, borderStroke, 1.0f, 1.0f, 0, 0, 1.0f)
        val starStroke = b1_2(h0_2.e(4293190886L))
        // starPath is built from alternating f and o calls and ends with o(10.0801, 6.72641), the
        // same point handed to IconPaths.startPath, before e closes it.
        val starPath = IconPaths.startPath(10.0801f, 6.72641f)
        starPath.f(11.157f, 4.9088f, 11.6951f, 4.0f, 12.5f, 4.0f)
        starPath.f(13.3049f, 4.0f, 13.843f, 4.9088f, 14.9199f, 6.7264f)
        starPath.o(15.1987f, 7.19681f)
        starPath.f(15.5047f, 7.7136f, 15.6577f, 7.972f, 15.8957f, 8.1424f)
        starPath.f(16.1337f, 8.3128f, 16.4312f, 8.376f, 17.0261f, 8.5024f)
        starPath.o(17.5667f, 8.61761f)
        starPath.f(19.6577f, 9.0632f, 20.7023f, 9.2856f, 20.9514f, 10.0384f)
        starPath.f(21.1995f, 10.7904f, 20.4873f, 11.5752f, 19.0618f, 13.144f)
        starPath.o(18.693f, 13.5496f)
        starPath.f(18.2884f, 13.9952f, 18.0852f, 14.2184f, 17.9943f, 14.4936f)
        starPath.f(17.9033f, 14.7696f, 17.9339f, 15.0672f, 17.9951f, 15.6616f)
        starPath.o(18.0512f, 16.2032f)
        starPath.f(18.2663f, 18.2968f, 18.3742f, 19.3432f, 17.7231f, 19.808f)
        starPath.f(17.072f, 20.2737f, 16.0929f, 19.8488f, 14.1362f, 19.0008f)
        starPath.o(13.6288f, 18.7816f)
        starPath.f(13.0729f, 18.54f, 12.7949f, 18.42f, 12.5f, 18.42f)
        starPath.f(12.2051f, 18.42f, 11.9271f, 18.54f, 11.3712f, 18.7816f)
        starPath.o(10.8646f, 19.0008f)
        starPath.f(8.9071f, 19.8488f, 7.928f, 20.2728f, 7.2777f, 19.8088f)
        starPath.f(6.6258f, 19.3432f, 6.7337f, 18.2968f, 6.9488f, 16.2032f)
        starPath.o(7.00488f, 15.6624f)
        starPath.f(7.0661f, 15.0672f, 7.0967f, 14.7696f, 7.0049f, 14.4944f)
        starPath.f(6.9148f, 14.2184f, 6.7116f, 13.9952f, 6.3071f, 13.5504f)
        starPath.o(5.93815f, 13.144f)
        starPath.f(4.5127f, 11.576f, 3.8005f, 10.7912f, 4.0487f, 10.0384f)
        starPath.f(4.2977f, 9.2856f, 5.3432f, 9.0624f, 7.4341f, 8.6176f)
        starPath.o(7.97471f, 8.50241f)
        starPath.f(8.5688f, 8.376f, 8.8655f, 8.3128f, 9.1043f, 8.1424f)
        starPath.f(9.3423f, 7.972f, 9.4953f, 7.7136f, 9.8013f, 7.1968f)
        starPath.o(10.0801f, 6.72641f)
        starPath.e()
        // Compared with the border call, the star call passes 0.4f instead of 1.0f in the fifth
        // and seventh arguments and 2.0f instead of 1.0f in the eighth.
        e_2.b(builder, starPath.a, 0, null, 0.4f, starStroke, 0.4f, 2.0f, 0, 0, 1.0f)
        // builder.c() yields the finished f_2; storing it before returning means every later call
        // takes the early exit above.
        val built = builder.c()
        favoriteIcon = built
        return built
    }

    // Same lazy pattern as favoriteVector, but with a 24 by 24 size and viewport and three node
    // sets: a filled bookmark list and two copies of one outline.
    @JvmStatic
    fun bookVector(): f_2 {
        val cached = bookIcon
        if (cached != null) {
            return cached
        }
        val size = 24.0.toFloat()
        val builder = e_2("Book", size, size, 24.0f, 24.0f, 0L, 0, false, 224)
        val bookmarkFill = b1_2(h0_2.e(4293190886L))
        // bookmarkNodes is assembled by hand from node objects rather than through a path
        // variable, then handed to e_2.b in the same position where the other calls pass a path's
        // .a list; 32 is only the initial capacity.
        val bookmarkNodes = ArrayList<Any>(32)
        bookmarkNodes.add(androidx.compose.ui.graphics.vector.m_2(10.526f, 3.0f))
        bookmarkNodes.add(y_2(8.182f))
        bookmarkNodes.add(androidx.compose.ui.graphics.vector.t_2(2.369f, -1.637f))
        bookmarkNodes.add(androidx.compose.ui.graphics.vector.t_2(2.368f, 1.637f))
        bookmarkNodes.add(z_2(3.0f))
        bookmarkNodes.add(androidx.compose.ui.graphics.vector.i_2.c)
        e_2.b(builder, bookmarkNodes, 0, bookmarkFill, 0.4f, null, 0.4f, 0.0f, 0, 0, 4.0f)
        val faintFill = b1_2(h0_2.c(0))
        val faintStroke = b1_2(h0_2.e(4291542517L))
        // faintPath and outlinePath below issue the same command sequence with the same numbers,
        // including the nodes appended straight to their .a lists; their e_2.b calls differ only
        // in passing 0.4f instead of 1.0f in the fifth and seventh arguments.
        val faintPath = i1_2(2)
        faintPath.q(10.526f, 3.0f)
        faintPath.u(8.182f)
        faintPath.p(2.369f, -1.637f)
        faintPath.p(2.368f, 1.637f)
        faintPath.t(3.0f)
        faintPath.r(-4.737f, 0.0f)
        faintPath.m(6.974f)
        faintPath.r(3.552f, 0.0f)
        faintPath.n(4.737f)
        faintPath.r(0.0f, 0.0f)
        faintPath.n(3.948f)
        faintPath.q(6.974f, 16.91f)
        faintPath.d(1.94f, 1.94f, -1.396f, 0.598f, false)
        faintPath.i(-0.37f, 0.384f, -0.578f, 0.904f, -0.578f, 1.447f)
        faintPath.r(0.0f, 0.0f)
        faintPath.i(0.0f, 0.542f, 0.208f, 1.062f, 0.578f, 1.446f)
        val faintNodes = faintPath.a
        faintNodes.add(androidx.compose.ui.graphics.vector.o(6.45f, 21.0f, 6.974f, 21.0f))
        faintPath.q(5.0f, 18.954f)
        faintPath.t(5.045f)
        faintPath.i(0.0f, -0.542f, 0.208f, -1.062f, 0.578f, -1.446f)
        faintNodes.add(androidx.compose.ui.graphics.vector.o(6.45f, 3.0f, 6.974f, 3.0f))
        faintPath.r(0.0f, 18.0f)
        faintPath.m(20.0f)
        faintPath.q(6.974f, 21.0f)
        faintPath.n(11.842f)
        faintPath.d(1.94f, 1.94f, -1.396f, -0.6f, true)
        faintPath.d(2.08f, 2.08f, -0.578f, -1.445f, true)
        faintPath.i(0.0f, -0.543f, 0.208f, -1.063f, 0.578f, -1.447f)
        faintPath.d(1.94f, 1.94f, 1.248f, -0.593f, true)
        faintPath.q(6.974f, 3.0f)
        faintPath.m(19.21f)
        faintPath.r(0.0f, 0.0f)
        faintPath.u(13.915f)
        faintPath.n(-0.543f)
        faintPath.r(-11.7f, 0.0f)
        faintPath.n(11.7f)
        faintPath.r(0.148f, -0.006f)
        faintNodes.add(androidx.compose.ui.graphics.vector.v_2(-0.075f, 0.0f, -0.148f, 0.006f))
        e_2.b(builder, faintNodes, 0, faintFill, 0.4f, faintStroke, 0.4f, 2.0f, 1, 1, 4.0f)
        val outlineFill = b1_2(h0_2.c(0))
        val outlineStroke = b1_2(h0_2.e(4291542517L))
        val outlinePath = i1_2(2)
        outlinePath.q(10.526f, 3.0f)
        outlinePath.u(8.182f)
        outlinePath.p(2.369f, -1.637f)
        outlinePath.p(2.368f, 1.637f)
        outlinePath.t(3.0f)
        outlinePath.r(-4.737f, 0.0f)
        outlinePath.m(6.974f)
        outlinePath.r(3.552f, 0.0f)
        outlinePath.n(4.737f)
        outlinePath.r(0.0f, 0.0f)
        outlinePath.n(3.948f)
        outlinePath.q(6.974f, 16.91f)
        outlinePath.d(1.94f, 1.94f, -1.396f, 0.598f, false)
        outlinePath.i(-0.37f, 0.384f, -0.578f, 0.904f, -0.578f, 1.447f)
        outlinePath.r(0.0f, 0.0f)
        outlinePath.i(0.0f, 0.542f, 0.208f, 1.062f, 0.578f, 1.446f)
        val outlineNodes = outlinePath.a
        outlineNodes.add(androidx.compose.ui.graphics.vector.o(6.45f, 21.0f, 6.974f, 21.0f))
        outlinePath.q(5.0f, 18.954f)
        outlinePath.t(5.045f)
        outlinePath.i(0.0f, -0.542f, 0.208f, -1.062f, 0.578f, -1.446f)
        outlineNodes.add(androidx.compose.ui.graphics.vector.o(6.45f, 3.0f, 6.974f, 3.0f))
        outlinePath.r(0.0f, 18.0f)
        outlinePath.m(20.0f)
        outlinePath.q(6.974f, 21.0f)
        outlinePath.n(11.842f)
        outlinePath.d(1.94f, 1.94f, -1.396f, -0.6f, true)
        outlinePath.d(2.08f, 2.08f, -0.578f, -1.445f, true)
        outlinePath.i(0.0f, -0.543f, 0.208f, -1.063f, 0.578f, -1.447f)
        outlinePath.d(1.94f, 1.94f, 1.248f, -0.593f, true)
        outlinePath.q(6.974f, 3.0f)
        outlinePath.m(19.21f)
        outlinePath.r(0.0f, 0.0f)
        outlinePath.u(13.915f)
        outlinePath.n(-0.543f)
        outlinePath.r(-11.7f, 0.0f)
        outlinePath.n(11.7f)
        outlinePath.r(0.148f, -0.006f)
        outlineNodes.add(androidx.compose.ui.graphics.vector.v_2(-0.075f, 0.0f, -0.148f, 0.006f))
        e_2.b(builder, outlineNodes, 0, outlineFill, 1.0f, outlineStroke, 1.0f, 2.0f, 1, 1, 4.0f)
        val built = builder.c()
        bookIcon = built
        return built
    }

    // value is narrowed to Float before packing, so digits beyond float precision are lost;
    // 4294967296L is 1L shl 32, putting 1 in the upper word. Example: spFromDouble(16.0) gives
    // 0x0000000141800000, since 16f has the bits 0x41800000.
    @JvmStatic
    fun spFromDouble(value: Double): Long {
        return packTextUnit(value.toFloat(), 4294967296L)
    }

    // Same packing for an Int; magnitudes above 2^24 are rounded when converted to Float, for
    // example 16777217 becomes 16777216f.
    @JvmStatic
    fun spFromInt(value: Int): Long {
        return packTextUnit(value.toFloat(), 4294967296L)
    }

    // Upper 32 bits carry the unit type, lower 32 bits the float value.
    @JvmStatic
    fun packTextUnit(value: Float, unitType: Long): Long {
        // The mask stops sign extension: -1f has bits 0xBF800000, which toLong() turns into
        // 0xFFFFFFFFBF800000, and without the and the upper word would become all ones and
        // overwrite unitType. unitType is or-ed in unmasked, so any bits it has in the lower word
        // would corrupt the float.
        val packed = unitType or (value.toBits().toLong() and 0xffffffffL)
        val kinds = TextUnits.kinds
        return packed
    }

    // Only bits 32 to 39 are tested and the float in the lower word is ignored; anything packed
    // with unitType 0 reports true, while spFromInt(12) reports false because bit 32 is set.
    @JvmStatic
    fun isUnspecifiedUnit(value: Long): Boolean {
        val kinds = TextUnits.kinds
        return (value and 0xff00000000L) == 0L
    }

    // ImageInput maps to the image wildcard type and AnyFileInput to null; any other PickerInput
    // subtype throws NoWhenBranchMatchedException instead of returning a value.
    @JvmStatic
    fun mimeTypeFor(input: PickerInput): String? {
        if (input is ImageInput) {
            return "image/*"
        }
        if (input !is AnyFileInput) {
            throw NoWhenBranchMatchedException()
        }
        return null
    }

    // Each x and y radius of all four corners is compared with the top-left x radius, and the
    // result is true only when all eight equal it. Example: four corners of (8, 8) give true; a
    // top-left of (8, 4) fails the first test, and a bottom-left of (8, 6) fails the last.
    @JvmStatic
    fun hasUniformCircularCorners(rect: RoundedRect): Boolean {
        val topLeftX = CornerRadii.x(rect.topLeftRadius)
        val topLeft = rect.topLeftRadius
        if (topLeftX == CornerRadii.y(topLeft)) {
            val radiusX = CornerRadii.x(topLeft)
            val topRight = rect.topRightRadius
            if (radiusX == CornerRadii.x(topRight) && CornerRadii.x(topLeft) == CornerRadii.y(topRight)) {
                val radiusX2 = CornerRadii.x(topLeft)
                val bottomRight = rect.bottomRightRadius
                if (radiusX2 == CornerRadii.x(bottomRight) && CornerRadii.x(topLeft) == CornerRadii.y(bottomRight)) {
                    val radiusX3 = CornerRadii.x(topLeft)
                    val bottomLeft = rect.bottomLeftRadius
                    if (radiusX3 == CornerRadii.x(bottomLeft) && CornerRadii.x(topLeft) == CornerRadii.y(bottomLeft)) {
                        return true
                    }
                }
            }
        }
        return false
    }

    // The mapping depends on LogLevel's declaration order, not its names: ordinals 0 to 5 become 2
    // to 7, so reordering or inserting constants shifts priorities, and an ordinal of 6 or more
    // throws NoWhenBranchMatchedException before anything reaches Logs.tree.
    @JvmStatic
    fun log(priority: LogLevel, e: Throwable?, message: String?) {
        val tree = Logs.tree
        // Maps the level onto android.util.Log priorities (VERBOSE..ASSERT).
        val androidPriority = when (priority.ordinal) {
            0 -> 2
            1 -> 3
            2 -> 4
            3 -> 5
            4 -> 6
            5 -> 7
            else -> throw NoWhenBranchMatchedException()
        }
        tree.log(androidPriority, e, message)
    }

    // Sends message at WARNING with no throwable attached.
    @JvmStatic
    fun warn(message: String) {
        log(LogLevel.WARNING, null, message)
    }

    // Below API 31 this returns 0f without touching edgeEffect, so callers cannot tell an older
    // release from a reading of zero; from 31 the value comes from androidx.core.widget.d_2.b.
    @JvmStatic
    fun getEdgeEffectDistance(edgeEffect: EdgeEffect): Float {
        var distanceX = 0f
        if (Build.VERSION.SDK_INT >= 31) {
            distanceX = androidx.core.widget.d_2.b(edgeEffect)
        } else {
            distanceX = 0f
        }
        return distanceX
    }

    // On API 31 and later the return value is whatever d_2.c reports; on earlier releases c_2.a is
    // called and deltaDistance comes back unchanged, so a pull of 0.2f on API 30 always returns
    // 0.2f.
    @JvmStatic
    fun pullEdgeEffect(edgeEffect: EdgeEffect, deltaDistance: Float, displacement: Float): Float {
        var pulled = deltaDistance
        if (Build.VERSION.SDK_INT >= 31) {
            pulled = androidx.core.widget.d_2.c(edgeEffect, deltaDistance, displacement)
        } else {
            c_2.a(edgeEffect, deltaDistance, displacement)
        }
        return pulled
    }

    // The first TypedKeyframes argument tags the value kind across these parsers: 0 for integers,
    // 1 for gradients, 2 for colors and 3 for points, while floats use FloatKeyframes instead.
    // Integers are parsed with a scale of 1.0f.
    @JvmStatic
    fun parseIntegerValue(reader: com.airbnb.lottie.parser.moshi.b_2, composition: h_2): TypedKeyframes {
        return TypedKeyframes(0, KeyframeListParser.parse(reader, composition, 1.0f, ValueParsers.integerParser, false))
    }

    // Values are scaled by ScreenScale.factor() only when isDp is true; otherwise the parser gets
    // 1.0f.
    @JvmStatic
    fun parseFloatValue(reader: com.airbnb.lottie.parser.moshi.a_2, composition: h_2, isDp: Boolean): FloatKeyframes {
        return FloatKeyframes(
            KeyframeListParser.parse(reader, composition, if (isDp) ScreenScale.factor() else 1.0f, ValueParsers.floatParser, false)
        )
    }

    // Each keyframe whose start and end stops have different position counts is rebuilt so that
    // both ends share one sorted, duplicate-free position set. Keyframes with a null start or end,
    // or with equal counts, are stored back as they were, even when their positions differ.
    @JvmStatic
    fun parseGradientValue(reader: com.airbnb.lottie.parser.moshi.b_2, composition: h_2, colorPointCount: Int): TypedKeyframes {
        val parser = GradientValueParser()
        parser.colorPointCount = colorPointCount
        val list = KeyframeListParser.parse(reader, composition, 1.0f, parser, false)
        for (index in 0 until list.size) {
            var keyframe = list.get(index) as KeyframeValues
            val start = keyframe.startValue as GradientStops?
            val end = keyframe.endValue as GradientStops?
            if (start != null && end != null) {
                val startPositions = start.positions
                val length = startPositions.size
                val endPositions = end.positions
                if (length != endPositions.size) {
                    // Merge both position sets so start and end share the same stops.
                    val total = startPositions.size + endPositions.size
                    val merged = FloatArray(total)
                    System.arraycopy(startPositions, 0, merged, 0, startPositions.size)
                    System.arraycopy(endPositions, 0, merged, startPositions.size, endPositions.size)
                    // Sorting makes equal positions adjacent, which the loop below relies on.
                    // Example: start [0, 0.5, 1] and end [0, 1] merge to [0, 0, 0.5, 1, 1], and
                    // the loop keeps [0, 0.5, 1].
                    Arrays.sort(merged)
                    // previous starts as NaN, which is unequal to every float, so the first
                    // position is always kept, and a NaN position is never treated as a duplicate.
                    // The loop compacts in place, writing survivors to the front, and uniqueCount
                    // never passes i.
                    var previous = Float.NaN
                    var uniqueCount = 0
                    for (i in 0 until total) {
                        val position = merged[i]
                        if (position != previous) {
                            merged[uniqueCount] = position
                            uniqueCount++
                            previous = merged[i]
                        }
                    }
                    val combined = Arrays.copyOfRange(merged, 0, uniqueCount)
                    // Both ends receive the same combined array, so their stop counts now match.
                    val newStart = start.withPositions(combined)
                    val newEnd = end.withPositions(combined)
                    keyframe = KeyframeValues(newStart, newEnd)
                }
            }
            list.set(index, keyframe)
        }
        return TypedKeyframes(1, list)
    }

    @JvmStatic
    fun parseColorValue(reader: com.airbnb.lottie.parser.moshi.a_2, composition: h_2): TypedKeyframes {
        // Color keyframes use tag 2 and no scaling.
        return TypedKeyframes(2, KeyframeListParser.parse(reader, composition, 1.0f, ValueParsers.colorParser, false))
    }

    @JvmStatic
    fun parsePointValue(reader: com.airbnb.lottie.parser.moshi.b_2, composition: h_2): TypedKeyframes {
        // Points are always scaled by ScreenScale.factor(), and this is the only parse here that
        // passes true as the last argument.
        return TypedKeyframes(3, KeyframeListParser.parse(reader, composition, ScreenScale.factor(), ValueParsers.pointParser, true))
    }

    // These three helpers always throw and never return; failIllegalState and
    // failIllegalStateMessage behave identically.
    @JvmStatic
    fun throwIllegalArgument(message: String?) {
        throw IllegalArgumentException(message)
    }

    @JvmStatic
    fun failIllegalState(message: String?) {
        throw IllegalStateException(message)
    }

    @JvmStatic
    fun failIllegalStateMessage(message: String?) {
        throw IllegalStateException(message)
    }

    // The range test runs before the order test, so startIndex -1 with endIndex -5 reports
    // IndexOutOfBoundsException, not IllegalArgumentException. startIndex equal to endIndex is an
    // accepted empty range, and endIndex equal to fileSize is allowed. Example: 5, 3, 10 passes
    // the first test and throws IllegalArgumentException.
    @JvmStatic
    fun checkStartEndBounds(startIndex: Int, endIndex: Int, fileSize: Int) {

        if (startIndex < 0 || endIndex > fileSize) {

            throw IndexOutOfBoundsException("startIndex: " + startIndex + ", endIndex: " + endIndex + ", size: " + fileSize)

        }

        if (startIndex > endIndex) {

            throw IllegalArgumentException(
                androidx.privacysandbox.ads.adservices.java.internal.a_2.g("startIndex: ", startIndex, endIndex, " > endIndex: ")
            )

        }

    }

    // Same contract as checkStartEndBounds with from/to wording. Example: fromIndex 0 and toIndex
    // equal to size pass, toIndex of size + 1 throws IndexOutOfBoundsException, and fromIndex
    // above toIndex throws IllegalArgumentException.
    @JvmStatic
    fun checkFromToBounds(fromIndex: Int, toIndex: Int, size: Int) {
        if (fromIndex < 0 || toIndex > size) {
            throw IndexOutOfBoundsException("fromIndex: " + fromIndex + ", toIndex: " + toIndex + ", size: " + size)
        }
        if (fromIndex > toIndex) {
            throw IllegalArgumentException(
                androidx.privacysandbox.ads.adservices.java.internal.a_2.g("fromIndex: ", fromIndex, toIndex, " > toIndex: ")
            )
        }
    }

    // The listener argument is only tested for null and is not attached here, while click state
    // comes from listeners already on button. Example: no click listener but a long-click listener
    // gives focusable and long-clickable, not clickable or pressable, with accessibility
    // importance YES.
    @JvmStatic
    fun updateClickableState(button: CheckableImageButton, onLongClickListener: View.OnLongClickListener?) {
        val tags = ViewTags.tags
        val hasClickListeners = button.hasOnClickListeners()
        val longClickable = onLongClickListener != null
        val isInteractive = hasClickListeners || longClickable
        button.setFocusable(isInteractive)
        button.isClickable = hasClickListeners
        button.isPressable = hasClickListeners
        button.isLongClickable = longClickable
        // A button with neither kind of listener is marked not important for accessibility, in
        // step with becoming unfocusable.
        button.importantForAccessibility = if (!isInteractive) View.IMPORTANT_FOR_ACCESSIBILITY_NO else View.IMPORTANT_FOR_ACCESSIBILITY_YES
    }

    @JvmStatic
    fun applyIconTint(textInputLayout: TextInputLayout?, iconView: CheckableImageButton, iconColors: ColorStateList?, iconActionTintMode: PorterDuff.Mode?) {
        var icon: Drawable? = iconView.getDrawable()
        if (icon != null) {
            // mutate() keeps the tint from reaching other drawables loaded from the same resource,
            // which share constant state until one is mutated.
            icon = icon.mutate()
            if (iconColors != null && iconColors.isStateful) {
                // A stateful list is resolved to one color for the combined states and stored as a
                // single-color list, so the tint does not follow later state changes until this
                // runs again; textInputLayout must be non-null on this path or !! throws.
                val currentState = textInputLayout!!.drawableState
                val iconState = iconView.getDrawableState()
                val length = currentState.size
                // The layout's states come first and the icon's states are appended after them.
                // Example: [focused] plus [pressed] gives [focused, pressed].
                val stateWithIcon = Arrays.copyOf(currentState, currentState.size + iconState.size)
                System.arraycopy(iconState, 0, stateWithIcon, length, iconState.size)
                icon.setTintList(ColorStateList.valueOf(iconColors.getColorForState(stateWithIcon, iconColors.defaultColor)))
            } else {
                // A non-stateful or null list is set as it is, and null clears any tint.
                icon.setTintList(iconColors)
            }

            if (iconActionTintMode != null) {
                icon.setTintMode(iconActionTintMode)
            }
        }

        // mutate() may return a different object, and only then is it installed; when the drawable
        // was null both sides are null and nothing is set.
        if (iconView.getDrawable() !== icon) {
            iconView.setImageDrawable(icon)
        }
    }

    // Acts only when a drawable exists and iconColors is stateful, so a null or non-stateful list
    // leaves the icon untouched, unlike applyIconTint. iconView must be non-null, and on the
    // stateful path textInputLayout too, or !! throws. Here setImageDrawable runs on every tint,
    // even when mutate() returns the same instance.
    @JvmStatic
    fun applyStatefulTint(textInputLayout: TextInputLayout?, iconView: CheckableImageButton?, iconColors: ColorStateList?) {
        val icon = iconView!!.getDrawable()
        if (iconView.getDrawable() != null && iconColors != null) {
            if (iconColors.isStateful) {
                val currentState = textInputLayout!!.getDrawableState()
                val iconState = iconView.getDrawableState()
                val length = currentState.size
                val stateWithIcon = Arrays.copyOf(currentState, currentState.size + iconState.size)
                System.arraycopy(iconState, 0, stateWithIcon, length, iconState.size)
                val color = iconColors.getColorForState(stateWithIcon, iconColors.defaultColor)
                val tintedIcon = icon.mutate()
                tintedIcon.setTintList(ColorStateList.valueOf(color))
                iconView.setImageDrawable(tintedIcon)
            }
        }
    }

    // Bit groups in the flag ints follow the Compose change-tracking layout, one group per parameter.
    @JvmStatic
    fun coilImage(
        model: Any?,
        modifier: o?,
        alignment: androidx.compose.ui.i_2?,
        contentScale: androidx.compose.ui.layout.i_2?,
        alpha: Float,
        filterQuality: Int,
        composer: androidx.compose.runtime.j_2?,
        changed: Int,
        defaults: Int
    ) {
        // A composer that is null or not an n fails this cast.
        val composerImpl = composer as n
        composerImpl.V(976258229)
        // dirty packs bits per parameter position: 0x6 for model, 0x30 for a literal null, 0x180
        // for modifier, 0xc00 for alignment and 0x6000 for contentScale. A position already filled
        // in changed is copied; otherwise it gets 4 when the composerImpl check returns true and 2
        // when it does not, and a position flagged in defaults gets both bits.
        var dirty: Int = if ((changed and 6) == 0) {
            (if (composerImpl.h(model)) 4 else 2) or changed
        } else {
            changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composerImpl.f(null)) 32 else 16)
        }
        if ((changed and 0x180) == 0) {
            dirty = dirty or (if (composerImpl.f(modifier)) 256 else 128)
        }
        val alignmentDefault = defaults and 8
        var currentAlignment = alignment
        if (alignmentDefault != 0) {
            dirty = dirty or 0xc00
        } else if ((changed and 0xc00) == 0) {
            dirty = dirty or (if (composerImpl.f(alignment)) 2048 else 1024)
        }
        val scaleDefault = defaults and 0x10
        var currentScale = contentScale
        if (scaleDefault != 0) {
            dirty = dirty or 0x6000
        } else if ((changed and 0x6000) == 0) {
            dirty = dirty or (if (composerImpl.f(contentScale)) 16384 else 8192)
        }
        // The alpha and filterQuality positions are forced to both bits, and position 0xc00000
        // gains its low bit whenever changed leaves it empty.
        var dirtyAll = 0x1b0000 or dirty
        if ((0xc00000 and changed) == 0) {
            dirtyAll = 0x5b0000 or dirty
        }
        var currentAlpha = alpha
        var currentQuality = filterQuality
        // 0x492493 keeps bit 0 and the low bit of each position. Example: an unchanged model (2),
        // the null slot (16), modifier (128), defaulted alignment and scale and the forced higher
        // bits sum to 0x492492, so if composerImpl.A() is also true only N() runs; a model
        // reported as 4 lacks the 0x2 bit and the else branch runs.
        if ((0x492493 and dirtyAll) == 4793490 && composerImpl.A()) {
            composerImpl.N()
        } else {
            composerImpl.P()
            val flags: Int
            // With bit 0 of changed set and composerImpl.y() false, the passed values are kept.
            // Otherwise defaulted alignment and scale become b_2.e and h_2.c, and alpha is always
            // set to 1.0f and quality to 1, whatever the caller passed.
            if ((changed and 1) != 0 && !composerImpl.y()) {
                composerImpl.N()
                flags = dirtyAll and 0x01c00000.inv()
            } else {
                currentAlignment = if (alignmentDefault != 0) androidx.compose.ui.b_2.e else currentAlignment
                currentScale = if (scaleDefault != 0) androidx.compose.ui.layout.h_2.c else currentScale
                flags = dirtyAll and 0x01c00000.inv()
                currentQuality = 1
                currentAlpha = 1.0f
            }
            composerImpl.q()
            // flags is repacked twice, first by a 6-bit shift into imageFlags and then by a 3-bit
            // shift into passFlags and argFlags, with the final mask picking bit groups from each;
            // a 3-bit shift moves a group one parameter position and 6 bits move it two. The
            // trailing 0 passes no defaults inward.
            val shifted = flags shl 6
            val imageFlags = (shifted and 0xe000000) or
                ((flags and 0x3fe) or (shifted and 0x70000) or (shifted and 0x380000) or (shifted and 0x1c00000))
            val transform = coil3.compose.i_2.G
            val imageLoader = r_2.a(composerImpl.k(AndroidCompositionLocals_androidKt.b))
            val loaderFlags = imageFlags shl 3
            val passFlags = (loaderFlags and 0x70000000) or
                ((loaderFlags and 0x1c00) or (imageFlags and 0x7e) or (loaderFlags and 0x380000) or
                    (loaderFlags and 0x1c00000) or (loaderFlags and 0xe000000))
            val argFlags = passFlags shr 3
            com.google.android.gms.internal.play_billing.o.E(
                AsyncImageModel(model, composerImpl.k(q_2.a), imageLoader), modifier,
                transform, currentAlignment, currentScale, currentAlpha, currentQuality, composerImpl,
                (passFlags and 0x70) or (argFlags and 0x380) or (argFlags and 0x70000) or (argFlags and 0x380000) or
                    (argFlags and 0x1c00000) or (argFlags and 0xe000000),
                0
            )
        }
        // When composerImpl.t() returns a scope, its d field takes a CoilImageRestart holding the
        // resolved alignment, scale, alpha and quality plus the original changed and defaults, so
        // values set by the default branch are the ones stored.
        val scope = composerImpl.t()
        if (scope != null) {
            scope.d = CoilImageRestart(model, modifier, currentAlignment, currentScale, currentAlpha, currentQuality, changed, defaults)
        }
    }

    @JvmStatic
    fun appScaffold(
        modifier: o?,
        topBar: androidx.compose.runtime.internal.a_2?,
        bottomBar: androidx.compose.runtime.internal.a_2?,
        containerColor: Long,
        contentColor: Long,
        contentWindowInsets: p1_2?,
        content: androidx.compose.runtime.internal.a_2,
        composer: androidx.compose.runtime.j_2?,
        changed: Int,
        defaults: Int
    ) {
        // defaults marks modifier with 0x1, bottomBar with 0x4 and contentWindowInsets with 0x20;
        // containerColor and contentColor have no defaults bit, and their positions only ever
        // receive the low bit.
        val composerImpl = composer as n
        composerImpl.V(-1159347259)
        val modifierDefault = defaults and 1
        var dirty: Int
        var currentModifier = modifier
        if (modifierDefault != 0) {
            dirty = changed or 6
        } else if ((changed and 6) == 0) {
            dirty = (if (composerImpl.f(modifier)) 4 else 2) or changed
        } else {
            dirty = changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composerImpl.h(topBar)) 32 else 16)
        }
        val bottomBarDefault = defaults and 4
        var currentBottomBar = bottomBar
        if (bottomBarDefault != 0) {
            dirty = dirty or 0x180
        } else if ((changed and 0x180) == 0) {
            dirty = dirty or (if (composerImpl.h(bottomBar)) 256 else 128)
        }
        if ((changed and 0xc00) == 0) {
            dirty = dirty or 0x400
        }
        if ((changed and 0x6000) == 0) {
            dirty = dirty or 0x2000
        }
        var currentInsets = contentWindowInsets
        if ((0x30000 and changed) == 0) {
            val insetsFlag: Int
            if ((defaults and 0x20) == 0) {
                insetsFlag = if (composerImpl.f(contentWindowInsets)) 131072 else 65536
            } else {
                insetsFlag = 65536
            }
            dirty = dirty or insetsFlag
        }
        if ((0x180000 and changed) == 0) {
            dirty = dirty or (if (composerImpl.h(content)) 1048576 else 524288)
        }
        var currentContainerColor = containerColor
        var currentContentColor = contentColor
        // 0x92493 covers bit 0 and the low bit of seven positions; 599186 is 0x92492, so the early
        // branch needs every checked position reported unchanged and bit 0 clear.
        if ((0x92493 and dirty) == 599186 && composerImpl.A()) {
            composerImpl.N()
        } else {
            composerImpl.P()
            var flags: Int
            if ((changed and 1) != 0 && !composerImpl.y()) {
                composerImpl.N()
                flags = if ((defaults and 0x20) != 0) dirty and 0x7fc00.inv() else dirty and 0xfc00.inv()
            } else {
                currentModifier = if (modifierDefault != 0) androidx.compose.ui.l_2.b else currentModifier
                if (bottomBarDefault != 0) {
                    currentBottomBar = AppScaffoldDefaults.emptyBottomBar
                }
                // On this path containerColor and contentColor are always replaced by
                // LocalAppColors' background and textColor(0.95), even if the caller passed its
                // own. Clearing 0xfc00 drops the bits of their two positions, and 0x7fc00 also
                // clears the insets position when the insets come from q1_2.e(composerImpl).k.
                val colorsLocal = AppColorLocals.LocalAppColors
                currentContainerColor = composerImpl.k(colorsLocal).background
                currentContentColor = composerImpl.k(colorsLocal).textColor(0.95)
                flags = dirty and 0xfc00.inv()
                if ((defaults and 0x20) != 0) {
                    val insetsCache = r1_2.v
                    val insetsHolder = q1_2.e(composerImpl)
                    flags = dirty and 0x7fc00.inv()
                    currentInsets = insetsHolder.k
                }
            }
            composerImpl.q()
            val shifted = flags shl 9
            // Positions 0 to 2 pass straight through under 0x3fe, while the 9-bit shift moves
            // higher groups up three positions, matching the null, null and 0 arguments inserted
            // after currentBottomBar; 56 is the defaults value for the inner call.
            a0.a(
                currentModifier, topBar, currentBottomBar, null, null, 0, currentContainerColor, currentContentColor,
                currentInsets, content, composerImpl,
                (flags and 0x3fe) or (0xe000000 and shifted) or (shifted and 0x70000000), 56
            )
        }
        // AppScaffoldRestart stores the resolved modifier, bottom bar, colors and insets, so
        // whenever the default branch ran, the stored colors are the theme colors.
        val scope = composerImpl.t()
        if (scope != null) {
            scope.d = AppScaffoldRestart(
                currentModifier, topBar, currentBottomBar, currentContainerColor, currentContentColor,
                currentInsets, content, changed, defaults
            )
        }
    }

    @JvmStatic
    fun editorPickCard(
        editorPick: EditorPick,
        isUnlocked: Boolean,
        onClick: () -> Unit,
        modifier: androidx.compose.ui.l_2?,
        composer: androidx.compose.runtime.j_2?,
        changed: Int
    ) {
        // Only editorPick, isUnlocked and onClick get computed bits, and the modifier position is
        // always 0xc00. The 0x493 mask keeps bit 0 and the low bit of those four positions, so
        // 1170 (0x492) means the three reported unchanged and bit 0 is clear.
        val composerImpl = composer as n
        composerImpl.V(1841029018)
        val cardModifier: androidx.compose.ui.l_2?
        if (((changed or (if (composerImpl.f(editorPick)) 4 else 2) or (if (composerImpl.g(isUnlocked)) 32 else 16) or
                (if (composerImpl.h(onClick)) 256 else 128) or 0xc00) and 0x493) == 1170 && composerImpl.A()
        ) {
            composerImpl.N()
            cardModifier = modifier
        } else {
            // The drawing branch always builds on androidx.compose.ui.l_2.b rather than the
            // modifier argument, and the restart below stores that value; the argument survives
            // only through the early branch.
            cardModifier = androidx.compose.ui.l_2.b
            val borderWidth = 1f
            val colorsLocal = AppColorLocals.LocalAppColors
            val borderColor = composerImpl.k(colorsLocal).border
            // borderWidth 1 and cornerRadius 16 are reused for the overlay surface's stroke and
            // shape further down; the 1.6666666f passed below equals 5/3.
            val cornerRadius = 16f
            val cardBox = j1_2.c(
                androidx.compose.foundation.layout.b_2.g(
                    androidx.compose.foundation.j_2.c(
                        androidx.compose.ui.draw.a_2.c(
                            androidx.compose.foundation.d_2.g(cardModifier, borderWidth, borderColor, Shapes.rounded(cornerRadius)),
                            Shapes.rounded(cornerRadius)
                        ),
                        false, null, onClick, 7
                    ),
                    1.6666666f
                ),
                1.0f
            )
            val topStart = androidx.compose.ui.b_2.a
            val measurePolicy = androidx.compose.foundation.layout.n.e(topStart, false)
            val keyHash = composerImpl.P
            val localMap = composerImpl.m()
            val materialized = androidx.compose.ui.a_2.c(composerImpl, cardBox)
            val nodeConstructor = androidx.compose.ui.node.g.b
            composerImpl.X()
            if (composerImpl.O) {
                composerImpl.l(nodeConstructor)
            } else {
                composerImpl.g0()
            }
            androidx.compose.runtime.v_2.X(composerImpl, androidx.compose.ui.node.g.f, measurePolicy)
            androidx.compose.runtime.v_2.X(composerImpl, androidx.compose.ui.node.g.e, localMap)
            val setKeyHash = androidx.compose.ui.node.g.g
            if (composerImpl.O || composerImpl.J() != keyHash) {
                androidx.privacysandbox.ads.adservices.java.internal.a_2.r(keyHash, composerImpl, keyHash, setKeyHash)
            }
            androidx.compose.runtime.v_2.X(composerImpl, androidx.compose.ui.node.g.d, materialized)
            val boxScope = androidx.compose.foundation.layout.q_2.a
            val imageUrl = editorPick.imageUrl
            val crop = androidx.compose.ui.layout.h_2.b
            // defaults 928 (0x3a0) sets neither 0x8 nor 0x40, so coilImageWithSlots keeps the
            // EditorPickSlots loading content and the crop scale. The null alignment is still
            // replaced by b_2.e there, and alpha and quality become 1.0f and 1.
            coilImageWithSlots(
                imageUrl, boxScope.a(cardModifier), EditorPickSlots.loading, EditorPickSlots.error, null, crop,
                0.0f, 0, composerImpl, 1600560, 928
            )
            composerImpl.T(1477776755)
            // NewBadge depends only on isNew, while ProBadge needs isPremium and not isUnlocked.
            // Example: a premium pick with isUnlocked true shows no pro badge, and a new, premium,
            // locked pick shows both.
            if (editorPick.isNew) {
                CommonComponents.NewBadge(0, 0, composerImpl, androidx.compose.foundation.layout.b_2.o(boxScope.b(cardModifier, topStart), 12f))
            }
            composerImpl.p(false)
            composerImpl.T(1477780580)
            if (editorPick.isPremium && !isUnlocked) {
                CommonComponents.ProBadge(
                    androidx.compose.foundation.layout.b_2.o(boxScope.b(cardModifier, androidx.compose.ui.b_2.c), 12f),
                    null, composerImpl, 0, 2
                )
            }
            composerImpl.p(false)
            val shape = Shapes.rounded(cornerRadius)
            val surfaceColor = composerImpl.k(colorsLocal).overlayColor(0.64)
            val surfaceContent = composerImpl.k(colorsLocal).onSurface
            val strokeColor = composerImpl.k(colorsLocal).border
            val stroke = androidx.compose.foundation.i_2(borderWidth, b1_2(strokeColor))
            l0_2.a(
                boxScope.b(cardModifier, androidx.compose.ui.b_2.t), shape, surfaceColor, surfaceContent, 0.0f, stroke,
                androidx.compose.runtime.internal.b_2.b(1049095867, AppLambdas(4, editorPick), composerImpl), composerImpl,
                12582912, 48
            )
            composerImpl.p(true)
        }
        val scope = composerImpl.t()
        if (scope != null) {
            scope.d = EditorPickCardRestart(editorPick, isUnlocked, onClick, cardModifier, changed)
        }
    }

    @JvmStatic
    fun toJsonValue(value: Any?): Any? {
        // Maps become JSONObject, and any Collection or object Array becomes a JSONArray with each
        // element converted recursively; everything else, null included, comes back unchanged.
        // Primitive arrays such as IntArray are not Array<*>, so they pass through as they are.
        // Example: listOf(mapOf("a" to 1), arrayOf(2)) becomes [{"a":1},[2]].
        if (value is Map<*, *>) {
            return toJsonObject(value)
        }
        if (value is Collection<*>) {
            val array = JSONArray()
            for (item in value) {
                array.put(toJsonValue(item))
            }
            return array
        }
        if (value is Array<*>) {
            val array = JSONArray()
            for (item in value) {
                array.put(toJsonValue(item))
            }
            return array
        }
        return value
    }

    @JvmStatic
    fun toJsonObject(map: Map<*, *>?): JSONObject? {
        // Entries with a non-String key are skipped without error, and JSONObject.put with a null
        // value removes the name, so null entry values leave no key. Example: mapOf(1 to "x", "b"
        // to null, "c" to 2) gives {"c":2}.
        if (map == null) {
            return null
        }
        val json = JSONObject()
        for ((key, entryValue) in map) {
            val name = key as? String ?: continue
            json.put(name, toJsonValue(entryValue))
        }
        return json
    }

    @JvmStatic
    fun tintedSurface(
        color: Long,
        content: androidx.compose.runtime.internal.a_2,
        composer: androidx.compose.runtime.j_2?,
        changed: Int
    ) {
        val composerImpl = composer as n
        composerImpl.V(-2037974182)

        // Only color gets a computed bit. Under mask 0x13 the 0x10 bit can come only from changed,
        // since content gets no computed bits here, so 18 (0x12) needs the caller to have set it
        // and color to report unchanged.
        if ((((if (composerImpl.e(color)) 4 else 2) or changed) and 0x13) == 18 && composerImpl.A()) {
            composerImpl.N()
        } else {
            androidx.compose.runtime.v_2.a(
                androidx.compose.material3.j_2.a.a(x_2(color)), content, composerImpl, 56
            )
        }
        val endRestartGroup = composerImpl.t()
        if (endRestartGroup != null) {
            val block = ContentColorRestart(color, content, changed)

            endRestartGroup.d = block
        }
    }

    @JvmStatic
    @Throws(JSONException::class)
    fun toMap(json: JSONObject): LinkedHashMap<String, Any?> {
        // Keys are copied in the order json.keys() yields them, and the LinkedHashMap keeps that
        // order. Nested objects and arrays go through fromJsonValue, which calls back into this
        // method, so the depth of nesting sets the recursion depth.
        val map = LinkedHashMap<String, Any?>()
        val keys = json.keys()
        while (keys.hasNext()) {
            val key = keys.next()
            map.put(key, fromJsonValue(json.get(key)))
        }
        return map
    }

    @JvmStatic
    fun coilImageWithSlots(
        model: Any?,
        modifier: o?,
        loading: androidx.compose.runtime.internal.a_2?,
        error: Function3<*, *, *, *>?,
        alignment: androidx.compose.ui.i_2?,
        contentScale: androidx.compose.ui.layout.i_2?,
        alpha: Float,
        filterQuality: Int,
        composer: androidx.compose.runtime.j_2?,
        changed: Int,
        defaults: Int
    ) {
        val composerImpl = composer as n
        composerImpl.V(-1712855677)
        // Positions follow coilImage's layout, with loading at 0xc00 (defaulted by 0x8) and error
        // at 0x6000. Position 0x30000 always gets both bits, contentScale sits at 0x180000 with
        // defaults bit 0x40, and the two positions under 0x6c00000 are forced.
        var dirty: Int = if ((changed and 6) == 0) {
            (if (composerImpl.h(model)) 4 else 2) or changed
        } else {
            changed
        }
        var errorContent: androidx.compose.runtime.internal.a_2? = null
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composerImpl.f(null)) 32 else 16)
        }
        if ((changed and 0x180) == 0) {
            dirty = dirty or (if (composerImpl.f(modifier)) 256 else 128)
        }
        val loadingDefault = defaults and 8
        var currentLoading = loading
        if (loadingDefault != 0) {
            dirty = dirty or 0xc00
        } else if ((changed and 0xc00) == 0) {
            dirty = dirty or (if (composerImpl.h(loading)) 2048 else 1024)
        }
        if ((changed and 0x6000) == 0) {
            dirty = dirty or (if (composerImpl.h(error)) 16384 else 8192)
        }
        var withScale = 0x30000 or dirty
        val scaleDefault = defaults and 0x40
        var currentScale = contentScale
        if (scaleDefault != 0) {
            withScale = 0x1b0000 or dirty
        } else if ((0x180000 and changed) == 0) {
            withScale = withScale or (if (composerImpl.f(contentScale)) 1048576 else 524288)
        }
        var dirtyAll = 0x6c00000 or withScale
        if ((0x30000000 and changed) == 0) {
            dirtyAll = 0x16c00000 or withScale
        }
        val currentAlignment: androidx.compose.ui.i_2?
        var currentAlpha = alpha
        var currentQuality = filterQuality
        // 306783378 is 0x12492492, the low bits of ten positions; bit 0 must be clear and every
        // position reported unchanged.
        if ((0x12492493 and dirtyAll) == 306783378 && composerImpl.A()) {
            composerImpl.N()
            currentAlignment = alignment
        } else {
            composerImpl.P()
            val flags: Int
            // Outside the first case, alignment always becomes b_2.e, alpha 1.0f and quality 1,
            // whatever was passed; loading becomes null and scale h_2.c only when their defaults
            // bits are set.
            if ((changed and 1) != 0 && !composerImpl.y()) {
                composerImpl.N()
                flags = dirtyAll and 0x70000000.inv()
                currentAlignment = alignment
            } else {
                if (loadingDefault != 0) {
                    currentLoading = null
                }
                currentAlignment = androidx.compose.ui.b_2.e
                if (scaleDefault != 0) {
                    currentScale = androidx.compose.ui.layout.h_2.c
                }
                currentQuality = 1
                flags = dirtyAll and 0x70000000.inv()
                currentAlpha = 1.0f
            }
            composerImpl.q()
            composerImpl.T(526988711)
            // Each slot is wrapped only when present; when both are null the inner layout gets
            // coil3.compose.m_2.a instead of a w_2 pair.
            val loadingContent: androidx.compose.runtime.internal.a_2? = if (currentLoading == null) {
                null
            } else {
                androidx.compose.runtime.internal.b_2.b(-788338584, SlotLambdas(currentLoading, 0), composerImpl)
            }
            composerImpl.p(false)
            composerImpl.T(526990053)
            if (error != null) {
                errorContent = androidx.compose.runtime.internal.b_2.b(1888816054, SlotLambdas(error, 1), composerImpl)
            }
            composerImpl.p(false)
            val transform = coil3.compose.i_2.G
            val imageLoader = r_2.a(composerImpl.k(AndroidCompositionLocals_androidKt.b))
            val baseFlags = (((flags and 0x3fe) shl 3) and 0x1c00) or (flags and 0x7e)
            val scaleFlags = (((flags shr 15) and 0xfffe) shl 3) and 0x7fff0
            val argFlags = baseFlags shr 3
            val imageModel = AsyncImageModel(model, composerImpl.k(q_2.a), imageLoader)
            val defaultQuality = ImageFilters.defaultQuality
            val slotContent: androidx.compose.runtime.internal.a_2
            if (loadingContent == null && errorContent == null) {
                slotContent = coil3.compose.m_2.a
            } else {
                val slots = w_2(loadingContent, errorContent)
                slotContent = androidx.compose.runtime.internal.a_2(-1106738291, slots, true)
            }
            val shiftedScale = scaleFlags shl 12
            AsyncImageLayout.layout(
                imageModel, modifier, transform, null, currentAlignment, currentScale, currentAlpha, currentQuality,
                slotContent, composerImpl,
                (baseFlags and 0x70) or (argFlags and 0x380) or (0x70000 and shiftedScale) or (0x380000 and shiftedScale) or
                    (0x1c00000 and shiftedScale) or (shiftedScale and 0xe000000),
                0
            )
        }
        val scope = composerImpl.t()
        if (scope != null) {
            // t_2 receives currentLoading after defaulting, so a defaulted loading slot is stored
            // as null, next to the original error, changed and defaults.
            scope.d = t_2(model, modifier, currentLoading, error, currentAlignment, currentScale, currentAlpha, currentQuality, changed, defaults)
        }
    }

    @JvmStatic
    fun todayIn(timeZone: Zone): Date {
        // Only the instant comes from the UTC clock; the calendar date comes from q0 applied with
        // timeZone, so the result depends on the zone passed.
        val instant = Clock.systemUTC().instant()
        return com.google.android.gms.internal.play_billing.o.q0(Moment(instant), timeZone).date()
    }

    @JvmStatic
    fun collectSurfaceViews(view: View?, outSurfaceViews: ArrayList<SurfaceView?>) {
        // Pre-order, depth-first walk: a SurfaceView is added before any children are visited, and
        // results are appended to outSurfaceViews without clearing it, so two calls with one list
        // add every match twice.
        if (view is SurfaceView) {
            outSurfaceViews.add(view)
        }

        // Children of a view whose class name is exactly androidx.camera.view.PreviewView are not
        // visited; a subclass has a different name and is searched. A null view adds nothing.
        if (view is ViewGroup
            && !(view != null && view.javaClass.getName() == "androidx.camera.view.PreviewView")
        ) {
            val group = view
            run {
                var i = 0
                val count = group.childCount
                while (i < count) {
                    val child = group.getChildAt(i)
                    collectSurfaceViews(child, outSurfaceViews)
                    i++
                }
            }
        }
    }

    // Stops at the first layout node (kind bit 2) below this node.
    @JvmStatic
    fun nextChildWithKind(node: androidx.compose.ui.node.j_2, kindMask: Int): androidx.compose.ui.n? {
        // Starts at node.a.f and follows each .f link; if the first child's d field shares no bit
        // with kindMask, the walk is skipped. The bit-2 test runs before the mask test, so a
        // kindMask including 2 still yields null at such a node. Example: kindMask 4 with c values
        // 1 then 4 returns the second node, and with 2 then 4 returns null.
        var child = (node as androidx.compose.ui.n).a.f
        if (child != null && (child.d and kindMask) != 0) {
            while (child != null) {
                val kindSet = child.c
                if ((kindSet and 2) != 0) {
                    return null
                }
                if ((kindSet and kindMask) != 0) {
                    return child
                }
                child = child.f
            }
            return null
        }
        return null
    }

    @JvmStatic
    fun scaleTypeFor(index: Int): ImageView.ScaleType {
        // Index 4, index 7 and any value outside 0 to 6 fall to CENTER, so no index yields MATRIX.
        // Example: scaleTypeFor(5) is CENTER_CROP and scaleTypeFor(4) is CENTER.
        return when (index) {
            0 -> ImageView.ScaleType.FIT_XY
            1 -> ImageView.ScaleType.FIT_START
            2 -> ImageView.ScaleType.FIT_CENTER
            3 -> ImageView.ScaleType.FIT_END
            5 -> ImageView.ScaleType.CENTER_CROP
            6 -> ImageView.ScaleType.CENTER_INSIDE
            else -> ImageView.ScaleType.CENTER
        }
    }

    // Deletes everything below the directory; the first failure is rethrown after the rest is tried.
    @JvmStatic
    fun deleteContents(fileSystem: FileStore, directory: FilePath) {
        val children: List<FilePath>
        try {
            // A missing directory counts as already empty and returns quietly; at nested levels
            // the same catch lets the parent still try delete(child).
            children = fileSystem.list(directory)
        } catch (e: FileNotFoundException) {
            return
        }
        var failure: IOException? = null
        // Each subdirectory is emptied by the recursive call before delete(child) runs on it.
        // Example: a directory holding x.txt and b/y.txt deletes x.txt, then y.txt, then b, and
        // the directory passed in is itself kept.
        for (child in children) {
            try {
                if (fileSystem.metadata(child).isDirectory) {
                    deleteContents(fileSystem, child)
                }
                fileSystem.delete(child)
            } catch (e: IOException) {
                // Only the first IOException is kept and later ones are dropped; a failing
                // metadata call also skips delete for that child while the loop moves on.
                if (failure == null) {
                    failure = e
                }
            }
        }
        if (failure != null) {
            throw failure
        }
    }

    @JvmStatic
    fun getOrCreateTextModifier(
        old: androidx.compose.foundation.text.modifiers.b_2?,
        layoutDirection: LayoutDirection,
        style: j0_2,
        density: Density,
        fontFamilyResolver: androidx.compose.ui.text.font.j_2
    ): androidx.compose.foundation.text.modifiers.b_2 {
        // Reuse needs an equal layoutDirection and style, the same density value and the very same
        // fontFamilyResolver instance; fontScale is not compared.
        if (old != null && layoutDirection == old.a && style == old.b && density.density == old.c.density &&
            fontFamilyResolver === old.d
        ) {
            return old
        }

        // A second check against the single static instance in b_2.h, shared by every caller,
        // covers the case where old is null or does not match.
        val cached = androidx.compose.foundation.text.modifiers.b_2.h

        if (cached != null && layoutDirection == cached.a && style == cached.b && density.density == cached.c.density &&
            fontFamilyResolver === cached.d
        ) {
            return cached
        }

        // A new instance stores the style returned by l_2.h and a SimpleDensity copy of density
        // and fontScale, then replaces the static slot, so only the latest instance is kept there.
        val resolvedStyle = androidx.compose.ui.text.l_2.h(style, layoutDirection)
        val densityValue = density.density
        val fontScale = density.fontScale()
        val densityValues = SimpleDensity(densityValue, fontScale)

        val created = androidx.compose.foundation.text.modifiers.b_2(
            layoutDirection, resolvedStyle, densityValues, fontFamilyResolver
        )

        androidx.compose.foundation.text.modifiers.b_2.h = created

        return created
    }

    @JvmStatic
    @Throws(JSONException::class)
    fun fromJsonValue(value: Any?): Any? {
        // Walks the other way from toJsonValue: objects become LinkedHashMap through toMap, arrays
        // become ArrayList in index order, BigDecimal becomes Double and may lose digits,
        // JSONObject.NULL becomes null, and other values return unchanged. Example: {"a":[1,null]}
        // becomes {a=[1, null]}.
        if (value is JSONObject) {
            return toMap(value)
        }
        if (value is JSONArray) {
            val list = ArrayList<Any?>()
            val length = value.length()
            for (index in 0 until length) {
                list.add(fromJsonValue(value.get(index)))
            }
            return list
        }
        if (value is BigDecimal) {
            return value.toDouble()
        }
        return if (value == JSONObject.NULL) null else value
    }

    @JvmStatic
    fun timestampedAppName(context: Context): String {
        // Joins the label, an underscore and the local date and time to the second in the system
        // default zone. Example: label Notes at 14:05:09 gives Notes_, the eight-digit date, then
        // _140509; two calls within one second return the same string.
        val label = context.applicationInfo.loadLabel(context.packageManager)
        val instant = Clock.systemUTC().instant()
        val now = Moment(instant)
        val dateTime = com.google.android.gms.internal.play_billing.o.q0(now, Zones.systemDefault())
        val formatter = DateTimeFormatter.ofPattern("yyyyMMdd_HHmmss")
        val formatted = formatter.format(dateTime.value)
        return label.toString() + "_" + formatted
    }
    }

    /**
     * Returns 0 for every child until overridden.
     */
    open fun getDragRangeHorizontal(child: View): Int {
        return 0
    }

    open fun getDragRangeVertical(): Int {
        return 0
    }

    /**
     * These three callbacks do nothing by default, so subclasses override only the ones they use.
     */
    open fun onEdgeDragStarted(edgeFlags: Int, pointerId: Int) {}

    open fun onEdgeReleased() {}

    open fun onViewCaptured(activePointerId: Int, capturedView: View) {}

    abstract fun onViewDragStateChanged(state: Int)

    abstract fun onViewPositionChanged(changedView: View, left: Int, top: Int)

    abstract fun onViewReleased(releasedChild: View, xvel: Float, yvel: Float)

    abstract fun isViewCaptured(pointerId: Int, view: View): Boolean

    abstract fun clampViewPositionHorizontal(left: Int, child: View): Int

    abstract fun clampViewPositionVertical(top: Int, child: View): Int

    /**
     * findBestFont reads the same kind of style int: bit 1 selects weight 700 over 400 and bit 2
     * asks for italic.
     */
    abstract fun createFromFontInfo(context: Context, fontInfos: Array<FontEntry?>, style: Int): Typeface?

    open fun createFromFontInfoWithFallback(context: Context, fonts: List<*>, style: Int): Typeface? {
        // Every call throws unless a subclass overrides this method; the message ties the call to
        // API 29 and later.
        throw IllegalStateException("createFromFontInfoWithFallback must only be called on API 29+")
    }

    abstract fun createFromFontResource(context: Context, familyEntry: FamilyFilesEntry, res: Resources, id: Int): Typeface?

    open fun createFromResourceFile(context: Context, res: Resources, id: Int, path: String?, style: Int): Typeface? {
        // g.k0 supplies a temporary File, and a null from it means null here. The finally block
        // deletes that file on every path, including after a successful Typeface.createFromFile,
        // and any RuntimeException along the way becomes null instead of propagating.
        val tmpFile = g.k0(context)
        if (tmpFile == null) {
            return null
        }

        try {
            if (!g.S(tmpFile, res, id)) {
                return null
            }
            return Typeface.createFromFile(tmpFile.getPath())
        } catch (e: RuntimeException) {
            return null
        } finally {
            tmpFile.delete()
        }
    }

    open fun createFromInputStream(context: Context, `is`: InputStream): Typeface? {
        // Same flow as createFromResourceFile, with g.T filling the file from the stream instead
        // of a resource; a false from it returns null, and the temporary file is deleted in every
        // case.
        val tmpFile = g.k0(context)
        if (tmpFile == null) {
            return null
        }
        try {
            if (!g.T(tmpFile, `is`)) {
                return null
            }
            return Typeface.createFromFile(tmpFile.getPath())
        } catch (e: RuntimeException) {
            return null
        } finally {
            tmpFile.delete()
        }
    }

    open fun findBestFont(fonts: Array<FontEntry?>?, style: Int): FontEntry? {
        FontStyleExtractor(20)

        // Bit 1 of style picks weight 700 instead of 400.
        val targetWeight: Int = if ((style and 1) == 0) 400 else 700

        val desiredItalic = (style and 2) != 0

        var best: FontEntry? = null
        var bestScore = Int.MAX_VALUE
        for (font in fonts!!) {
            // Weight distance counts double and a slant mismatch adds 1, so any weight difference
            // outweighs slant. Example: style 3 with fonts at 700 upright and 600 italic scores 1
            // and 200, picking the first. Ties keep the earlier font because the test is strict;
            // an empty array returns null, and a null array or element throws through !!.
            val score: Int = Math.abs(font!!.weight - targetWeight) * 2 + (if (font.italic == desiredItalic) 0 else 1)

            if (best == null || bestScore > score) {
                best = font
                bestScore = score
            }
        }
        return best
    }
}
