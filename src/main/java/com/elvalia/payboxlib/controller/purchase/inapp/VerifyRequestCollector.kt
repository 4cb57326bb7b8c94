/*
 * Adapts verify states into InAppResult values for a downstream collector, passing on only error
 * and failure states.
 */
package com.elvalia.payboxlib.controller.purchase.inapp

import com.elvalia.payboxlib.InAppResult
import com.elvalia.payboxlib.api.inapp.repository.InAppProductVerifyError
import com.elvalia.payboxlib.api.inapp.repository.InAppProductVerifyFailure
import com.elvalia.payboxlib.api.inapp.repository.InAppState
import kotlinx.coroutines.flow.FlowCollector

internal class VerifyRequestCollector(
    private val delegate: FlowCollector<InAppResult>,
) : FlowCollector<InAppState> {

    /**
     * Both InAppProductVerifyError and InAppProductVerifyFailure wrap their inAppProductData; any
     * other state maps to null and nothing is emitted.
     */
    override suspend fun emit(value: InAppState) {
        when (value) {
            is InAppProductVerifyError -> InAppResult(value.inAppProductData)
            is InAppProductVerifyFailure -> InAppResult(value.inAppProductData)
            else -> null
        }?.let { result -> delegate.emit(result) }
    }

}
