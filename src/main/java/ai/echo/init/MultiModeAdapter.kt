/*
 * Implements many single-method interfaces in one class; the mode given at construction picks the
 * branch wherever a method has more than one. In apply, mode 14 loads every transport context that
 * has events and decodes its Base64 extras, while any other mode reports whether a cursor has at
 * least one row. The selection modes compute a text selection from drag parameters and keep the
 * old one when the dragged anchor does not move. Other methods convert between encoded and linear
 * sRGB values, test two rectangles, or pass a boolean to a handler chosen by mode, and several
 * ignore the mode.
 */
package ai.echo.init

import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.util.Base64

import androidx.compose.animation.core.u_2
import androidx.compose.foundation.q0_2
import androidx.compose.foundation.text.selection.CrossStatus
import androidx.compose.foundation.text.selection.g
import androidx.compose.foundation.text.selection.v_2
import androidx.compose.ui.text.e0_2
import androidx.compose.ui.text.input.i0

import com.facebook.AccessToken
import com.facebook.FacebookSdk
import com.facebook.GraphRequest
import com.facebook.appevents.`AppEventsManager$start$1`
import com.facebook.internal.FeatureManager

import kotlin.math.pow
import kotlin.math.roundToInt

import org.json.JSONObject

// Shared implementation of several callback interfaces; the mode selects the behaviour.
class MultiModeAdapter(val mode: Int) :
    u_2, q0_2, androidx.compose.foundation.text.selection.k_2, androidx.compose.ui.graphics.colorspace.i_2,
    d5.b_2,
    e0_2, i0, b9.h_2,
    FacebookSdk.GraphRequestCreator, FeatureManager.Callback {

    /**
     * Returns a third of totalWeight rounded to the nearest integer, so 7 gives 2.33 and then 2,
     * and 8 gives 2.67 and then 3; maxWidth is not used.
     */
    override fun a(maxWidth: n3.b_2, totalWeight: Int): Int {
        return (totalWeight * 0.33333334f).roundToInt()
    }

    override fun apply(arg: Any?): Any? {
        return when (mode) {
            // The join with events keeps only contexts that have at least one event, and distinct
            // removes the repeat row one context would get for each of its events.
            14 -> {
                val result = (arg as SQLiteDatabase).rawQuery(
                    "SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id",
                    arrayOf<String>()
                )
                // The cursor is closed in finally, so it is released even when building a context
                // throws.
                try {
                    buildList {
                        while (result.moveToNext()) {
                            val contextBuilder = u8.k_2.a()
                            // Columns are read by position in SELECT order: 1 is backend_name, 2
                            // priority and 3 extras.
                            contextBuilder.O(result.getString(1))
                            contextBuilder.d = e9.a_2.b(result.getInt(2))
                            val extras = result.getString(3)
                            // A null extras column stays null; otherwise the text is
                            // Base64-decoded with flags 0, which is Base64.DEFAULT.
                            contextBuilder.c = if (extras == null) null else Base64.decode(extras, 0)
                            add(contextBuilder.D())
                        }
                    }
                } finally {
                    result.close()
                }
            }

            else -> (arg as Cursor).count > 0
        }
    }

    override fun b(
        params: v_2,
    ): androidx.compose.foundation.text.selection.i_2 {
        return when (mode) {
            3 -> {
                val selectableInfo = params.d as g
                androidx.compose.foundation.text.selection.i_2(
                    selectableInfo.a(selectableInfo.a),
                    selectableInfo.a(selectableInfo.b),
                    params.e() == CrossStatus.CROSSED
                )
            }

            4 -> androidx.compose.foundation.text.selection.a_2.g(
                params, androidx.compose.foundation.text.selection.j_2.c
            )
            5 -> androidx.compose.foundation.text.selection.a_2.g(
                params, androidx.compose.foundation.text.selection.j_2.b
            )
            else -> {
                // params.c holds the previous selection or null; null falls back to the same call
                // that mode 4 makes.
                val oldSelection = params.c as androidx.compose.foundation.text.selection.i_2?

                if (oldSelection == null) {
                    // There is no previous selection.
                    return androidx.compose.foundation.text.selection.a_2.g(
                        params, androidx.compose.foundation.text.selection.j_2.c
                    )
                } else {
                    val selectableInfo = params.d as g
                    val isStartHandle = params.b

                    var start = oldSelection.a
                    var end = oldSelection.b

                    // Only the anchor of the dragged handle is recomputed.
                    val anchorChanged: Boolean
                    // params.b decides which anchor is recomputed: true recomputes start, false
                    // recomputes end, and the other anchor keeps its old value.
                    if (isStartHandle) {
                        start = androidx.compose.foundation.text.selection.a_2.h(params, selectableInfo, start)
                        anchorChanged = start != oldSelection.a
                    } else {
                        end = androidx.compose.foundation.text.selection.a_2.h(params, selectableInfo, end)
                        anchorChanged = end != oldSelection.b
                    }

                    if (anchorChanged) {
                        // Handles count as crossed when the status is CROSSED, or when it is
                        // COLLAPSED and start.b is greater than end.b; && binds tighter than ||,
                        // so the COLLAPSED case needs both conditions.
                        val isHandlesCrossed = params.e().let {
                            it == CrossStatus.CROSSED ||
                                it == CrossStatus.COLLAPSED &&
                                start.b > end.b
                        }

                        return androidx.compose.foundation.text.selection.a_2.m(
                            androidx.compose.foundation.text.selection.i_2(
                                start,
                                end,
                                isHandlesCrossed,
                            ),
                            params,
                        )
                    }
                }
                // Reached only when the dragged anchor did not move, so the previous selection
                // object is returned unchanged.
                return oldSelection
            }
        }
    }

    /**
     * Returns its input unchanged, whatever the mode.
     */
    override fun c(x: Float): Float {
        return x
    }

    override fun createPostRequest(
        accessToken: AccessToken?,
        graphPath: String?,
        parameters: JSONObject?,
        callback: GraphRequest.Callback?
    ): GraphRequest {
        return FacebookSdk.b(accessToken, graphPath, parameters, callback)
    }

    override fun d(v: Double): Double {
        return when (mode) {
            // Encoded sRGB value to linear
            8 -> {
                // The magnitude is converted and copySign restores the sign, so negative input
                // mirrors the curve. The constants are the sRGB 1/1.055, 0.055/1.055 and 1/12.92;
                // for example 0.5 gives (0.9479 × 0.5 + 0.0521)^2.4 ≈ 0.214.
                val absV = if (v < 0) -v else v
                if (absV >= 0.04045) {
                    Math.copySign((0.9478672985781991 * absV + 0.05213270142180095).pow(2.4), v)
                } else {
                    Math.copySign(absV * 0.07739938080495357, v)
                }
            }
            // Linear value to encoded sRGB
            7 -> {
                val absV = if (v < 0) -v else v
                // Inverse of mode 8: above the threshold it takes the 1/2.4 power and then undoes
                // the offset and scale, and below it multiplies by 12.92, so 0.214 maps back to
                // about 0.5.
                if (absV >= 0.0031308049535603718) {
                    Math.copySign((absV.pow(0.4166666666666667) - 0.05213270142180095) / 0.9478672985781991, v)
                } else {
                    Math.copySign(absV / 0.07739938080495357, v)
                }
            }
            else -> v
        }
    }

    override fun e(a: t2.d_2, b: t2.d_2): Boolean {
        return when(mode) {
            11-> a.h(b)
            else->{
                // The center of the first rectangle has to lie inside the second one.
                val center = a.a()
                // Lower bounds are inclusive and upper bounds exclusive, so a center on b's upper
                // edge in either axis counts as outside.
                return (t2.c_2.f(center) >= b.a_4 && t2.c_2.f(center) < b.c &&
                        t2.c_2.g(center) >= b.b && t2.c_2.g(center) < b.d)
            }
        }
    }

    /**
     * Modes 17 to 27 each pass the flag to their own handler; any other mode reaches the final
     * AppEventsManager$start$1.g call.
     */
    override fun onCompleted(isEnabled: Boolean) {
        when(mode) {
            17->
            FacebookSdk.g(isEnabled)
            18->
                FacebookSdk.f(isEnabled)
            19->
                FacebookSdk.a(isEnabled)
            20-> FacebookSdk.c(isEnabled)
            21-> FacebookSdk.h(isEnabled)
            22-> `AppEventsManager$start$1`.i(isEnabled)
            23-> `AppEventsManager$start$1`.h(isEnabled)
            24-> `AppEventsManager$start$1`.n(isEnabled)
            25-> `AppEventsManager$start$1`.c(isEnabled)
            26-> `AppEventsManager$start$1`.e(isEnabled)
            27-> `AppEventsManager$start$1`.a(isEnabled)
            else-> `AppEventsManager$start$1`.g(isEnabled)
        }
    }

}
