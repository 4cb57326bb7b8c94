/*
 * Supplies a new PushTokenSentDataSerializer on every call, as a zero-argument function.
 */
package net.elvalia.analyticslib.eventbox.internal.push

internal object DataSerializerFactory : () -> PushTokenSentDataSerializer {
    override fun invoke(): PushTokenSentDataSerializer {
        return PushTokenSentDataSerializer()
    }
}
