/*
 * Packs many unrelated deferred actions into one Runnable, so callers post a single type and pick
 * the action through kind and payload. run() switches on kind, casts payload to the type that
 * branch expects, and either hands it to one call or does the work inline; a payload of the wrong
 * type throws ClassCastException. The largest inline branch walks two open-addressed tables group
 * by group. It first compares current entries against a previous snapshot to report changed text,
 * then copies the current entries into that snapshot. Any kind outside 0 to 28 falls through to
 * the final branch.
 */
package app.tasks

import android.content.SharedPreferences
import android.os.Bundle
import android.os.Trace
import android.util.Log
import androidx.compose.material.ripple.RippleHostView
import androidx.compose.ui.platform.AndroidComposeView
import androidx.compose.ui.platform.b2
import androidx.compose.ui.platform.c2_2
import androidx.compose.ui.platform.x_2
import androidx.compose.ui.semantics.k_2
import androidx.compose.ui.semantics.q_2
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.f0_2
import app.dispatch.DispatchTask
import app.errors.Failures
import app.executors.WorkQueue
import app.io.StreamCloser
import com.appsflyer.internal.AFa1eSDK
import com.appsflyer.internal.AFc1xSDK
import com.appsflyer.internal.AFf1hSDK
import com.facebook.appevents.AppEventQueue
import com.facebook.appevents.FlushReason
import com.facebook.appevents.UserDataStore
import com.facebook.appevents.cloudbridge.AppEventsConversionsAPITransformerWebRequests
import com.facebook.appevents.codeless.CodelessMatcher
import com.facebook.internal.FetchedAppGateKeepersManager
import com.google.firebase.messaging.b0
import java.io.InputStream
import java.util.ArrayDeque
import java.util.zip.ZipInputStream
import kotlin.collections.d0_2

