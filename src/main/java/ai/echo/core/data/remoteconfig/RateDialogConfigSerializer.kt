package ai.echo.core.data.remoteconfig

import cj.a_2
import ej.g
import app.codec.c_2
import app.codec.d_2
import gj.e0_2
import gj.e1_2
import gj.l0_2
import kotlinx.serialization.UnknownFieldException

object RateDialogConfigSerializer : e0_2<RateDialogConfig> {
    private val descriptor: g = e1_2("ai.echo.core.data.remoteconfig.RateDialogConfig", this, 1).apply {
        k("showPercentage", true)
    }

    override fun a(encoder: d_2, value: RateDialogConfig) {
        encoder.c(descriptor).run {
            // 100 is the default percentage; it is written only when it differs or defaults are encoded
            if (y(descriptor) || value.showPercentage != 100) {
                val percentage = value.showPercentage
                v(0, percentage, descriptor)
            }
            a(descriptor)
        }
    }

    override fun b(): Array<a_2<*>> = arrayOf(l0_2.a)

    override fun d(decoder: c_2): RateDialogConfig =
        decoder.c(descriptor).run {
            // A missing showPercentage field decodes to 100, matching the value the encoder skips.
            var showPercentage = 100
            var shouldSerialize = true
            while (shouldSerialize) {
                // Reads field indices until -1 marks the end; any index other than 0 is an unknown
                // field and throws.
                when (val index = p(descriptor)) {
                    -1 -> shouldSerialize = false
                    0 -> showPercentage = i(descriptor, 0)
                    else -> throw UnknownFieldException(index)
                }
            }
            // The structure is ended before the result is built, so a decoding failure never
            // yields a partial config.
            a(descriptor)
            RateDialogConfig(
                showPercentage = showPercentage,
            )
        }

    override fun e(): g = descriptor
}
