package coroutine.util;

import kotlinx.coroutines.n0_2;
import kotlinx.coroutines.x1_2;

public final class RunnableDisposable implements n0_2 {
    public final ChatRepositoryImpl owner;
    public final x1_2 task;

    public RunnableDisposable(ChatRepositoryImpl owner, x1_2 task) {
        this.owner = owner;
        this.task = task;
    }

    @Override
    public final void a() {
        // Disposing only cancels the task if it is still queued on the owner's handler.
        this.owner.handler.removeCallbacks(this.task);
    }
}