/** Runs one of several deferred actions, chosen by [kind], against [payload]. */
class DispatchRunnable(
    val kind: Int,
    val payload: Any,
) : Runnable {

    override fun run() {
        when (kind) {
            0 -> {
                val target = payload as ScheduledWork
                // Wraps the work in a DispatchTask with selector 4 and posts it to the work's own
                // executor, which must be a WorkQueue or the cast throws.
                val task = DispatchTask(4, target)
                (target.executor as WorkQueue).post(task)
            }
            1 -> {
                val target = payload as androidx.activity.m_2
                // Runs the stored action at most once: the field is cleared right after, so a
                // later run of this branch finds null and does nothing.
                target.b?.run()
                target.b = null
            }
            2 -> {
                androidx.activity.p_2.a(payload as androidx.activity.p_2)
            }
            3 -> {
                RippleHostView.a(payload as RippleHostView)
            }
            4 -> {
                val owner = payload as androidx.compose.ui.contentcapture.c_2
                if (owner.f()) {
                    val view = owner.a
                    view.u(true)
                    owner.o(view.semanticsOwner.a(), owner.A)
                    owner.m(view.semanticsOwner.a(), owner.A)
                    val current = owner.d()
                    val curKeys = current.b
                    val curMetadata = current.a
                    // Index of the last metadata word scanned, since the final word is not read:
                    // with 3 words curPeek is 1 and groups 0 and 1 are read; with fewer than 2
                    // words it is negative and the scan is skipped.
                    val curPeek = curMetadata.size - 2
                    val previous = owner.z
                    // Each metadata word holds eight control bytes; a byte below 0x80 marks an occupied slot.
                    if (curPeek >= 0) {
                        var group = 0
                        while (true) {
                            var word = curMetadata[group]
                            // A word in which every byte has its high bit set and its lowest bit
                            // clear has no occupied slot, so the whole group is skipped without
                            // testing single bytes.
                            if ((((word.inv() shl 7) and word) and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                                // Gives 8 slots before curPeek and 7 at curPeek: at group 0 with
                                // curPeek 1, (0-1).inv() is 0 and shifts to 0; at group 1,
                                // (1-1).inv() is -1 and shifts to 1.
                                val slots = 8 - (group - curPeek).inv().ushr(31)
                                for (slot in 0 until slots) {
                                    if ((word and 0xffL) < 128L) {
                                        // Slot index is group times 8 plus slot, so group 2, slot
                                        // 3 reads key 19.
                                        val id = curKeys[(group shl 3) + slot]
                                        val prevHandler = previous.c(id) as b2?
                                        val value = current.c(id) as c2_2?
                                        val value2 = value?.a ?: Failures.fail("no value for specified key")
                                        val newId = value2.g
                                        val config = value2.d

                                        // With no earlier entry for this id the text is always
                                        // reported; with one, it is reported only when it differs
                                        // from the old text.
                                        if (prevHandler == null) {
                                            for ((key, _) in config as Iterable<Map.Entry<*, *>>) {
                                                // Only the entry whose key equals q_2.v leads to a
                                                // report; other keys in config are passed over.
                                                if (key == q_2.v) {
                                                    val list = k_2.c(config, q_2.v) as List<*>?
                                                    owner.n(newId, (if (list != null) d0_2.I(list) else null).toString())
                                                }
                                            }
                                        } else {
                                            for ((key, _) in config as Iterable<Map.Entry<*, *>>) {
                                                if (key == q_2.v) {
                                                    val list = k_2.c(prevHandler.a, q_2.v) as List<*>?
                                                    val oldText = if (list != null) d0_2.I(list) else null
                                                    val list1 = k_2.c(config, q_2.v) as List<*>?
                                                    val newText = if (list1 != null) d0_2.I(list1) else null
                                                    // Compared with equals, so two null lists count as
                                                    // unchanged and produce no call.
                                                    if (oldText != newText) {
                                                        owner.n(newId, newText.toString())
                                                    }
                                                }
                                            }
                                        }
                                    }
                                    // Brings the next control byte into the low eight bits for the
                                    // following slot.
                                    word = word shr 8
                                }
                                // Fewer than 8 slots means this was the curPeek group, so the scan
                                // ends here.
                                if (slots != 8) {
                                    break
                                }
                            }
                            if (group == curPeek) {
                                break
                            }
                            group++
                        }
                    }
                    // The second pass must follow the first: the first reads old values from
                    // previous, and the pass below writes the current values into it.
                    previous.d()
                    val c2 = owner.d()
                    val keys = c2.b
                    val values = c2.c
                    val metadata = c2.a
                    val peek = metadata.size - 2
                    if (peek >= 0) {
                        var group = 0
                        while (true) {
                            var word = metadata[group]
                            if ((((word.inv() shl 7) and word) and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                                val slots = 8 - (group - peek).inv().ushr(31)
                                for (slot in 0 until slots) {
                                    if ((word and 0xffL) < 128L) {
                                        val index = (group shl 3) + slot
                                        val newItem = values[index] as c2_2
                                        // Stores each occupied current entry under its own key,
                                        // paired with a fresh owner.d() result.
                                        previous.i(keys[index], b2(newItem.a, owner.d()))
                                    }
                                    word = word shr 8
                                }
                                if (slots != 8) {
                                    break
                                }
                            }
                            if (group == peek) {
                                break
                            }
                            group++
                        }
                    }
                    // Keeps the current semantics root for the next run; B goes back to false only
                    // after both passes finish.
                    owner.A = b2(view.semanticsOwner.a(), owner.d())
                    owner.B = false
                }
            }
            5 -> {
                val view = payload as AndroidComposeView
                // E0 is cleared before the checks, so it stays false even when one of them throws.
                view.E0 = false
                // The !! throws if no event is stored, and any action other than 10,
                // MotionEvent.ACTION_HOVER_EXIT, throws below.
                val event = view.y0!!
                if (event.actionMasked != 10) {
                    throw IllegalStateException("The ACTION_HOVER_EXIT event was not cleared.")
                }
                view.H(event)
            }
            6 -> {
                val target = payload as x_2
                // Each trace section is closed in finally, so a throwing call cannot leave it
                // open; layout runs before the semantics check.
                Trace.beginSection("measureAndLayout")
                try {
                    target.d.u(true)
                } finally {
                    Trace.endSection()
                }
                Trace.beginSection("checkForSemanticsChanges")
                try {
                    target.n()
                } finally {
                    Trace.endSection()
                }
                // J is reset only after both calls return; if either throws it stays true.
                target.J = false
            }
            7 -> {
                val target = payload as f0_2
                // Setting c here lets the ON_STOP check below pass in the same run, so a pause
                // sent now comes before the stop.
                if (target.b == 0) {
                    target.c = true
                    target.f.f(Lifecycle.Event.ON_PAUSE)
                }
                // ON_STOP needs a at 0 and a pause recorded in c, from this run or an earlier one;
                // d is then set to true.
                if (target.a == 0 && target.c) {
                    target.f.f(Lifecycle.Event.ON_STOP)
                    target.d = true
                }
            }
            8 -> {
                StreamCloser.closeQuietly(payload as InputStream)
            }
            9 -> {
                StreamCloser.closeQuietly(payload as ZipInputStream)
            }
            10 -> {
                // Branches 10 to 25 only cast payload and hand it to one call each; payload must
                // be the type named in the cast.
                val target = payload as com.airbnb.lottie.d0_2
                target.c()
            }
            11 -> {
                AFa1eSDK.d(payload as AFc1xSDK)
            }
            12 -> {
                AFf1hSDK.a(payload as AFf1hSDK)
            }
            13 -> {
                AppEventQueue.b(payload as FlushReason)
            }
            14 -> {
                UserDataStore.a(payload as Bundle)
            }
            15 -> {
                AppEventsConversionsAPITransformerWebRequests.a(payload as com.facebook.GraphRequest)
            }
            16 -> {
                CodelessMatcher.a(payload as CodelessMatcher)
            }
            17 -> {
                com.facebook.bolts.CancellationTokenSource.a(payload as com.facebook.bolts.CancellationTokenSource)
            }
            18 -> {
                com.facebook.bolts.Task.f(payload as com.facebook.bolts.TaskCompletionSource)
            }
            19 -> {
                com.facebook.internal.FacebookWebFallbackDialog.d(payload as com.facebook.internal.FacebookWebFallbackDialog)
            }
            20 -> {
                com.facebook.internal.FetchedAppGateKeepersManager.b(payload as FetchedAppGateKeepersManager.Callback)
            }
            21 -> {
                com.facebook.internal.FetchedAppSettingsManager.b(payload as com.facebook.internal.FetchedAppSettingsManager.FetchedAppSettingsCallback)
            }
            22 -> {
                com.facebook.internal.FileLruCache.a(payload as Array<java.io.File>)
            }
            23 -> {
                com.facebook.internal.FileLruCache.b(payload as com.facebook.internal.FileLruCache)
            }
            24 -> {
                com.facebook.login.DeviceAuthDialog.k(payload as com.facebook.login.DeviceAuthDialog)
            }
            25 -> {
                com.facebook.login.widget.ToolTipPopup.a(payload as com.facebook.login.widget.ToolTipPopup)
            }
            26 -> {
                val target = payload as com.google.android.material.textfield.c_2
                target.t(true)
            }
            27 -> {
                val target = payload as com.google.android.material.textfield.g
                // The popup state is read once and that single value goes both to t and to m, so
                // the two cannot disagree.
                val isShowing = target.h.isPopupShowing
                target.t(isShowing)
                target.m = isShowing
            }
            28 -> {
                val target = payload as androidx.recyclerview.widget.b_2
                // Holds the deque's monitor for the whole build and commit, so code locking the
                // same deque cannot change it mid-iteration.
                synchronized(target.d as ArrayDeque<*>) {
                    val editor = (target.a as SharedPreferences).edit()
                    val key = target.b as String
                    val builder = StringBuilder()
                    for (s in target.d as ArrayDeque<String>) {
                        builder.append(s)
                        // The separator follows every element, the last included: elements a and b
                        // with separator "," give "a,b,"; an empty deque stores an empty string.
                        builder.append(target.c as String)
                    }
                    // commit() writes synchronously on this thread while the lock is still held.
                    editor.putString(key, builder.toString()).commit()
                }
            }
            else -> {
                // Any kind not matched above lands here, so payload must then be a b0; the
                // intent's action is logged before target.b.c(null) is called.
                val target = payload as b0
                Log.w("FirebaseMessaging", "Service took too long to process intent: " + target.a.getAction() + " finishing.")
                target.b.c(null)
            }
        }
    }
}
