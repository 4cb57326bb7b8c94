package chatapi.model

import kotlinx.serialization.Serializable
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer

/**
 * Both fields are nullable without defaults, so each key must be present even when its value is
 * null.
 */
@Serializable
public data class LlmResponse(
    val countryEstimations: List<CountryEstimation>?,
    val error: Error?,
) {
    /**
     * Index 0 is the list of estimations; index 1 has no entry here and is null.
     */
    public companion object {
        // Serializers of the properties in declaration order; null where none is needed
        public val serializers: Array<KSerializer<*>?> = arrayOf<KSerializer<*>?>(ListSerializer(CountryEstimationSerializer), null)
    }
}
