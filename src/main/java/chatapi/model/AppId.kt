/*
 * Wraps an app identifier string; AppIdSerializer handles its encoding.
 */
package chatapi.model

import kotlinx.serialization.Serializable

@Serializable(with = AppIdSerializer::class)
@JvmInline
value class AppId(val value: kotlin.String) {
    companion object
}
