/*
 * Error result wrapping an exception thrown during the health check call.
 */
package com.elvalia.payboxlib.healthcheck.datasource

data class ThrowableFailure(val throwable: Exception) : HealthCheckError() {

    override fun toString(): String = "Failed(throwable=$throwable)"
}
