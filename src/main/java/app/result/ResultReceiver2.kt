/*
 * Single-method callback for an int status code and its Serializable result, which is never null.
 */
package app.result

import java.io.Serializable

/**
 * Receives a status code with its result value.
 */
interface ResultReceiver2 {

    fun onReceiveResult(httpResultStatus: Int, value: Serializable)
}
