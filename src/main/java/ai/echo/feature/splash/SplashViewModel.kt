/*
 * Gives the splash screen a readiness signal: false at first, and true once remote config sync is
 * no longer processing and app check reports a reviewer status.
 */
package ai.echo.feature.splash

import androidx.lifecycle.ViewModel
import com.elvalia.appchecklib.AppCheck
import com.elvalia.remoteconfiglib.RemoteConfig
import com.elvalia.remoteconfiglib.SyncStatus
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import ai.echo.core.data.analytics.Analytics
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.l0_2
import kotlinx.coroutines.flow.stateIn

class SplashViewModel(
    val analytics: Analytics,
) : ViewModel() {
    // 원격 설정 동기화와 앱 체크 결과를 기다린 뒤 완료 신호를 보냄
    val readyToComplete: Flow<Boolean> = flow {
        // Throws IllegalStateException in the flow if RemoteConfig was never initialized.
        val remoteConfig = checkNotNull(RemoteConfig.instance) {
            "Did you forgot to add RemoteConfig.initialize() in your Application onCreate()."
        }
        // These suspend in order, so a sync that stays PROCESSING keeps readiness false.
        remoteConfig.syncStatus.first { it != SyncStatus.PROCESSING }
        AppCheck.repository.first { it.isUserReviewer != null }
        emit(true)
    }.stateIn(viewModelScope, l0_2.a, false)
}
