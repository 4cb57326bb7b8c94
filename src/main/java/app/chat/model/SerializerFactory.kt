/*
 * Builds a ThemeableSerializer for Themeable values from the serializer of their element type.
 */
package app.chat.model

import kotlinx.serialization.KSerializer

class SerializerFactory {
    fun <T> serializer(typeSerial0: KSerializer<T>): KSerializer<Themeable<T>> {
        return ThemeableSerializer(typeSerial0)
    }
}
