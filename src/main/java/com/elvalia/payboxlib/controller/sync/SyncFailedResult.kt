/*
 * Failed sync outcome with its cause and reason; toString prints it as Failed(...).
 */
package com.elvalia.payboxlib.controller.sync

data class SyncFailedResult(val throwable: Throwable, val syncFailReason: SyncFailReason) :
    SyncResult() {
    override fun toString(): String =
        "Failed(throwable=$throwable, syncFailReason=$syncFailReason)"
}
