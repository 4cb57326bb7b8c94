/*
 * Pairs a country name with an integer percentage, serialized by CountryEstimationSerializer.
 */
package chatapi.model

import kotlinx.serialization.Serializable

@Serializable(with = CountryEstimationSerializer::class)
public data class CountryEstimation(
    val country: String,
    val percentage: Int,
) {
    public companion object
}
