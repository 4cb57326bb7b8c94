/*
 * Runs one of several unrelated background jobs, chosen by an integer kind and applied to a
 * payload object. Each branch casts payload to the type it expects, so a mismatched pair fails
 * with ClassCastException when run. The jobs cover emoji font loading with callback reporting,
 * activity recreation, metadata snapshot writes, launch timing, frame encoding, capture pacing,
 * encoder startup and looping, WebView bridge setup and side-sheet settling. Several branches
 * share static state on ScreenVideoHandler, SessionState and ScreenTracker, creating those
 * singletons lazily when absent.
 */
package tasks

import android.app.Activity
import android.opengl.EGL14
import android.opengl.EGLContext
import android.opengl.EGLDisplay
import android.opengl.EGLSurface
import android.os.Build
import android.os.Trace
import android.webkit.WebView
import androidx.compose.runtime.t_2
import androidx.navigation.g0_2
import coil.disk.b_2
import com.facebook.appevents.suggestedevents.ViewObserver
import com.google.android.material.sidesheet.SideSheetBehavior
import com.google.firebase.messaging.q_2
import crashmeta.KeyValueStore
import crashmeta.MetadataWriter
import crashtasks.MetadataWriteTask
import emojiloader.FontRequestLoader
import emojimetadata.MetadataReader
import mediautil.EncoderMath
import org.slf4j.helpers.h_2
import app.session.AppLaunchState
import recording.CaptureController
import recording.CaptureSettings
import app.session.DataHolder
import recording.EncodingSession
import recording.EventReporter
import recording.FrameTask
import recording.JsBridge
import recording.LogManager
import recording.RecordingSettings
import recording.ScreenTracker
import recording.ScreenVideoHandler
import recording.VideoEncoder
import recreate.ActivityRestarter
import recreate.RecreateLifecycleCallbacks
import runnables.IndexedTask
import screenshot.ScreenShotBitmapUtil
import session.SessionState
import sidesheet.SettleTracker
import typefaces.TypefaceBuilder
import webview.WebViewTracker
import java.util.Collections
import java.util.concurrent.CountDownLatch
import java.util.concurrent.atomic.AtomicMarkableReference
import java.util.concurrent.atomic.AtomicReference

/**
 * kind picks the branch in run. Values 0 to 9 have their own cases, and any other value is treated
 * as a side-sheet settle step.
 */
