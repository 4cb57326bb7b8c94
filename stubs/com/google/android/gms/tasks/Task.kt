// Stand-in for Google Play services Tasks (com.google.android.gms.tasks.Task), which is not served:
// a result that completes once, with listeners called on completion (at once when already done).
package com.google.android.gms.tasks

fun interface OnCompleteListener<T> {
    fun onComplete(task: Task<T>)
}

class Task<T> {
    private val listeners = mutableListOf<OnCompleteListener<T>>()
    private var resultValue: T? = null

    @Volatile
    var isComplete: Boolean = false
        private set

    var exception: Exception? = null
        private set

    val isSuccessful: Boolean
        get() = isComplete && exception == null

    val result: T?
        get() {
            exception?.let { throw RuntimeException(it) }
            return resultValue
        }

    fun addOnCompleteListener(listener: OnCompleteListener<T>): Task<T> {
        val runNow = synchronized(this) {
            if (!isComplete) listeners.add(listener)
            isComplete
        }
        // Listeners run on the thread that completes the task, or on the caller's thread when the
        // task is already complete, not on the main thread as in Play services.
        if (runNow) listener.onComplete(this)
        return this
    }

    /** Completes the task with [value]; later calls are ignored. */
    fun setResult(value: T) = complete(value, null)

    /** Completes the task with [error]; later calls are ignored. */
    fun setException(error: Exception) = complete(null, error)

    private fun complete(value: T?, error: Exception?) {
        val toCall = synchronized(this) {
            if (isComplete) return
            resultValue = value
            exception = error
            isComplete = true
            listeners.toList().also { listeners.clear() }
        }
        toCall.forEach { it.onComplete(this) }
    }
}
