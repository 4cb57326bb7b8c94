/*
 * Builds the onboarding flow in Compose. A route collects view model state and either navigates
 * back once the state is marked completed or shows the screen. The screen forces a dark theme
 * around the content returned by OnboardingContentLambda. The pager moves through a list of items,
 * showing content pages as image-and-text pages and paywall items as one of several paywall
 * variants. Back presses and the bottom button step the pager one page, or call onFinish at either
 * end.
 */
package ai.echo.feature.onboarding

import ai.echo.core.data.model.OnboardingPaywallType
import ai.echo.core.ui.component.NewPaywallScreen
import ai.echo.core.ui.component.OnboardingPaywall
import ai.echo.core.data.analytics.Analytics
import locals.LocalAnalytics
import app.discover.ButtonVariants
import images.ResourceImage
import ai.echo.config.EchoAppConfig as AppInfo
import appconfig.LocalEchoAppConfig as LocalAppInfo
import app.theme2.EchoTheme as ProvideAppSettingsLocals
import app.theme.EchoFonts.LocalEchoFontFamily as LocalAppTypography
import app.theme.EchoColorSchemeDefaults.LocalDefaultColorScheme
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import kotlinx.coroutines.launch

const val DEFAULT_PAGE_FLAGS = 0
const val DEFAULT_PAGER_FLAGS = 0

@Composable
fun OnboardingPage(
    item: OnboardingContent,
    modifier: Modifier = Modifier,
    appInfo: AppInfo = LocalAppInfo.current,
) {
    // The image box takes weight 1f, so it fills whatever height remains after the text column
    // below has been measured.
    Column(modifier = modifier.fillMaxSize()) {
        Box(
            modifier = Modifier
                .weight(1f)
                .fillMaxWidth(),
        ) {
            // The background is cropped to fill the box and anchored bottom-center; the foreground
            // image is declared after it, so it draws on top.
            ResourceImage(
                item.background,
                Modifier.matchParentSize(),
                Alignment.BottomCenter,
                ContentScale.Crop,
            )
            ResourceImage(
                item.image,
                Modifier.matchParentSize(),
            )
        }

        // The 144.dp bottom padding keeps the text clear of the pager's button, which overlays the
        // bottom of the screen with 72.dp padding.
        Column(
            modifier = Modifier
                .padding(bottom = 144.dp)
                .windowInsetsPadding(
                    WindowInsets.safeDrawing.only(WindowInsetsSides.Horizontal + WindowInsetsSides.Bottom),
                ),
        ) {
            // The title and description resources are formatted with the app name as their format
            // argument.
            Text(
                modifier = Modifier.padding(horizontal = 32.dp),
                text = stringResource(id = item.title, appInfo.appName),
                color = LocalDefaultColorScheme.current.onBackgroundAt(0.95),
                style = LocalAppTypography.current.titleBold20,
            )
            Spacer(modifier = Modifier.height(16.dp))
            // The alpha of 0.6 applies on top of the 0.95 text colour, so the description is
            // dimmer than the title.
            Text(
                modifier = Modifier
                    .padding(horizontal = 32.dp)
                    .alpha(0.6f),
                text = stringResource(id = item.description, appInfo.appName),
                color = LocalDefaultColorScheme.current.onBackgroundAt(0.95),
                style = LocalAppTypography.current.bodyLight14,
            )
        }
    }
}

