package ai.echo.core.imageutil.internal

import android.content.Context

/**
 * Holds the application context for the app's dependency graph. Only kind 0 is created.
 */
class DeviceController(@JvmField val context: Context, val kind: Int)
