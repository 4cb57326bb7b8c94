package ai.echo.core.imageutil.internal

import app.tasks.m_2
import app.tasks.p_2
import android.content.ContentValues
import android.content.Context
import android.content.res.TypedArray
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import androidx.appcompat.R
import app.device.UniqueIdGenerator
import app.info.AppContext
import app.session.ConfigKeys
import app.session.GestureConfig
import app.session.GestureDispatcher
import app.session.LogEntry
import app.session.PerfMonitor
import b9.e_2
import b9.k_2
import java.io.FileNotFoundException
import java.io.OutputStream
import java.text.SimpleDateFormat
import java.util.Date
import java.util.HashMap
import java.util.Locale
import kotlin.math.min
import org.json.JSONObject
import u8.l_2
import u8.n
import u8.o
import u8.s
import w8.a_2
import z8.b_2

internal class AndroidEnvironment(
    private val context: Context
) {

    companion object {
        fun create(context: Context): AndroidEnvironment {
            return AndroidEnvironment(context)
        }
    }

    fun createLogEntry(
        tag: String,
        logLevel: String,
        data: HashMap<String, Any>?,
    ): LogEntry {

        // Format the current time
        val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US)
        val timestamp = simpleDateFormat.format(Date())
        val deviceId = UniqueIdGenerator.generateUniqueId(context)
        val appVersionCode: Float = AppContext.getFloat(
            ConfigKeys.versionKey)
        val perfMonitor = PerfMonitor.getInstance()
        val sessionId = perfMonitor.sessionState.id ?: ""
        val currentSessionId = GestureConfig.Companion.sessionId ?: ""
        val gestureDispatcher = GestureDispatcher.getInstance(context)
        // Take the id stored right before the current session, or the last stored id if the current one is unknown
        val current = GestureConfig.Companion.sessionId
        // With no current session id, or when it is not in the list, this index points at the last
        // stored id. An empty list leaves it at -1 and the lookup below throws.
        var index = gestureDispatcher.getSessionIds().size - 1
        var found = false
        if (current != null) {
            for (i in 0 until gestureDispatcher.getSessionIds().size) {
                // The loop does not break early, so if the current id appears more than once the
                // last match wins.
                if (gestureDispatcher.getSessionIds()[i] == current) {
                    index = i
                    found = true
                }
            }
        }
        if (found) {
            // Steps back to the entry before the current session. If the current id is first in
            // the list, this becomes -1 and the lookup throws.
            index--
        }
        val uxcamSessionId = gestureDispatcher.getSessionIds()[index]

        // A null data map gives an empty JSON object, so the entry always carries log data.
        val logData = if (data != null) JSONObject(data) else JSONObject()

        // Get current time for timestamp
        val timestampLong = System.currentTimeMillis()
        val appVersionName = AppContext.getVersionInfo(context).first
        val packageName  = context.packageName
        val logEntry = LogEntry(
            timestamp,
            tag,
            deviceId,
            logLevel,
            appVersionCode,
            sessionId,
            uxcamSessionId,
            currentSessionId,
            logData,
            timestampLong,
            appVersionName,
            packageName,
        )

        return logEntry
    }

    /**
     * Wires up the component's providers from this context.
     */
    internal fun buildComponent(): l_2 {
        val componentContext: Context? = context
        if (componentContext == null) {
            throw IllegalStateException(Context::class.java.canonicalName + " must be set")
        }
        val component = l_2()
        component.a = a_2.a(n.a)
        // Context is wrapped first because every later provider is derived from component.b.
        val contextProvider = e_2(3, componentContext)
        component.b = contextProvider
        val contextDerived = e_2(2, contextProvider)
        component.c = a_2.a(k_2(contextProvider, contextDerived, 1))
        // The order matters: d and e must be assigned before f reads them, and a and c before the
        // scheduler and uploader use them.
        val contextFactory = component.b
        component.d = e_2(1, contextFactory)
        val storeProvider = a_2.a(e_2(0, contextFactory))
        component.e = storeProvider
        val storeFactory = component.d
        val sharedProvider = a_2.a(k_2(storeFactory, storeProvider, 0))
        component.f = sharedProvider
        val schedulerConfig = o(1)
        val baseContext = component.b
        val workScheduler = s(baseContext, sharedProvider, schedulerConfig, 1)
        val executorProvider = component.a
        val derivedProvider = component.c
        val scheduler = b_2(executorProvider, derivedProvider, workScheduler, sharedProvider, sharedProvider)
        val uploader = m_2(
            baseContext, derivedProvider, sharedProvider, workScheduler,
            executorProvider, sharedProvider, sharedProvider
        )
        val initializer = p_2(executorProvider, sharedProvider, workScheduler, sharedProvider)
        // The final provider combines scheduler, uploader and initializer, and it is wrapped once
        // like the other shared providers.
        component.s = a_2.a(s(scheduler, uploader, initializer, 0))
        return component
    }

    fun getScreenSizeClass(): Int {
        val config = context.resources.configuration
        val screenWidthDp = config.screenWidthDp
        val screenHeightDp = config.screenHeightDp
        val smallestScreenWidthDp = config.smallestScreenWidthDp
        // Checked widest first, so a screen matching several rules takes the highest class. For
        // example, a width of 700dp gives 5, 550dp gives 4, 400dp gives 3 and 320dp gives 2.
        return if (smallestScreenWidthDp > 600 || screenWidthDp > 600 ||
            screenWidthDp > 960 && screenHeightDp > 720 || screenWidthDp > 720 && screenHeightDp > 960) {
            // Handle tablet screen sizes
            5
        } else if (screenWidthDp >= 500 || screenWidthDp > 640 && screenHeightDp > 480 || screenWidthDp > 480 && screenHeightDp > 640) {
            4
        } else if (screenWidthDp >= 360) {
            3
        } else {
            2
        }
    }

    fun getActionBarHeight(): Int {
        val sab: TypedArray = context.obtainStyledAttributes(
            null, R.styleable.ActionBar,
            R.attr.actionBarStyle, 0
        )
        // Falls back to 0 when the action bar style defines no height.
        var abHeight: Int = sab.getLayoutDimension(
            R.styleable.ActionBar_height,
            0
        )
        // When tabs are not embedded, the height is capped at the stacked maximum height.
        if (!context.resources.getBoolean(R.bool.abc_action_bar_embed_tabs)) {
            abHeight = min(
                abHeight,
                context.getResources().getDimensionPixelSize(
                    R.dimen.abc_action_bar_stacked_max_height
                )
            )
        }
        // The TypedArray is recycled only after its last read; reading it afterwards is not
        // allowed.
        sab.recycle()
        return abHeight
    }

    @Throws(FileNotFoundException::class)
    fun createImageOutputStream(fileName: String): OutputStream {
        // From API 29 the file goes through MediaStore under Pictures; older versions write
        // straight to the public Pictures directory.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // Use MediaStore on Android 10 (API 29) and above
            val resolver = context.contentResolver
            val contentValues = ContentValues().apply {
                put(MediaStore.MediaColumns.DISPLAY_NAME, fileName)
                put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg")
                put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES)
            }
            // A null URI or stream is turned into an exception, so callers never get a null
            // OutputStream.
            val uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues)
                ?: throw IllegalStateException("Failed to create image file")
            return resolver.openOutputStream(uri)
                ?: throw IllegalStateException("Failed to open output stream")
        } else {
            // Save to external storage directory directly for Android 9 (API 28) and below
            val storageDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
            val file = storageDir.resolve(fileName)
            // On the legacy path, an existing file with the same name is overwritten, and a
            // missing directory throws FileNotFoundException.
            return file.outputStream()
        }
    }
}
