/*
 * ACTIVE_AUTO_REN_ON, code 1, is the only entry, so any other reported status matches nothing.
 */
package com.elvalia.payboxlib.api.subs.datasource.local

import kotlinx.serialization.Serializable

/**
 * Subscription status the backend reports; matched by [code] (status API) or by name (verify
 * API).
 */
@Serializable
enum class StatusType(val code: Int) {
    ACTIVE_AUTO_REN_ON(1)
}