class ReportRunnable(
    val kind: Int,
    val payload: Any
) : Runnable {

    override fun run() {
        when (kind) {

            0 -> {
                ViewObserver.a(payload as ViewObserver)
            }

            1 -> {
                val state = payload as FontRequestLoader
                synchronized(state.lock) {
                    // Returns early when no callback is registered, so a load that no one is
                    // waiting for does no work.
                    if (state.callback == null) return
                }

                // A failure at any step, including an exception thrown by onLoaded itself, is
                // caught here and becomes the value passed to onFailed below.
                val failure: Throwable = try {
                    val result = state.retrieveFontInfo()
                    val resultCode = result.resultCode
                    if (resultCode == 2) {
                        synchronized(state.lock) {}
                    }
                    // Any nonzero result code becomes an exception, which the catch below reports
                    // through onFailed.
                    if (resultCode != 0) {
                        throw RuntimeException("fetchFonts result is not OK. ($resultCode)")
                    }

                    val repo = try {
                        Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface")
                        h_2.f("TypefaceCompat.createFromFontInfo")
                        val typeface = try {
                            TypefaceBuilder.impl.createFromFontInfo(state.context, arrayOf(result), 0)
                        } finally {
                            Trace.endSection()
                        }
                        val stream = coil3.network.g.o0(state.context, result.uri)
                        if (stream == null || typeface == null) {
                            throw RuntimeException("Unable to open file.")
                        }

                        try {
                            Trace.beginSection("EmojiCompat.MetadataRepo.create")
                            q_2(typeface, MetadataReader.read(stream))
                        } finally {
                            Trace.endSection()
                        }
                    } finally {
                        Trace.endSection()
                    }

                    synchronized(state.lock) {
                        state.callback?.onLoaded(repo)
                    }
                    state.cleanUp()
                    // Returning here skips the failure report, so each run ends in exactly one of
                    // onLoaded or onFailed, followed by cleanUp.
                    return
                } catch (t: Throwable) {
                    t
                }

                synchronized(state.lock) {
                    state.callback?.onFailed(failure)
                }
                state.cleanUp()
            }

            2 -> {
                val activity = payload as Activity
                if (!activity.isFinishing) {
                    val sdk = Build.VERSION.SDK_INT
                    // From API 28 a plain recreate is used. Older releases try the reflective
                    // restart path first.
                    if (sdk >= 28) {
                        activity.recreate()
                    } else {
                        // Only API 26 and 27 need the relaunch method; other older releases go
                        // through activity.recreate inside the guarded block.
                        val needsRelaunch = sdk == 26 || sdk == 27
                        val relaunch = ActivityRestarter.relaunchMethod
                        // The reflective path needs the hidden methods looked up by ActivityRestarter.
                        if ((!needsRelaunch || relaunch != null) &&
                            (ActivityRestarter.stopMethod != null || ActivityRestarter.legacyStopMethod != null)
                        ) {
                            try {
                                val token = ActivityRestarter.tokenField.get(activity)
                                if (token != null) {
                                    val thread = ActivityRestarter.threadField.get(activity)
                                    if (thread != null) {
                                        val application = activity.application
                                        val callbacks = RecreateLifecycleCallbacks(activity)
                                        application.registerActivityLifecycleCallbacks(callbacks)
                                        val handler = ActivityRestarter.mainHandler
                                        // The callbacks are registered, and task 7 is queued on
                                        // the main handler, before recreation begins. Task 8 is
                                        // posted in finally, so it is queued even if the relaunch
                                        // call throws.
                                        handler.post(IndexedTask(7, callbacks, token))
                                        try {
                                            if (needsRelaunch) {
                                                relaunch.invoke(
                                                    thread, token, null, null, 0, false, null, null, false, false
                                                )
                                            } else {
                                                activity.recreate()
                                            }
                                        } finally {
                                            handler.post(IndexedTask(8, application, callbacks))
                                        }
                                        // Returning here prevents the second recreate below. That
                                        // fallback runs only when the token or thread is null, the
                                        // hidden methods are missing, or the reflective path
                                        // throws.
                                        return
                                    }
                                }
                            } catch (ignored: Throwable) {
                                // Falls back to a plain recreate below.
                            }
                        }
                        activity.recreate()
                    }
                }
            }

            3 -> {
                val holder = payload as b_2
                (holder.c as AtomicReference<Any?>).set(null)
                // Stays null unless the store was marked, so an unchanged store causes no write.
                var snapshot: Map<*, *>? = null

                synchronized(holder) {
                    val marked = holder.d as AtomicMarkableReference<Any?>
                    if (marked.isMarked) {
                        val store = marked.reference as KeyValueStore
                        synchronized(store) {
                            // Copies the data under the store's lock, so the write below sees a
                            // fixed snapshot even if the store changes afterwards.
                            snapshot = Collections.unmodifiableMap(HashMap(store.data))
                        }
                        // Clearing the mark means a later run writes again only after the store
                        // has been marked once more.
                        marked.set(marked.reference, false)
                    }
                }

                // The write runs outside both locks, so callers that update the store are not
                // blocked while it runs.
                if (snapshot != null) {
                    val task = holder.e as MetadataWriteTask
                    (task.writer as MetadataWriter).write(task.target, snapshot, holder.b)
                }
            }

            4 -> {
                val state = payload as AppLaunchState
                val end = System.currentTimeMillis()
                val start = state.timestamp
                // Clamps to zero when the clock reads equal or earlier than the stored timestamp.
                // For example, start 1000 and end 1500 give 500, while end 900 gives 0.
                state.metrics.duration =
                    if (end - start > 0) end - start else 0L
            }

            5 -> {
                // Without a handler instance the frame cannot be processed, so the event is
                // reported and the task ends.
                if (ScreenVideoHandler.getInstance() == null) {
                    val map = HashMap<String, String>()
                    val format = "[ #event# ]"
                        .replace("#event#", "Exception")
                    map["site_of_error"] = "JCodeArray::processImages()"
                    map["reason"] = "ScreenVideoHandler is null, cannot process bitmap"
                    EventReporter.report(format, map)
                    return
                }

                val holder = DataHolder(ScreenVideoHandler.encodingSession)
                val task = payload as FrameTask
                val index = task.index

                // When DataHolder.enabled is false the frame is dropped without encoding or
                // reporting.
                if (DataHolder.enabled) {
                    try {
                        holder.frame = task.frame
                        holder.encodeFrame(index)
                        val pending = ScreenVideoHandler.pendingTasks
                        // The task leaves the pending list only after its frame encodes without
                        // throwing.
                        pending?.remove(task)

                        val handler = ScreenVideoHandler.getInstance()
                        if (handler != null) {
                            handler.finishEncoding(holder.session as EncodingSession)
                        } else {
                            val trail = HashMap<String, String>()
                            val first = "[ #event# ]"
                                .replace("#event#", "Exception")
                            trail["site_of_error"] = "EncodeVideo::processScreenBitmap()"
                            trail["reason"] = "ScreenVideoHandler is null, cannot finish encoding."
                            EventReporter.report(first, trail)
                        }
                    } catch (ex: Exception) {
                        LogManager.tag("ch")
                        val trail = HashMap<String, Any>()
                        val first = "[ #event# ]"
                            .replace("#event#", "EXCEPTION")
                        g0_2.A(
                            trail,
                            "site_of_error",
                            "EncodeVideo::processScreenBitmap()",
                            ex,
                            "reason"
                        )
                        EventReporter.report(first, trail)
                    }
                }
            }

            6 -> {
                val state = payload as CaptureController

                try {
                    if (SessionState.instance == null) {
                        SessionState.instance = SessionState()
                    }
                    // Marks the session as waiting during the fixed two-second delay. Each
                    // SessionState access creates the singleton if it is missing.
                    SessionState.instance!!.flags.waiting = true
                    Thread.sleep(2000)
                    state.pendingStart = false

                    val overlay = state.overlay
                    if (SessionState.instance == null) {
                        SessionState.instance = SessionState()
                    }
                    SessionState.instance!!.flags.waiting = false

                    // A positive pauseMillis pauses the overlay for that long once, then is reset
                    // to 0 so the next run does not pause again. The pause is skipped while busy
                    // is set.
                    if (ScreenVideoHandler.pauseMillis > 0L && !state.busy) {
                        overlay.setPaused(true)
                        Thread.sleep(ScreenVideoHandler.pauseMillis)
                        ScreenVideoHandler.pauseMillis = 0L
                        overlay.setPaused(false)
                    }

                    if (SessionState.instance == null) {
                        SessionState.instance = SessionState()
                    }
                    SessionState.instance!!.flags.locked = false

                    // Signals ready only when no activities are open and the controller is active.
                    // An inactive controller records pendingResume instead, and an active one with
                    // open activities does neither.
                    if (CaptureController.openActivities == 0 && state.active) {
                        state.listener.onReady()
                    } else if (!state.active) {
                        state.pendingResume = true
                    }
                } catch (ex: InterruptedException) {
                    LogManager.tag("UXCam")
                } finally {
                    // busy is cleared on every exit path, including an interrupt.
                    state.busy = false
                }
            }

            7 -> {
                val signal = payload as CountDownLatch
                try {
                    ScreenVideoHandler.instance = ScreenVideoHandler()
                    // The latch is counted down only after the handler is constructed; a
                    // construction failure is reported instead.
                    signal.countDown()
                } catch (e: Exception) {
                    e.printStackTrace()
                    val map = HashMap<String, Any>()
                    val msg = "[ #event# ]"
                        .replace("#event#", "Exception")
                    g0_2.A(
                        map,
                        "site_of_error",
                        "ScreenVideoHandler::getInstance()::run()",
                        e,
                        "reason"
                    )
                    EventReporter.report(msg, map)
                }
            }

            8 -> {
                val state = payload as VideoEncoder

                // Listeners are read before encoding starts, and each one is notified once after
                // release.
                val handlers = state.listeners
                // Width and height come from the screenshot utility's current size, passed through
                // EncoderMath.alignDimension before prepare uses them.
                state.width = EncoderMath.alignDimension(ScreenShotBitmapUtil.getInstance().width)
                state.height = EncoderMath.alignDimension(ScreenShotBitmapUtil.getInstance().height)
                state.bitRate = 150000

                var failed = false
                try {
                    state.prepare()
                    val egl = state.eglCore
                    val surface = egl.c as EGLSurface
                    // The EGL surface and context must be current on this thread before any frames
                    // are encoded.
                    EGL14.eglMakeCurrent(egl.a as EGLDisplay, surface, surface, egl.b as EGLContext)
                    q_2.h("eglMakeCurrent")

                    val interval = CaptureSettings.frameInterval
                    while (!ScreenVideoHandler.stopped) {
                        state.encodeFrames(interval)

                        // Creates the screen tracker on first use, together with any missing
                        // singletons it depends on.
                        if (ScreenTracker.instance == null) {
                            if (SessionState.instance == null) {
                                SessionState.instance = SessionState()
                            }
                            val session = SessionState.instance!!
                            if (t_2.i == null) {
                                t_2.i = t_2()
                            }
                            val runtime = t_2.i!!
                            ScreenTracker.instance = ScreenTracker(session, runtime)
                        }
                        val screen = ScreenTracker.instance!!.currentScreen()

                        // A screen with no positive frame rate gets one derived from the capture
                        // interval.
                        if (screen.frameRate <= 0.0f) {
                            screen.frameRate = EncoderMath.frameRateOf(CaptureSettings.frameInterval)
                        }

                        var stopRequested = false
                        // Waits between encode passes in 100 short slices and checks the stop flag
                        // after each one. With frameDivisor 1 each slice is 10 ms, about one
                        // second in total; with 2 it is 5 ms, about half a second. Integer
                        // division makes the slice 0 ms when the divisor is above 10.
                        for (i in 0 until 100) {
                            Thread.sleep((10 / VideoEncoder.frameDivisor).toLong())
                            if (ScreenVideoHandler.stopped) {
                                stopRequested = true
                                break
                            }
                        }
                        if (stopRequested) break
                    }

                    // Reached only on a normal stop, so finish(true) is skipped when encoding
                    // throws.
                    state.finish(true)

                } catch (ex: Exception) {
                    val trace = HashMap<String, Any?>()
                    val msg = "[ #event# ]"
                        .replace("#event#", "EXCEPTION")

                    trace["site_of_error"] = "GLMediaCodecEncoder::encodeVideoToMp4()"
                    trace["reason"] = ex.message
                    EventReporter.report(msg, trace)

                    failed = true
                } finally {
                    // Release runs whether encoding finished or threw, and always before any
                    // listener is notified.
                    state.release()
                }

                // A reported exception sends onFailure to every listener and skips onSuccess.
                if (failed) {
                    for (h in handlers) {
                        h.onFailure()
                    }
                    return
                }

                for (h in handlers) {
                    h.onSuccess()
                }
            }

            9 -> {
                // The bridge is added only when WebView tracking is enabled and the weak reference
                // still points to a live WebView.
                if (RecordingSettings.webViewTracking) {
                    val state = payload as WebViewTracker
                    val ref = state.webViewRef
                    if (ref != null && ref.get() != null) {
                        (state.webViewRef.get() as WebView).addJavascriptInterface(
                            JsBridge(),
                            "UXCam"
                        )
                    }
                }
            }

            else -> {
                val tracker = payload as SettleTracker
                // Clearing posted lets a new settle step be scheduled.
                tracker.posted = false
                val behavior = tracker.behavior as SideSheetBehavior<*>
                val dragHelper = behavior.i
                // While the drag helper is still settling, another settle toward the same target
                // is requested. Otherwise the target state is passed to the behavior only when its
                // h value is 2.
                if (dragHelper != null && dragHelper.keepSettling()) {
                    tracker.settleTo(tracker.targetState)
                } else if (behavior.h == 2) {
                    behavior.s(tracker.targetState)
                }
            }
        }
    }

}
