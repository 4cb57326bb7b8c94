package app.platform

import android.content.Context

// Android-specific ContextHolder implementation
internal class ContextHolder(val context: Context)
