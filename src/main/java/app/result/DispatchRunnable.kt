package app.result

import activityresult.CallbackEntry
import android.content.Intent
import android.content.IntentSender
import androidx.activity.n
import java.io.Serializable
import resultcontract.ResultWrapper

/**
 * Carries one deferred step chosen by kind: a dialog result return, a delivery through the result
 * registry, or an intent-sender failure report. The constructors decide which owner type run()
 * will cast to.
 */
class DispatchRunnable : Runnable {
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

    /**
     * Kind is taken as given, so any value other than RETURN or DELIVER_RESULT falls through to
     * the intent-sender failure branch.
     */
    constructor(owner: n?, code: Int, payload: Any?, kind: Int) {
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
                val result = payload as ResultWrapper?
                val registry = owner as n
                // An unknown request code has no key, so the result is dropped without a callback.
                val key = registry.a[code] as String?
                if (key != null) {
                    val entry = registry.e[key] as CallbackEntry?
                    val callback = entry?.callback
                    // The result is unwrapped here, so a null payload for a known key throws
                    // before anything is stored or delivered.
                    val value = result!!.value
                    if (callback == null) {
                        // No live callback: keep the result until one is registered.
                        registry.g.remove(key)
                        registry.f[key] = value
                    } else if (registry.d.remove(key)) {
                        callback.onResult(value)
                    }
                }
            }

            else -> {
                // The failure goes back through the registry's result path with result code 0, and
                // the exception rides along as an extra.
                val intent: Intent = Intent()
                intent.action = "androidx.activity.result.contract.action.INTENT_SENDER_REQUEST"
                intent.putExtra(
                    "androidx.activity.result.contract.extra.SEND_INTENT_EXCEPTION",
                    payload as IntentSender.SendIntentException?
                )
                (owner as n).a(code, 0, intent)
            }
        }
    }

    companion object {
        private const val RETURN: Int = 0
        private const val DELIVER_RESULT: Int = 1
    }
}
