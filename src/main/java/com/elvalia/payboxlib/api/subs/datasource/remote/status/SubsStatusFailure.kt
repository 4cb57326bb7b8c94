/*
 * A status outcome holding the exception that made the lookup fail.
 */
package com.elvalia.payboxlib.api.subs.datasource.remote.status

data class SubsStatusFailure(val throwable: Exception) : SubStatusBase() {
    override fun toString(): String = "Failed(throwable=$throwable)"
}
