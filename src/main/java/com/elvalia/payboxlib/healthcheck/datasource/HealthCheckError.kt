/*
 * The success case is a singleton subtype of this same sealed type.
 */
package com.elvalia.payboxlib.healthcheck.datasource

/**
 * Outcome of one health check call: [HealthCheckSuccess], [ServerErrorWithCause] or
 * [ThrowableFailure].
 */
sealed class HealthCheckError

object HealthCheckSuccess : HealthCheckError()
