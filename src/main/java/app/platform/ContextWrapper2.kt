package app.platform

import android.content.Context
import services.ContextProvider

// Android-specific ContextWrapper2 implementation
internal actual class ContextWrapper2(val context: Context) : ContextProvider
