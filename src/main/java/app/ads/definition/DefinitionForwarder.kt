/*
 * Converts each registered UserInfoProvider with one shared Converter and hands the result to
 * a_2.u.
 */
package app.ads.definition

import androidx.privacysandbox.ads.adservices.java.internal.a_2
import converter.Converter
import shape.UserInfoProvider

class DefinitionForwarder {

    @JvmField
    val converter = Converter()

    fun register(definition: UserInfoProvider) {
        converter.convert(definition).let {
            a_2.u(it)
        }
    }
}
