package ai.echo.core.ui.component

import android.net.Uri
import androidx.compose.runtime.*
import zi.A

/**
 * Forwards its argument to [callback]; [kind] selects how the argument is checked or converted.
 */
class UriCallbackAdapter(
    val callback: ((Any?) -> Any?)?,
    val kind: Int
) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        return when (kind) {
            0 -> {
                // Kinds 0 and 3 ignore a null argument and never call the callback; a non-null
                // value that is not a Uri throws ClassCastException.
                if (value != null) {
                    callback!!.invoke(value as Uri)
                }
                Unit
            }
            1 -> {
                // Kind 1 casts before the null check on callback, so a null value throws here,
                // while a null callback is skipped silently.
                val uri = value as Uri
                callback?.invoke(uri)
                Unit
            }
            2 -> {
                // A float is truncated toward zero, so 2.9f becomes 2 and -2.9f becomes -2.
                callback!!.invoke((value as Float).toInt())
                Unit
            }
            3 -> {
                if (value != null) {
                    callback!!.invoke(value as Uri)
                }
                Unit
            }
            else -> {
                // feeds every remaining byte of the buffer to the callback
                val buffer = value as zi.a_2
                // The loop reads until A() reports the buffer is exhausted; an empty buffer calls
                // the callback zero times and still returns true.
                while (!buffer.A()) {
                    val nextByte = buffer.readByte()
                    callback!!.invoke(nextByte)
                }
                true
            }
        }
    }
}
