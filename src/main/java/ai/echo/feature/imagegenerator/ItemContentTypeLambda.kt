/*
 * Resolves a lazy-list index to a content type by applying the HomeLambdas function to the message
 * at that index in items.
 */
package ai.echo.feature.imagegenerator

import ai.echo.feature.home.HomeLambdas
import app.chat.model.ChatMessage
import kotlin.jvm.internal.Lambda

class ItemContentTypeLambda(contentType: HomeLambdas, private val items: List<ChatMessage>) :
    Function1<Any?, Any?>, Lambda<Any?>(1) {
    private val contentType: Function1<ChatMessage, Any?> = contentType

    override fun invoke(p1: Any?): Any? = contentType.invoke(items[(p1 as Number).toInt()])
}
