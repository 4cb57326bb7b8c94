/*
 * Keeps the input's image attachment in saved state through a custom serializer that builds
 * instances via the seen-mask constructor. Each decoded field sets a bit; a missing type raises
 * the missing-field error, and missing optional fields fall back to null. The nested enums expose
 * lazily built serializers, and childSerializers lists the element serializers in index order.
 */
package ai.echo.core.ui.component

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.internal.throwMissingFieldException

/**
 * The image attached to the message input: where it came from ([type]), its uploaded [url] (null
 * while the upload runs) and the [failure] of its upload, if it failed. Kept in saved state, so it
 * is serializable (by [AttachmentStateSerializer]).
 */
@Serializable(with = AttachmentStateSerializer::class)
data class AttachmentState(
    val type: Type,
    val url: String? = null,
    val failure: Failure? = null,
) {
    /**
     * The decoding constructor of [AttachmentStateSerializer]: [seen] has bit 0x1 for type, 0x2 for
     * url and 0x4 for failure; type is required, an unseen url or failure is null.
     */
    constructor(seen: Int, type: Type?, url: String?, failure: Failure?) : this(
        type = kotlin.run {
            // Example: seen 6 (url and failure, no type) has bit 1 clear, so decoding fails here.
            // Seen 1 leaves url and failure null even if values were passed.
            if (1 != (seen and 1)) {
                @OptIn(InternalSerializationApi::class)
                throwMissingFieldException(seen, 1, AttachmentStateSerializer.descriptor)
            }
            type!!
        },
        url = if ((seen and 2) == 0) null else url,
        failure = if ((seen and 4) == 0) null else failure,
    )

    /** Where the image came from: the camera or the photo picker. */
    @Serializable
    enum class Type {
        CAMERA,
        PHOTOS,
        ;

        // lazy uses synchronized initialization by default, so concurrent first reads build a
        // single serializer.
        companion object {
            /** This enum's serializer, built on first use (read by the Java companion). */
            @JvmField
            val serializerLazy: Lazy<KSerializer<Type>> = lazy { serializer() }
        }
    }

    /** Why the upload failed: the file is not an image that loads, or anything else. */
    @Serializable
    enum class Failure {
        INVALID_FILE,
        UNKNOWN,
        ;

        /**
         * Same lazy, synchronized construction as Type's serializer.
         */
        companion object {
            /** This enum's serializer, built on first use (read by the Java companion). */
            @JvmField
            val serializerLazy: Lazy<KSerializer<Failure>> = lazy { serializer() }
        }
    }

    /**
     * The order must match the element indices behind the seen bits: index 0 type, 1 url, 2
     * failure.
     */
    companion object {
        /** The serializers of type, url and failure, by element index. */
        @Suppress("UNCHECKED_CAST")
        fun childSerializers(): Array<KSerializer<Any>> =
            arrayOf(Type.serializer(), String.serializer(), Failure.serializer()) as Array<KSerializer<Any>>
    }
}
