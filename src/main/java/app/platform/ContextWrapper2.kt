package app.platform

import android.content.Context
import com.amplitude.common.ContextProvider

// Android-specific ContextWrapper2 implementation
internal class ContextWrapper2(val context: Context) : ContextProvider
