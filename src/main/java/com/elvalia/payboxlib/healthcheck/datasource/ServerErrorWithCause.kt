/*
 * Error result for an unsuccessful response, holding its code and a cause exception.
 */
package com.elvalia.payboxlib.healthcheck.datasource

internal data class ServerErrorWithCause(
    val responseCode: Int?,
    val throwable: IllegalStateException
) : HealthCheckError() {

    override fun toString(): String = "ServerError(responseCode=$responseCode, throwable=$throwable)"
}
