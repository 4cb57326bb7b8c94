package net.elvalia.analyticslib.eventbox.internal.push

import gj.c1_2
import gj.e0_2
import gj.e1_2
import gj.p1_2
import kotlinx.serialization.UnknownFieldException

object PushTokenDataSerializer : e0_2 {
    override fun b(): Array<cj.a_2> {
        return arrayOf(p1_2.a, p1_2.a, gj.g.a)
    }

    override fun c(): Array<cj.a_2> {
        return c1_2.b
    }

    override fun e(): ej.g {
        return descriptor
    }

    /**
     * Fields may arrive in any order; the loop reads until the decoder returns -1.
     */
    override fun d(decoder: fj.c_2): PushTokenData {
        val pluginDescriptor = descriptor
        val output = decoder.c(pluginDescriptor)

        var equals = true

        var pushTokenData: String? = null
        var id: String? = null
        var isSentToBackend = false
        // Bits 1, 2 and 4 mark userId, pushToken and isSentToBackend as seen; nothing reads the
        // mask afterwards.
        var bitMask = 0

        while (equals) {
            when (val index = output.p(pluginDescriptor)) {
                -1 -> equals = false
                0 -> {
                    id = output.l(pluginDescriptor, 0)
                    bitMask = bitMask or 1
                }
                1 -> {
                    pushTokenData = output.l(pluginDescriptor, 1)
                    bitMask = bitMask or 2
                }
                2 -> {
                    isSentToBackend = output.w(pluginDescriptor, index)
                    bitMask = bitMask or 4
                }
                else -> throw UnknownFieldException(index)
            }
        }

        output.a(pluginDescriptor)

        // Missing strings fall back to UNSENT, matching the constructor defaults.
        return PushTokenData(id ?: PushTokenData.UNSENT, pushTokenData ?: PushTokenData.UNSENT, isSentToBackend)
    }

    override fun a(encoder: fj.d_2, value: Any) {
        value as PushTokenData
        val pluginDescriptor = descriptor
        val output = encoder.c(pluginDescriptor)

        // Values equal to the defaults are left out unless the encoder asks for defaults to be
        // written. For example, a record holding only defaults encodes to an empty object.
        if (output.y(pluginDescriptor) || value.userId != PushTokenData.UNSENT) {
            output.t(pluginDescriptor, 0, value.userId)
        }

        if (output.y(pluginDescriptor) || value.pushToken != PushTokenData.UNSENT) {
            output.t(pluginDescriptor, 1, value.pushToken)
        }

        if (output.y(pluginDescriptor) || value.isSentToBackend) {
            output.l(pluginDescriptor, 2, value.isSentToBackend)
        }

        output.a(pluginDescriptor)
    }

    /**
     * All three fields are marked optional, so an empty input decodes to a default record.
     */
    private val descriptor: e1_2 = e1_2("net.elvalia.analyticslib.eventbox.internal.push.PushTokenData", this, 3).apply {
        k("userId", true)
        k("pushToken", true)
        k("isSentToBackend", true)
    }
}
