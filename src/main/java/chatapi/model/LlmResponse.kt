@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package chatapi.model

import kotlinx.serialization.Serializable
import kotlinx.serialization.internal.throwMissingFieldException
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer

/**
 * Both fields are nullable without defaults, so each key must be present even when its value is
 * null.
 */
@Serializable(with = LlmResponseSerializer::class)
public data class LlmResponse(
    val countryEstimations: List<CountryEstimation>?,
    val error: Error?,
) {
    // Used by the serializer; fails when a key was absent.
    constructor(seen0: Int, countryEstimations: List<CountryEstimation>?, error: Error?) : this(countryEstimations, error) {
        if (3 != (seen0 and 3)) throwMissingFieldException(seen0, 3, LlmResponseSerializer.descriptor)
    }

    /**
     * Index 0 is the list of estimations; index 1 has no entry here and is null.
     */
    public companion object {
        // Serializers of the properties in declaration order; null where none is needed
        public val serializers: Array<KSerializer<*>?> = arrayOf<KSerializer<*>?>(ListSerializer(CountryEstimationSerializer), null)
    }
}
