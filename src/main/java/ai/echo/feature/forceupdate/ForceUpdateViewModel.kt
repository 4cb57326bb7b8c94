/*
 * Exposes whether a force update is required, as state the UI can read. The app-check flow is
 * collected inside a new flow through ForceUpdateRequiredCollector, with the new flow itself as
 * the downstream, so each check becomes a boolean. stateIn keeps that flow in the view-model scope
 * and reports false until the first value arrives.
 */
package ai.echo.feature.forceupdate

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.elvalia.appchecklib.AppCheck

import javax.inject.Inject

import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.l0_2
import kotlinx.coroutines.flow.stateIn

class ForceUpdateViewModel @Inject constructor() : ViewModel() {

    val forceUpdateRequired = AppCheck
        .appCheckDataFlow()
        .let { appCheckDataFlow ->
            flow<Boolean> {
                appCheckDataFlow.collect(ForceUpdateRequiredCollector(this))
            }
        }
        .stateIn(
            scope = viewModelScope,
            started = l0_2.a(2),
            initialValue = false
        )
}
