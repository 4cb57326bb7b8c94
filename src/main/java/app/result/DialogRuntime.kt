/*
 * Wraps a single-method Receiver in a holder object, so a lambda can serve as the callback; each
 * delivery brings an int code and a result that may be null.
 */
package app.result

import java.io.Serializable

/**
 * Holder of the receiver that DispatchRunnable hands a request code and its result to.
 */
class DialogRuntime {

    class ResultHolder(@JvmField val receiver: Receiver)

    fun interface Receiver {
        fun deliver(code: Int, data: Serializable?)
    }
}
