/*
 * Connects the discover-section screen to its view model. The route collects the section, premium
 * and signed-in flows, starts one sync, and builds handlers for opening, favoriting and
 * unfavoriting chatbots. A chatbot clicked before premium is granted waits in saveable state and
 * starts once premium turns true.
 */
package ai.echo.feature.discoversection

import ai.echo.app.navigation.NavActions
import ai.echo.app.navigation.PaywallNavigator
import ai.echo.feature.discover.ChatbotClickHandler
import analytics.AnalyticsHelper
import analyticscompose.LocalAnalyticsHelper
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import designsystem.AppScaffold
import app.chat.model.Chatbot
import app.chat.model.DiscoverSection

const val defaultIntA: Int = 0

const val defaultIntB: Int = 0

@Composable
fun DiscoverSectionRoute(
	navigateBack: () -> Unit,
	startNewChatWithChatbot: NavActions,
	navigateToPaywall: PaywallNavigator,
	modifier: Modifier = Modifier,
	viewModel: DiscoverSectionViewModel = hiltViewModel(),
) {
	val section by viewModel.selectedChatbot.collectAsStateWithLifecycle()
	val enabledState = viewModel.isPremium.collectAsStateWithLifecycle()
	val signedInState = viewModel.isSignedIn.collectAsStateWithLifecycle()
	val freeEntry = remember(viewModel) { FreeEntryFlagProvider(viewModel) }
	// Stored with pendingChatbotSaver, so a chatbot waiting for premium survives configuration
	// changes and process recreation.
	val pendingChatbot = rememberSaveable(saver = pendingChatbotSaver) { mutableStateOf<Chatbot?>(null) }
	// Gives the effect below the latest navigation action, because that effect restarts only when
	// premium changes and would otherwise call an old one.
	val currentStartNewChatWithChatbot by rememberUpdatedState(startNewChatWithChatbot)
	// When premium becomes true and a chatbot is pending, the pending value is cleared before
	// navigating, so the chat starts only once.
	LaunchedEffect(enabledState.value) {
		val chatbot = pendingChatbot.value
		if (enabledState.value && chatbot != null) {
			pendingChatbot.value = null
			currentStartNewChatWithChatbot(chatbot)
		}
	}
	LaunchedEffect(Unit) {
		viewModel.syncDiscoverSection()
	}
	val enabled = enabledState.value
	// The handler gets the State holders themselves rather than their current values, and it is
	// rebuilt only when a key changes.
	val onChatbotClick = remember(enabledState, signedInState, freeEntry, pendingChatbot, navigateToPaywall, startNewChatWithChatbot) {
		ChatbotClickHandler(
			freeEntry,
			navigateToPaywall,
			startNewChatWithChatbot,
			enabledState,
			signedInState,
			pendingChatbot,
			1,
		)
	}
	// Mode 0 favorites and mode 1 unfavorites. Both are remembered per view model.
	val onFavoriteChatbotClick = remember(viewModel) { ChatbotFavoriteAction(0, viewModel) }
	val onUnfavoriteChatbotClick = remember(viewModel) { ChatbotFavoriteAction(1, viewModel) }
	DiscoverSectionScreen(
		modifier = modifier,
		section = section,
		enabled = enabled,
		onBackClick = navigateBack,
		onChatbotClick = onChatbotClick,
		onFavoriteChatbotClick = onFavoriteChatbotClick,
		onUnfavoriteChatbotClick = onUnfavoriteChatbotClick,
	)
}

@Composable
fun DiscoverSectionScreen(
	section: DiscoverSection?,
	enabled: Boolean,
	onBackClick: () -> Unit,
	onChatbotClick: (Chatbot) -> Unit,
	onFavoriteChatbotClick: (Chatbot) -> Unit,
	onUnfavoriteChatbotClick: (Chatbot) -> Unit,
	modifier: Modifier,
	analyticsHelper: AnalyticsHelper = LocalAnalyticsHelper.current,
) {
	if (section != null) {
		// Keyed on Unit, so a screen view is logged once each time the section turns non-null, not
		// on later updates to it.
		LaunchedEffect(Unit) {
			analyticsHelper.logScreenView(section.id)
		}
	}
	AppScaffold(
		modifier = modifier,
		topBar = {
			DiscoverSectionTopBar(section = section, onBackClick = onBackClick)
		},
	) { contentPadding ->
		DiscoverSectionContent(
			section = section,
			enabled = enabled,
			onChatbotClick = onChatbotClick,
			onFavoriteChatbotClick = onFavoriteChatbotClick,
			onUnfavoriteChatbotClick = onUnfavoriteChatbotClick,
			contentPadding = contentPadding,
		)
	}
}
