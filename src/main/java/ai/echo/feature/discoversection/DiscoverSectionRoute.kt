package ai.echo.feature.discoversection

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import ai.echo.app.navigation.NavActions
import ai.echo.app.navigation.PaywallNavigator
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import app.chat.model.DiscoverSection
import app.discover.AppBarContent
import app.discover.AppScaffold
import app.ui.compose.TitledSection

@Composable
fun DiscoverSectionRoute(
    navigateToPaywall: (String) -> Unit,
    startNewChatWithChatbot: (String) -> Unit,
    viewModel: DiscoverSectionViewModel
) {
    val discoverSection by
        viewModel.discoverSection.collectAsStateWithLifecycle(initialValue = null)
    val sectionAvailableChatbots by
        viewModel.sectionAvailableChatbots.collectAsStateWithLifecycle(initialValue = emptyList())
    val isUserPro by viewModel.isUserPro.collectAsStateWithLifecycle()
    // Holds the chatbot picked by a non-pro user until the paywall result shows up as a change in
    // isUserPro.
    var pendingStartNewChatWithChatbot by rememberSaveable(stateSaver = StartNewChatWithChatbot.SAVER) { mutableStateOf<StartNewChatWithChatbot?>(null) }
    // rememberUpdatedState lets the long-lived effect below call the latest callback, not the one
    // captured when the effect started.
    val currentStartNewChatWithChatbot by rememberUpdatedState(startNewChatWithChatbot)

    // Once the user is pro, starts the chat picked before upgrading; the pending request is cleared either way.
    LaunchedEffect(isUserPro) {
        if (isUserPro) {
            pendingStartNewChatWithChatbot?.chatbotId?.let { currentStartNewChatWithChatbot(it) }
        }
        pendingStartNewChatWithChatbot = null
    }

    // Keyed on Unit so the sync runs once per entry into composition, not on every recomposition.
    LaunchedEffect(Unit) {
        viewModel.syncDiscoverSection()
    }

    // Nothing is drawn until the section arrives; the effects above are still registered so sync
    // and the pending-chat logic run.
    val section = discoverSection ?: return

    DiscoverSectionScreen(
        discoverSection = section,
        analytics = viewModel.analytics,
        chatbots = sectionAvailableChatbots,
        isUserPro = isUserPro,
        onChatbotClick = { chatbot ->
            if (isUserPro || !chatbot.isPro || viewModel.hasFreeEntry()) {
                startNewChatWithChatbot(chatbot.id)
            } else {
                // Stored before navigating so the choice survives the trip to the paywall; a
                // second tap overwrites the first pick.
                pendingStartNewChatWithChatbot = StartNewChatWithChatbot(chatbot.id)
                navigateToPaywall(chatbot.id)
            }
        },
        onFavoriteChatbotClick = remember(viewModel) { ChatbotFavoriteAction(0, viewModel) },
        onUnfavoriteChatbotClick = remember(viewModel) { ChatbotFavoriteAction(1, viewModel) }
    )
}

// What DiscoverSectionRoute.2.kt (the same file twice, left out of the build) adds: the route the
// section destination calls (ai/echo/app/navigation/DestinationContents.kt, BackNavContent screen 3),
// with its back action, its top bar with the section's name, the view model from hiltViewModel()
// and its constants. The list, the pro gate and the favorites are the route above.

const val defaultIntA: Int = 0

const val defaultIntB: Int = 0

/**
 * The discover section screen: [navigateBack] is the top bar's back button, [startNewChatWithChatbot]
 * opens the chat with a chatbot id (NavActions kind 2), [navigateToPaywall] the paywall for a pro
 * chatbot ("ogHorror" from "discoverNewChat", with the chatbot's id) when the user is not pro and
 * has no free entry. The section's id comes from the destination's route (SectionRoute) through the
 * view model's SavedStateHandle.
 */
@Composable
fun DiscoverSectionRoute(
    navigateBack: () -> Unit,
    startNewChatWithChatbot: NavActions,
    navigateToPaywall: PaywallNavigator,
    modifier: Modifier = Modifier,
    viewModel: DiscoverSectionViewModel = hiltViewModel(),
) {
    val section by viewModel.selectedChatbot.collectAsStateWithLifecycle()
    AppScaffold(
        modifier = modifier,
        topBar = {
            DiscoverSectionTopBar(section = section, onBackClick = navigateBack)
        },
    ) { contentPadding ->
        Box(Modifier.padding(contentPadding)) {
            DiscoverSectionRoute(
                navigateToPaywall = { chatbotId -> navigateToPaywall("ogHorror", "discoverNewChat", chatbotId) },
                startNewChatWithChatbot = { chatbotId -> startNewChatWithChatbot(chatbotId) },
                viewModel = viewModel,
            )
        }
    }
}

/** The app bar: the back button and the section's name (empty until the section is known). */
@Composable
internal fun DiscoverSectionTopBar(section: DiscoverSection?, onBackClick: () -> Unit) {
    TitledSection(
        title = { Text(section?.name ?: "") },
        content = {
            IconButton(onClick = onBackClick) {
                AppBarContent.BackIcon()
            }
        },
    )
}
