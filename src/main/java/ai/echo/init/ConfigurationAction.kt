/*
 * Configures one of three targets depending on debugFun: 1 fills a PayBoxBuilder, 0 fills an
 * EventBoxState, and any other value appends one URL-encoded byte to a StringBuilder. impressum is
 * cast to a TelemetryInitializer in the first two modes and to the StringBuilder in the third, so
 * the constructor arguments must match the mode or the cast throws ClassCastException. neologism
 * serves as the debug flag for both builders and as the space-to-plus switch when encoding. The
 * builder modes change the object they receive and return it; the encoding mode returns Unit.
 */
package ai.echo.init

import com.elvalia.payboxlib.PayBoxBuilder
import com.elvalia.payboxlib.PayBoxEnvironment
import com.elvalia.payboxlib.client.product.QueryProductInfo
import com.elvalia.payboxlib.client.product.ProductType

import kotlin.NoWhenBranchMatchedException

import net.elvalia.analyticslib.eventbox.AmplitudeData
import net.elvalia.analyticslib.eventbox.EventBoxState
import net.elvalia.analyticslib.eventbox.FirebaseData
import net.elvalia.analyticslib.eventbox.LoggerConfig
import net.elvalia.analyticslib.eventbox.ReporterEntry

class ConfigurationAction(
    val debugFun: Int,
    val impressum: Any?,
    val neologism: Boolean
) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        when(debugFun){
            1-> {
                val config = p1 as PayBoxBuilder
                val environment =
                    when ((impressum as TelemetryInitializer).environment.ordinal) {
                        0 -> PayBoxEnvironment.DEVELOPMENT
                        1 -> PayBoxEnvironment.PRODUCTION
                        else -> throw NoWhenBranchMatchedException()
                    }
                config.environment = environment
                config.errorCallback = PayBoxCallback
                config.errorReporter = LogMessageHandler()
                config.isDebug = neologism
                // Every id in TelemetryInitializer.productIds is queried as a subscription, in
                // list order.
                config.products = TelemetryInitializer.productIds.map { productId ->
                    QueryProductInfo(productId,
                        ProductType.SUBSCRIPTION)
                }
                return config
            }

            0-> {
                val config = p1 as EventBoxState
                val reporterData = ReporterEntry(FirebaseData())
                val amplitudeData = ReporterEntry(AmplitudeData())
                // Reporters are added in order: Firebase first, then Amplitude.
                config.reporters.add(reporterData)
                config.reporters.add(amplitudeData)
                // impressum is cast to TelemetryInitializer here as well, so mode 0 needs the same
                // constructor argument as mode 1.
                config.interceptors.add((impressum as TelemetryInitializer).analyticsInterceptor)
                config.loggerConfig = LoggerConfig(neologism)
                config.errorCallback = ErrorCallbackHandler
                return config
            }

            else->{
                // Example with neologism set: 'a' appends "a", 0x20 appends "+", and '/' (0x2F)
                // appends "%2F"; a negative byte such as -1 is masked to 255 and appends "%FF".
                val byte = p1 as Byte

                // Bytes in either allowed set are appended as they are; a space becomes '+' only
                // when neologism is set, and every other byte is appended in the form returned by
                // percentEncode.
                if (byte in urlAlphabet || byte in specialSymbols) {
                    (impressum as StringBuilder).append(byte.toInt().toChar())
                } else if (neologism && byte == 0x20.toByte()) {
                    (impressum as StringBuilder).append('+')
                } else {
                    (impressum as StringBuilder).append(percentEncode(byte))
                }

                return Unit
            }
        }
    }

}

// The bytes a URL parameter keeps as they are: ASCII letters and digits, and - . _ ~
private val urlAlphabet: Set<Byte> = (('a'..'z') + ('A'..'Z') + ('0'..'9')).map { it.code.toByte() }.toSet()
private val specialSymbols: Set<Byte> = listOf('-', '.', '_', '~').map { it.code.toByte() }.toSet()

// A byte as %XX with upper-case hex digits.
private fun percentEncode(byte: Byte): String = "%%%02X".format(byte.toInt() and 0xff)
