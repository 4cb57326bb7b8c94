/*
 * Holds a local file as an Attachment payload together with an id and an optional revised prompt,
 * and is serialized by LocalImageSerializer. The public constructor takes values directly and
 * fills in a random UUID id when none is given. The internal constructor is called by the
 * serializer with a bit mask that says which fields the input held. url exposes the file's
 * absolute path, and equality and hashing cover file, id and revisedPrompt.
 */
package app.chat.model

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.Serializable
import kotlinx.serialization.internal.throwMissingFieldException
import java.io.File
import java.util.UUID

@Serializable(with = LocalImageSerializer::class)
class FileAttachment : Attachment {
    companion object;

    override val payload: File
    override val id: String
    override val revisedPrompt: String?

    internal constructor(
        text: Int,
        file: File?,
        id: String?,
        revisedPrompt: String?,
    ) {
        // Bit 0 marks the required file. If the decoded input lacked it,
        // throwMissingFieldException reports the missing field against the serializer's
        // descriptor, so the file!! below is only reached once a file was read.
        if (1 != (text and 0b00000001)) {
            @OptIn(InternalSerializationApi::class)
            throwMissingFieldException(
                text,
                0b00000001,
                LocalImageSerializer.descriptor,
            )
        }
        this.payload = file!!
        // When bit 1 is clear the id was absent, so it gets a fresh random UUID, matching the
        // public default. For example, mask 0b001 yields a different id on every decode.
        if ((text and 0b00000010) == 0) {
            this.id =
                UUID.randomUUID().toString()
        } else {
            this.id = id!!
        }
        // When bit 2 is clear the prompt was absent and becomes null; when it is set, an
        // explicitly decoded null is kept as null too.
        if ((text and 0b00000100) == 0) {
            this.revisedPrompt = null
        } else {
            this.revisedPrompt = revisedPrompt
        }
    }

    constructor(
        file: File,
        id: String = UUID.randomUUID().toString(),
        revisedPrompt: String? = null,
    ) {
        this.payload = file
        this.id = id
        this.revisedPrompt = revisedPrompt
    }

    /**
     * This is derived from the file on each read, so it is never stored and is not one of the
     * serialized elements.
     */
    override val url: String? get() = payload.absolutePath

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is FileAttachment) {
            return false
        }
        val obj = other
        if (payload != obj.payload) {
            return false
        }
        if (id != obj.id) {
            return false
        }
        if (revisedPrompt != obj.revisedPrompt) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        val result = payload.hashCode()
        // This expands to 961 × file hash + 31 × id hash + prompt hash, with a null prompt
        // counting as 0, and it is consistent with equals over the same three fields.
        return 31 * (31 * result + id.hashCode()) + (revisedPrompt?.hashCode() ?: 0)
    }

    override fun toString(): String {
        val text = StringBuilder()
        text.append("Local(")
        text.append("file=")
        text.append(payload)
        text.append(", ")
        text.append("id=")
        text.append(id)
        text.append(", ")
        text.append("revisedPrompt=")
        text.append(revisedPrompt)
        text.append(")")
        return text.toString()
    }
}
