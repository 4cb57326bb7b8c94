package com.elvalia.payboxlib.healthcheck

/**
 * Server Exception for health check.
 */
class HealthCheckServerException(private val serverErrorMessage: String) :
    Exception(serverErrorMessage)
