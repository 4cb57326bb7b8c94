/*
 * The ordinals run from Idle at 0 to Retriable at 4; append any new state after Retriable.
 */
package com.elvalia.web2applib.event

/**
 * State of the web-to-app request in flight. RequestStatusFilter drops entries by position, so the
 * order of the entries matters.
 */
enum class RequestStatus {
    Idle,
    Started,
    Success,
    Failed,
    Retriable,
}
