/*
 * Wraps one of three result deliveries in a Runnable. It can return a serializable payload to a
 * dialog result holder's receiver, dispatch a synchronous contract result through an
 * ActivityResultRegistry, or report a failed IntentSender launch to the registry as a result
 * intent. The first constructor always selects the holder path. The second takes the kind
 * explicitly: 1 selects the synchronous-result path and any other value besides 0 selects the
 * intent-sender failure path.
 */
package app.result

import android.content.Intent
import android.content.IntentSender
import androidx.activity.result.ActivityResultRegistry
import androidx.activity.result.contract.ActivityResultContract
import java.io.Serializable

class DispatchRunnable : Runnable {
    /**
     * Selects the branch in run(). Only 0 and 1 are named in the companion, and every other value
     * falls through to the intent-sender failure branch.
     */
    val kind: Int
    val owner: Any?
    val code: Int
    val payload: Any?

    constructor(owner: DialogRuntime.ResultHolder?, code: Int, payload: Serializable?) {
        this.kind = RETURN
        this.owner = owner
        this.code = code
        this.payload = payload
    }

    constructor(owner: ActivityResultRegistry?, code: Int, payload: Any?, kind: Int) {
        this.kind = kind
        this.owner = owner
        this.code = code
        this.payload = payload
    }

    override fun run() {
        when (kind) {
            RETURN -> {
                val holder: DialogRuntime.ResultHolder = owner as DialogRuntime.ResultHolder
                val data: Serializable? = payload as Serializable?
                holder.receiver.deliver(code, data)
            }

            DELIVER_RESULT -> {
                val result = payload as ActivityResultContract.SynchronousResult<*>?
                val registry = owner as ActivityResultRegistry
                // The result is unwrapped here, so a null payload throws before anything is stored
                // or delivered. An unknown request code is dropped by the registry; with no live
                // callback the registry keeps the result until one is registered.
                registry.dispatchResult(code, result!!.value)
            }

            else -> {
                // Result code 0 is sent with an intent that carries the SendIntentException under
                // the contract's extra key, so the waiting contract sees the launch as failed.
                val intent: Intent = Intent()
                intent.action = "androidx.activity.result.contract.action.INTENT_SENDER_REQUEST"
                intent.putExtra(
                    "androidx.activity.result.contract.extra.SEND_INTENT_EXCEPTION",
                    payload as IntentSender.SendIntentException?
                )
                (owner as ActivityResultRegistry).dispatchResult(code, 0, intent)
            }
        }
    }

    companion object {
        private const val RETURN: Int = 0
        private const val DELIVER_RESULT: Int = 1
    }
}
