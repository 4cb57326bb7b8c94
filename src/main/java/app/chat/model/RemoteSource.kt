package app.chat.model

import app.capture.SessionDirectory
import codegen.MissingFieldErrors
import serial.SerializableModel

/**
 * Attachment pointing at a url; a fresh session id is used when no id is supplied.
 */
@SerializableModel
data class RemoteSource(
    val url: String,
    override val id: String = SessionDirectory.sessionId().toString(),
    override val revisedPrompt: String? = null
) : Attachment {

    // Used when decoding; only the url is required, a missing id gets a fresh one.
    constructor(
        seen1: Int,
        url: String?,
        id: String?,
        revisedPrompt: String?
    ) : this(
        url = run {
            // Bit 1 is url; when it is unset the raise call reports against the serializer
            // descriptor.
            if (1 != (seen1 and 1)) {
                MissingFieldErrors.raise(seen1, 1, RemoteSourceSerializer.descriptor)
            }
            // Reached only when bit 1 is set, so url was decoded.
            url!!
        },
        id = if ((seen1 and 2) == 0) SessionDirectory.sessionId().toString() else id!!,
        revisedPrompt = if ((seen1 and 4) == 0) null else revisedPrompt
    )

    companion object {

        val serializer: RemoteSourceSerializer
            get() = RemoteSourceSerializer
    }

    override fun content(): Any = url

    override fun toString(): String {
        return "Remote(url=$url, id=$id, revisedPrompt=$revisedPrompt)"
    }

    /**
     * Shorthand that takes only a url and uses the default id.
     */
    constructor(url: String) : this(url, revisedPrompt = null)
}
