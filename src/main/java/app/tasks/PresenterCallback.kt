/*
 * Acts as a guarded block or a result callback, depending on the constructor used. The
 * SuccessState form reschedules its request context at the next index. The CallbackManager form
 * forwards each result to DialogPresenter.a. Calling the method that does not match the
 * constructor fails on a cast.
 */
package app.tasks

import activityresult.ResultCallback
import android.util.Pair
import com.facebook.CallbackManager
import com.facebook.internal.DialogPresenter
import kotlin.jvm.internal.Ref
import sync.GuardedBlock
import transport.RequestContext

class PresenterCallback : GuardedBlock, ResultCallback {
    val owner: Any?
    val ref: Any?
    val index: Int

    constructor(owner: SuccessState?, ref: RequestContext?, index: Int) {
        this.owner = owner
        this.ref = ref
        this.index = index
    }

    constructor(owner: CallbackManager?, index: Int, ref: Ref.ObjectRef<*>?) {
        this.owner = owner
        this.index = index
        this.ref = ref
    }

    override fun execute(): Any? {
        // Example: index 2 schedules the context at index 3, with false passed as the last flag.
        val nextIndex: Int = index + 1
        (owner as SuccessState).scheduler.schedule(ref as RequestContext?, nextIndex, false)
        return null
    }

    override fun onResult(result: Any?) {
        val objectRef = ref as Ref.ObjectRef<*>
        val pair = result as Pair<*, *>?
        DialogPresenter.a(owner as CallbackManager, index, objectRef, pair)
    }
}
