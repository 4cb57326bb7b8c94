/*
 * Sits between a flow of verify states and a SubsResult collector, so only the two verify outcomes
 * reach callers and every other state is swallowed.
 */
package com.elvalia.payboxlib.controller.purchase.subs

import com.elvalia.payboxlib.SubsResult
import com.elvalia.payboxlib.api.subs.repository.FailedLocalSubscriptionData
import com.elvalia.payboxlib.api.subs.repository.SubState
import com.elvalia.payboxlib.api.subs.repository.SuccessLocalSubscriptionData
import kotlinx.coroutines.flow.FlowCollector

/**
 * Forwards only verify success and failure states to the delegate as SubsResult (a failure with
 * the stale local data); every other state is dropped.
 */
internal class VerifyResultCollector(
    private val delegate: FlowCollector<SubsResult>,
) : FlowCollector<SubState> {

    /**
     * The when yields null for any other state and the safe call then skips the emit. A success
     * and a failure that carry the same data look identical downstream.
     */
    override suspend fun emit(value: SubState) {
        when (value) {
            is SuccessLocalSubscriptionData -> SubsResult(value.subscriptionData)
            is FailedLocalSubscriptionData -> SubsResult(value.staleSubscriptionData)
            else -> null
        }?.let { result -> delegate.emit(result) }
    }
}
