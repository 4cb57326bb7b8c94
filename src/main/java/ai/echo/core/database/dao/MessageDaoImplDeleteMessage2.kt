/*
 * Suspending wrapper that passes the message id straight to deleteMessage.
 */
package ai.echo.core.database.dao

internal suspend fun MessageDao_Impl.deleteMessage2(messageId: String): Unit = deleteMessage(messageId)
