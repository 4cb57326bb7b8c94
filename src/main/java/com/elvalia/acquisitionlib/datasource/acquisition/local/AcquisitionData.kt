package com.elvalia.acquisitionlib.datasource.acquisition.local

import com.elvalia.acquisitionlib.AcquisitionType
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.internal.throwMissingFieldException

@Serializable(with = AcquisitionDataSerializer::class)
data class AcquisitionData(
    val acquisitionType: AcquisitionType,
    val acquisitionProperties: AcquisitionProperties)
{
    // Used by the deserializer; both fields must have been read
    @OptIn(InternalSerializationApi::class)
    internal constructor(
        seen1: Int,
        acquisitionType: AcquisitionType?,
        acquisitionProperties: AcquisitionProperties?
    ) : this(
        acquisitionType.also {
            // Example: only acquisitionType read gives seen1 = 1, and 1 and 3 = 1, not 3, so the
            // error names the absent field before the null check below is reached.
            if (3 != (seen1 and 3)) {
                throwMissingFieldException(seen1, 3, AcquisitionDataSerializer.descriptor)
            }
        }!!,
        acquisitionProperties!!
    )

    /**
     * fieldSerializers is read by the serializer at index 0 with a non-null assertion, so that
     * slot must stay filled.
     */
    companion object
    {
        // Serializers of the fields in declaration order, null where the serializer is used directly
        @JvmField
        val fieldSerializers: Array<KSerializer<AcquisitionType>?> =
            arrayOf(
                AcquisitionType.serializer(),
                null
            )
    }
}
