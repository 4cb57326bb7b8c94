package com.elvalia.payboxlib.healthcheck

/**
 * Health check result for a server error, carrying its message and optional response code.
 */
data class ServerError(
    val errorMessage: String,
    val code: Int?
) : HealthCheckResult() {

    /**
     * A null code contributes 0, so two errors differing only in null versus 0 hash alike but stay
     * unequal.
     */
    override fun hashCode(): Int = (code?.hashCode() ?: 0) * 31 + errorMessage.hashCode()

    override fun toString(): String = "ServerError(code=$code, errorMessage=$errorMessage)"
}
