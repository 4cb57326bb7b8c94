/*
 * Shows a splash screen and calls onComplete once. It waits a fixed two seconds, then polls the
 * view model's readiness once a second for up to eight more seconds, and completes whether or not
 * readiness came. Before completing, it starts an app-check analytics event in the view model's
 * scope, so the logging can outlive the screen. The splash resource's type picks the visual: a
 * logo with text and a lower spinner, or a looping Lottie animation.
 */
package ai.echo.feature.splash

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewModelScope
import app.ui.resources.Animation
import app.ui.resources.Image
import app.ui.resources.LocalResources2
import app.ui.resources.Resources2
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.rememberLottieComposition
import com.elvalia.appchecklib.AppCheck
import images.ResourceImage
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull
import locals.LocalTextProvider
import androidx.hilt.navigation.compose.hiltViewModel
import text.TextProvider
import app.theme.EchoFonts.LocalEchoFontFamily as LocalAppTypography
import events.logEvent
import theme.body
import kotlin.time.Duration.Companion.seconds

@Composable
fun SplashScreen(
    onComplete: () -> Unit,
    modifier: Modifier = Modifier,
    viewModel: SplashViewModel = hiltViewModel(),
    textProvider: TextProvider = LocalTextProvider.current,
    resources: Resources2 = LocalResources2.current,
) {
    // Reads false until the view model emits. The lifecycle-aware collection pauses below STARTED,
    // so the value can lag while the app is in the background.
    val readyToComplete by viewModel.readyToComplete.collectAsStateWithLifecycle(false)
    // The effect below never restarts, so this lets it call the latest onComplete passed on
    // recomposition instead of the one captured at first composition.
    val currentOnComplete by rememberUpdatedState(onComplete)
    // Keyed on Unit, this runs once per entry into composition. Leaving composition cancels it,
    // and onComplete is then never called.
    LaunchedEffect(Unit) {
        // 최소 2초 표시 후 준비 완료를 최대 8초까지 기다림
        delay(2.seconds)
        // Each pass reads the delegated state again, so updates are seen. If readiness arrives at
        // 2.3s, it is noticed at 3s. On timeout the block yields null and completion goes ahead at
        // about 10s.
        withTimeoutOrNull(8.seconds) {
            while (!readyToComplete) {
                delay(1.seconds)
            }
        }
        // This does not block completion. It waits for the first repository value, which can
        // arrive after navigation.
        viewModel.viewModelScope.launch {
            val result = AppCheck.repository.first()
            viewModel.analytics.logEvent(
                "appCheckResult",
                "isSuccess" to (result.isUserReviewer != null).toString(),
                "isReviewer" to result.isUserReviewer?.toString()
            )
        }
        // Runs immediately after the launch above, without waiting for the event to be logged.
        currentOnComplete()
    }

    when (val res = resources.splash) {
        is Image -> {
            Box(modifier = modifier.fillMaxSize()) {
                Column(
                    modifier = Modifier.align(Alignment.Center),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    ResourceImage(res.resId, Modifier.height(92.dp), null)
                    Spacer(Modifier.height(8.dp))
                    Text(textProvider.text(), style = LocalAppTypography.current.body)
                }
                // 화면 하단에 작고 자연스러운 로딩 표시
                CircularProgressIndicator(
                    color = LocalContentColor.current,
                    modifier = Modifier
                        .align(remember { SplashAlignment })
                        .size(36.dp),
                    strokeWidth = 2.dp,
                )
            }
        }
        is Animation -> {
            // The composition is null while the raw resource loads. Looping forever does not hold
            // back completion, which only the effect above decides.
            val composition by rememberLottieComposition(LottieCompositionSpec.RawRes(res.rawResId))
            LottieAnimation(
                composition = composition,
                modifier = modifier.fillMaxSize(),
                iterations = LottieConstants.IterateForever,
            )
        }
    }
}
