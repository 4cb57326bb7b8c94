package ai.echo.feature.discoversection

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.lifecycle.compose.collectAsStateWithLifecycle

@Composable
fun DiscoverSectionRoute(
    navigateToPaywall: () -> Unit,
    startNewChatWithChatbot: (String) -> Unit,
    viewModel: DiscoverSectionViewModel
) {
    val discoverSection by
        viewModel.discoverSection.collectAsStateWithLifecycle(initialValue = null)
    val sectionAvailableChatbots by
        viewModel.sectionAvailableChatbots.collectAsStateWithLifecycle(initialValue = emptyList())
    val isUserPro by viewModel.isUserPro.collectAsStateWithLifecycle(initialValue = false)
    // Holds the chatbot picked by a non-pro user until the paywall result shows up as a change in
    // isUserPro.
    var pendingStartNewChatWithChatbot by remember { mutableStateOf<StartNewChatWithChatbot?>(null) }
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
            if (isUserPro) {
                startNewChatWithChatbot(chatbot.id)
            } else {
                // Stored before navigating so the choice survives the trip to the paywall; a
                // second tap overwrites the first pick.
                pendingStartNewChatWithChatbot = StartNewChatWithChatbot(chatbot.id)
                navigateToPaywall()
            }
        },
        onFavoriteChatbotClick = viewModel::favoriteChatbot,
        onUnfavoriteChatbotClick = viewModel::unfavoriteChatbot
    )
}
