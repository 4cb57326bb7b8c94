/*
 * Four singleton states; each has exactly one instance, so identity checks and is checks agree.
 */
package com.elvalia.payboxlib.healthcheck

/**
 * State of the health check of the subscription API host.
 */
sealed class HealthCheckResult

object Checking : HealthCheckResult()

object Healthy : HealthCheckResult()

object Unreachable : HealthCheckResult()

object Retrying : HealthCheckResult()
