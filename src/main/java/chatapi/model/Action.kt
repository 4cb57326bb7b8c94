/*
 * Inline wrapper for an action string, serialized by ActionSerializer, with one predefined
 * constant.
 */
package chatapi.model

import kotlinx.serialization.Serializable

@Serializable(ActionSerializer::class)
@JvmInline
value class Action(val value: String) {
    companion object {
        val UNAUTHORIZED_IMAGE_GENERATION = Action("unauthorized_image_generation")
    }
}
