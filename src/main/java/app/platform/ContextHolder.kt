package app.platform

import android.content.Context

// Android-specific ContextHolder implementation
internal actual class ContextHolder(val context: Context)
