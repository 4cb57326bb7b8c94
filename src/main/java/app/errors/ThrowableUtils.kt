/*
 * Five identical rounded shapes with corners at 24 percent of the smaller side, plus an extension
 * that strips cancellation wrappers from a throwable's cause chain.
 */
package app.errors

import androidx.compose.foundation.shape.RoundedCornerShape
import java.util.concurrent.CancellationException

val sharedPoolA = RoundedCornerShape(24)

val sharedPoolB = RoundedCornerShape(24)

val sharedPoolC = RoundedCornerShape(24)

val sharedPoolD = RoundedCornerShape(24)

val sharedPoolE = RoundedCornerShape(24)

/**
 * 解包协程取消异常的函数
 * 沿取消异常的 cause 链向下查找，直到遇到不是取消异常的原因
 * @return 如果找到原因，则为解包的原因；否则为原始异常
 */
fun Throwable.unwrapCancellation(): Throwable {
    var cause: Throwable? = this

    // 当前异常是取消异常时继续向下查找
    while (cause is CancellationException) {
        // 原因指向自身时返回原始异常
        if (cause == cause.cause) return this
        // For example, a CancellationException caused by an IOException yields the IOException,
        // while one with no cause yields itself.
        cause = cause.cause
    }
    // 返回找到的原因，没有原因时返回原始异常
    return cause ?: this
}
