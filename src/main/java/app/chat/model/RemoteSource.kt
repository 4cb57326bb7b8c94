/*
 * RemoteSource is an Attachment that points at a url and uses that url as its payload. It also
 * carries an id and an optional revised prompt.
 */
package app.chat.model

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.Serializable
import kotlinx.serialization.internal.throwMissingFieldException
import java.util.UUID

@Serializable(with = RemoteImageSerializer::class)
data class RemoteSource(
    override val url: String,
    override val id: String = UUID.randomUUID().toString(),
    override val revisedPrompt: String? = null
) : Attachment {

    // Used when decoding; only the url is required, a missing id gets a fresh one.
    constructor(
        seen1: Int,
        url: String?,
        id: String?,
        revisedPrompt: String?
    ) : this(
        url = kotlin.run {
            // Only bit 0, the url, is required. With seen1 = 1 the url is kept, id gets a fresh
            // random UUID and revisedPrompt is null. With seen1 = 0 decoding fails.
            if (1 != (seen1 and 1)) {
                @OptIn(InternalSerializationApi::class)
                throwMissingFieldException(seen1, 1, RemoteImageSerializer.descriptor)
            }
            url!!
        },
        id = if ((seen1 and 2) == 0) UUID.randomUUID().toString() else id!!,
        revisedPrompt = if ((seen1 and 4) == 0) null else revisedPrompt
    )

    companion object {

        val serializer: RemoteImageSerializer
            get() = RemoteImageSerializer
    }

    override val payload: Any get() = url

    override fun toString(): String {
        return "Remote(url=$url, id=$id, revisedPrompt=$revisedPrompt)"
    }

    /**
     * Builds a source with a new random id and no revised prompt.
     */
    constructor(url: String) : this(url, revisedPrompt = null)
}
