/*
 * A single shared provider that builds a new PayboxInitializer on each call.
 */
package com.elvalia.initlib.initializers

import com.elvalia.initlib.initializers.optional.paybox.PayboxInitializer

object PayBoxCountryInfoProvider : Function0<Any?> {
    override fun invoke() = PayboxInitializer()
}
