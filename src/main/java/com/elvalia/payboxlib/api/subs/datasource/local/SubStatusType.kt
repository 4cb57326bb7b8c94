/*
 * The codes are Float, so a match by code compares floats: 1f is STANDARD and 2f is TRIAL.
 */
package com.elvalia.payboxlib.api.subs.datasource.local

import kotlinx.serialization.Serializable

/**
 * Sub-status the backend reports beside [StatusType]; matched by [code] (status API) or by name
 * (verify API).
 */
@Serializable
enum class SubStatusType(val code: Float) {
    STANDARD(1f),
    TRIAL(2f)
}
