/*
 * Disposable handle whose dispose removes the task's pending callbacks from its Handler, so a
 * posted run that hasn't started no longer happens.
 */
package coroutine.util;

import android.os.Handler;

import kotlinx.coroutines.DisposableHandle;

public final class RunnableDisposable implements DisposableHandle {
    public final Handler owner;
    public final Runnable task;

    public RunnableDisposable(Handler owner, Runnable task) {
        this.owner = owner;
        this.task = task;
    }

    @Override
    public final void dispose() {
        this.owner.removeCallbacks(this.task);
    }
}
