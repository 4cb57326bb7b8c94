/*
 * Reports a failed sync as a PayboxEvent, built from a throwable and a reason.
 */
package com.elvalia.payboxlib

import com.elvalia.payboxlib.controller.sync.SyncFailReason

class SyncFailed(
    throwable: Throwable,
    syncFailReason: SyncFailReason
) : PayboxEvent()