@Composable
fun OnboardingPager(
    items: List<OnboardingItem>,
    onFinish: () -> Unit,
    modifier: Modifier = Modifier,
    analytics: Analytics = LocalAnalytics.current,
) {
    // A scope is needed because animateScrollToPage suspends, and the back and click callbacks are
    // not composable.
    val scope = rememberCoroutineScope()
    val pagerState = rememberPagerState { items.size }

    // On page 2, back animates to page 1; on page 0, back calls onFinish, so back never leaves the
    // pager without finishing.
    BackHandler {
        if (pagerState.currentPage > 0) {
            scope.launch {
                pagerState.animateScrollToPage(pagerState.currentPage - 1)
            }
        } else {
            onFinish()
        }
    }

    Box(
        modifier = modifier.fillMaxSize(),
    ) {
        HorizontalPager(
            state = pagerState,
            modifier = Modifier.fillMaxSize(),
        ) { index ->
            val isFocus = index == pagerState.currentPage || index == pagerState.targetPage
            // isFocus is true for both the settled page and the scroll target, so during a swipe
            // from 1 to 2 both pages count as focused.
            when (val item = items[index]) {
                is OnboardingContent -> {
                    if (isFocus) {
                        // The effect only exists while the page is focused. Losing focus removes
                        // it, and regaining focus relaunches it, so a view is tracked each time
                        // the page becomes focused.
                        LaunchedEffect(key1 = Unit) {
                            trackPageView(analytics, index)
                        }
                    }

                    OnboardingPage(item = item)
                }

                is PaywallState -> {
                    // The reviewer check comes before the priceless check, so a reviewer always
                    // gets the reviewer paywall whatever the price flag says.
                    if (item.isUserReviewer) {
                        // canClosePaywall and onboardingPaywall always take opposite values of
                        // isScrollInProgress.
                        NewPaywallScreen(
                            paywallOrigin = "ogReviewer",
                            screen = "onboarding",
                            onDismiss = onFinish,
                            canClosePaywall = pagerState.isScrollInProgress,
                            onboardingPaywall = !pagerState.isScrollInProgress,
                            topAlignedDismiss = isFocus,
                        ) {}
                    } else if (item.isPriceless) {
                        // GROUP_1 selects the generic paywall string; any other type selects the
                        // horror one.
                        OnboardingPaywall(
                            paywallString = if (item.onboardingPaywallType == OnboardingPaywallType.GROUP_1) "ogInvisiblePriceGeneric" else "ogInvisiblePriceHorror",
                            enableCloseBtn = isFocus,
                            fetchProducts = pagerState.isScrollInProgress,
                            onClosePaywall = onFinish,
                            onboardingPaywallType = item.onboardingPaywallType
                        )
                    } else {
                        NewPaywallScreen(
                            paywallOrigin = "ogHorror",
                            screen = "onboarding",
                            onDismiss = onFinish,
                            canClosePaywall = pagerState.isScrollInProgress,
                            onboardingPaywall = !pagerState.isScrollInProgress,
                            topAlignedDismiss = isFocus,
                        ) {}
                    }
                }
            }
        }

        // The button is shown only while the current page is a content page, so it disappears once
        // a paywall page is current.
        if (items[pagerState.currentPage] is OnboardingContent) {
            ButtonVariants.Button(
                onClick = {
                    if (pagerState.currentPage < items.lastIndex) {
                        scope.launch {
                            pagerState.animateScrollToPage(pagerState.currentPage + 1)
                        }
                    } else {
                        onFinish()
                    }
                },
                modifier = Modifier
                    .padding(start = 32.dp, end = 32.dp, bottom = 72.dp)
                    .safeDrawingPadding()
                    .fillMaxWidth()
                    .align(Alignment.BottomCenter),
            ) {
                Text("Get started")
            }
        }
    }
}

@Composable
fun OnboardingRoute(
    navigateBack: () -> Unit,
    modifier: Modifier = Modifier,
    viewModel: OnboardingViewModel = hiltViewModel(),
) {
    // The state is collected with lifecycle awareness, so updates stop while the lifecycle is
    // below the started state.
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()

    if (uiState.completed) {
        // Keyed on navigateBack, the effect calls it once per lambda instance while completed
        // stays true, not on every recomposition.
        LaunchedEffect(key1 = navigateBack) {
            navigateBack()
        }
    } else {
        // Completion is reported through viewModel::onCompleted; this route reacts only when
        // uiState.completed turns true.
        OnboardingScreen(
            uiState = uiState,
            onComplete = viewModel::onCompleted,
            modifier = modifier,
        )
    }
}

@Composable
fun OnboardingScreen(
    uiState: OnboardingUiState,
    onComplete: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // darkTheme is fixed to true regardless of the system setting.
    ProvideAppSettingsLocals(
        darkTheme = true,
    ) {
        // OnboardingContentLambda returns a composable lambda, which is invoked immediately inside
        // the theme.
        OnboardingContentLambda(
            uiState = uiState,
            onComplete = onComplete,
        )()
    }
}
