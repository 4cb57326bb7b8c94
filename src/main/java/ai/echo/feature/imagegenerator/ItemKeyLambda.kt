/*
 * Resolves a lazy-list index to an item key by applying the HomeLambdas function to that message;
 * a non-numeric index throws ClassCastException.
 */
package ai.echo.feature.imagegenerator

import ai.echo.feature.home.HomeLambdas
import app.chat.model.ChatMessage
import kotlin.jvm.internal.Lambda

class ItemKeyLambda(key: HomeLambdas, private val items: List<ChatMessage>) :
    Function1<Any?, Any?>, Lambda<Any?>(1) {
    private val key: Function1<ChatMessage, Any?> = key

    override fun invoke(p1: Any?): Any? = key.invoke(items[(p1 as Number).toInt()])
}
