package ai.echo.feature.splash

import analytics.Analytics

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.l0_2
import kotlinx.coroutines.flow.stateIn

class SplashViewModel(val analytics: Analytics) : ViewModel() {
    /**
     * The flow emits true once and immediately, so readyToComplete starts at false and switches to
     * true as soon as collection begins.
     */
    val readyToComplete = flow {
        emit(true)
    }.stateIn(viewModelScope, l0_2.a, false)
}
