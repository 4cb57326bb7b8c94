package ai.echo.core.ui.component

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.internal.throwMissingFieldException

/**
 * speechType has a default, so input without that key still decodes to null.
 */
@Serializable(with = MessageInputSerializer::class)
data class MessageInput(
    val value: String,
    val updatedBy: UpdatedBy,
    val speechType: SpeechType? = null,
) {
    /**
     * The decoding constructor of [MessageInputSerializer]: [seen] has bit 0x1 for value, 0x2 for
     * updatedBy and 0x4 for speechType; value and updatedBy are required, an unseen speechType
     * is null.
     */
    constructor(seen: Int, value: String?, updatedBy: UpdatedBy?, speechType: SpeechType?) : this(
        value = kotlin.run {
            if (3 != (seen and 3)) {
                @OptIn(InternalSerializationApi::class)
                throwMissingFieldException(seen, 3, MessageInputSerializer.descriptor)
            }
            value!!
        },
        updatedBy = updatedBy!!,
        speechType = if ((seen and 4) == 0) null else speechType,
    )

    companion object {
        /** The serializers of value, updatedBy and speechType, by element index. */
        @Suppress("UNCHECKED_CAST")
        val elementSerializers: Array<KSerializer<Any>> =
            arrayOf(String.serializer(), UpdatedBy.serializer(), SpeechType.serializer()) as Array<KSerializer<Any>>
    }

    /**
     * Who last set the text: the user typing (USER), the app (SYSTEM: speech results, a restored
     * input) or a picked suggestion (SUGGESTION). Text not typed by the user moves the cursor to
     * its end.
     */
    @Serializable
    enum class UpdatedBy {
        USER,
        SYSTEM,
        SUGGESTION,
        ;

        companion object {
            /** This enum's serializer, built on first use (read by the Java companion). */
            @JvmField
            val serializerLazy: Lazy<KSerializer<UpdatedBy>> = lazy { serializer() }
        }
    }

    @Serializable
    enum class SpeechType {
        NONE,
        NORMAL,
        MAX,
        ;

        companion object {
            /** This enum's serializer, built on first use (read by the Java companion). */
            @JvmField
            val cachedSerializer: Lazy<KSerializer<SpeechType>> = lazy { serializer() }
        }
    }
}
