/*
 * Supplies a new NetworkProvider on each invoke, typed as Any.
 */
package com.elvalia.web2applib.remote

internal object RemoteModuleLambda : Function0<Any> {
    override fun invoke(): Any = NetworkProvider()
}
