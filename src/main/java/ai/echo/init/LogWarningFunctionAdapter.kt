/*
 * Adapts AppCheckLogWarning to LyrebirdErrorReporter.Listener, so each reported error is logged at
 * WARNING level. Equality and hash code come from the delegate, which is always the same
 * AppCheckLogWarning object.
 */
package ai.echo.init

import kotlin.jvm.internal.FunctionAdapter

import n0.LyrebirdErrorReporter

object LogWarningFunctionAdapter : LyrebirdErrorReporter.Listener, FunctionAdapter {
    override fun onError(throwable: Throwable) = AppCheckLogWarning(throwable)


    override fun getFunctionDelegate(): Function<*> {
        val functionDelegate: (Throwable) -> Unit = AppCheckLogWarning
        return functionDelegate
    }

    override fun equals(other: Any?): Boolean {
        if (other is LogWarningFunctionAdapter && other is FunctionAdapter) {
            return getFunctionDelegate() == other.getFunctionDelegate()
        }
        return false
    }

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }
}
