package ai.echo.feature.history

import ai.echo.core.data.analytics.Analytics

import events.logEvent as trackEvent

import ai.echo.core.ui.component.MainDestination
import ai.echo.core.ui.component.MainScaffold
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.consumeWindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.chat.model.Conversation
import app.discover.ButtonVariants
import app.resources.StringIds
import app.theme.EchoColorSchemeDefaults
import app.theme.EchoFonts
import app.ui.resources.LocalResources2
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle
import kotlinx.datetime.Clock
import kotlinx.datetime.DateTimeUnit
import kotlinx.datetime.LocalDate
import kotlinx.datetime.TimeZone
import kotlinx.datetime.minus
import kotlinx.datetime.toJavaLocalDate
import kotlinx.datetime.todayIn
import locals.LocalAnalytics

/**
 * Records that the history screen was viewed.
 */
private fun Analytics.trackHistoryView() {
    trackEvent("historyView")
}

/**
 * The history destination: the conversations grouped by day, newest group first as the
 * repository orders them. Tapping one opens its chat (the image generator's or the ancestry
 * analyzer's by its chatbot); a pro chatbot's conversation opens the paywall for a user who is not
 * pro, and the chat held back there opens once the user is pro.
 */
@Composable
fun HistoryRoute(
    startNewChat: () -> Unit,
    navigateToChat: (Any?) -> Unit,
    navigateToImageGeneratorChat: (Any?) -> Unit,
    navigateToAncestryAnalyzerChat: (Any?) -> Unit,
    navigateToSettings: () -> Unit,
    navigateToPaywall: (String, String, String?) -> Unit,
    navigateToHome: () -> Unit,
    navigateToDiscover: () -> Unit,
    modifier: Modifier = Modifier,
    viewModel: HistoryViewModel = hiltViewModel(),
) {
    val historyState by viewModel.historyState.collectAsStateWithLifecycle()
    @Suppress("UNCHECKED_CAST")
    val groupedConversations = historyState as Map<LocalDate, List<Conversation>>?
    val isUserPro = viewModel.isPremium.collectAsStateWithLifecycle()
    // The user flow's flag: with the remote free-entry flag on, it lets a pro chatbot's
    // conversation open without the paywall.
    val hasFreeEntry = viewModel.currentUser.collectAsStateWithLifecycle()
    val pendingNavigateToChat = rememberSaveable(saver = pendingChatSaver) { mutableStateOf<ConversationArgs?>(null) }
    val currentNavigateToChat = rememberUpdatedState<(String) -> Unit> { id -> navigateToChat(id) }
    val currentNavigateToImageGeneratorChat = rememberUpdatedState<(String) -> Unit> { id -> navigateToImageGeneratorChat(id) }
    val currentNavigateToAncestryAnalyzerChat = rememberUpdatedState<(String) -> Unit> { id -> navigateToAncestryAnalyzerChat(id) }
    // Keyed on the pro state: the chat held back behind the paywall opens when it turns true, and
    // is dropped otherwise.
    LaunchedEffect(isUserPro.value) {
        navigatePendingChat(
            isUserPro,
            pendingNavigateToChat,
            currentNavigateToImageGeneratorChat,
            currentNavigateToAncestryAnalyzerChat,
            currentNavigateToChat,
        )
    }
    val shouldShowProPaywall = remember(viewModel) { { viewModel.remoteConfigRepository.isEntryFreeLocked } }
    val onConversationClick = remember(
        isUserPro, hasFreeEntry, pendingNavigateToChat, navigateToPaywall,
        navigateToImageGeneratorChat, navigateToAncestryAnalyzerChat, navigateToChat,
    ) {
        @Suppress("UNCHECKED_CAST")
        HistoryConversationClickHandler(
            shouldShowProPaywall,
            navigateToPaywall,
            navigateToImageGeneratorChat,
            navigateToAncestryAnalyzerChat,
            navigateToChat,
            CollectedState(isUserPro),
            CollectedState(hasFreeEntry),
            pendingNavigateToChat as MutableState<Any?>,
            0,
        )
    }
    val onTrialClick = remember(navigateToPaywall) { { navigateToPaywall("ogHorror", "history", null) } }
    HistoryScreen(
        groupedConversations = groupedConversations,
        isUserPro = isUserPro.value,
        showTrialButton = !isUserPro.value,
        onNewChatClick = startNewChat,
        onConversationClick = onConversationClick,
        onSettingsClick = navigateToSettings,
        onTrialClick = onTrialClick,
        onHomeClick = navigateToHome,
        onDiscoverClick = navigateToDiscover,
        modifier = modifier,
    )
}

/**
 * The history screen in the main scaffold (history selected in the bottom bar): nothing until the
 * first grouped list arrives, the empty text for none, else the list; the new chat button stands
 * over the list's bottom on a nearly opaque scrim, and the list leaves room for it.
 */
@Composable
fun HistoryScreen(
    groupedConversations: Map<LocalDate, List<Conversation>>?,
    isUserPro: Boolean,
    showTrialButton: Boolean,
    onNewChatClick: () -> Unit,
    onConversationClick: (Conversation) -> Unit,
    onSettingsClick: () -> Unit,
    onTrialClick: () -> Unit,
    onHomeClick: () -> Unit,
    onDiscoverClick: () -> Unit,
    modifier: Modifier = Modifier,
    analytics: Analytics = LocalAnalytics.current,
) {
    // Tracked once per entry into composition.
    LaunchedEffect(Unit) {
        analytics.trackHistoryView()
    }
    MainScaffold(
        showTrialButton,
        onSettingsClick,
        onTrialClick,
        MainDestination.History,
        onDestinationClick = { destination ->
            when (destination) {
                MainDestination.Home -> onHomeClick()
                MainDestination.Discover -> onDiscoverClick()
                else -> {}
            }
        },
    ) { contentPadding ->
        Box(
            modifier
                .fillMaxSize()
                .padding(contentPadding)
                .consumeWindowInsets(contentPadding)
        ) {
            // The measured height of the button bar, kept free at the list's bottom.
            var barHeight by remember { mutableStateOf(0.dp) }
            val density = LocalDensity.current
            when {
                groupedConversations == null -> {}
                groupedConversations.isEmpty() -> HistoryEmptyState(Modifier.padding(bottom = barHeight))
                else -> HistoryList(
                    groupedConversations,
                    isUserPro,
                    onConversationClick,
                    null,
                    PaddingValues(bottom = barHeight),
                )
            }
            val scrimColor = EchoColorSchemeDefaults.LocalDefaultColorScheme.current.background.copy(alpha = 0.95f)
            Box(
                Modifier
                    .align(Alignment.BottomCenter)
                    .fillMaxWidth()
                    .onSizeChanged { size -> barHeight = with(density) { size.height.toDp() } }
                    .background(scrimColor)
                    .padding(vertical = 20.dp),
                contentAlignment = Alignment.Center,
            ) {
                ButtonVariants.LeadingIconButton(
                    onClick = onNewChatClick,
                    content = { HistoryComposables.newChatButtonContent.invoke(currentComposer, 0) },
                    icon = { Icon(LocalResources2.current.newChatIcon, contentDescription = null) },
                )
            }
        }
    }
}

/** The grouped conversations: a date header before each day's conversations. */
@Composable
fun HistoryList(
    groupedConversations: Map<LocalDate, List<Conversation>>,
    isUserPro: Boolean,
    onConversationClick: (Conversation) -> Unit,
    modifier: Modifier?,
    contentPadding: PaddingValues,
) {
    LazyColumn(
        modifier = (modifier ?: Modifier).fillMaxSize(),
        contentPadding = contentPadding,
    ) {
        for ((date, conversations) in groupedConversations) {
            // A day's header is keyed by its epoch day, a conversation by its id.
            item(key = date.toEpochDays(), contentType = "historyDate") {
                HistoryDateHeader(date)
            }
            val itemContent = HistoryConversationsItem(conversations, isUserPro, onConversationClick)
            items(
                count = conversations.size,
                key = HistoryConversationsItemKey({ it.id }, conversations),
                contentType = HistoryConversationsItemContentType({ "historyConversation" }, conversations),
            ) { index ->
                with(itemContent) { HistoryItem(index) }
            }
        }
    }
}

/** A day's header: today, yesterday, or the date in the device's long format. */
@Composable
fun HistoryDateHeader(date: LocalDate, modifier: Modifier = Modifier) {
    val today = Clock.System.todayIn(TimeZone.currentSystemDefault())
    val label = when (date) {
        today -> stringResource(StringIds.history_date_today)
        today.minus(1, DateTimeUnit.DAY) -> stringResource(StringIds.history_date_yesterday)
        else -> remember(date) { date.toJavaLocalDate().format(DateTimeFormatter.ofLocalizedDate(FormatStyle.LONG)) }
    }
    Text(
        text = label,
        modifier = modifier.padding(start = 16.dp, end = 16.dp, top = 16.dp, bottom = 8.dp),
        style = EchoFonts.LocalEchoFontFamily.current.subtitleMedium14,
        color = EchoColorSchemeDefaults.LocalDefaultColorScheme.current.onBackgroundAt(0.52),
    )
}

/** Shown when there are no conversations. */
@Composable
fun HistoryEmptyState(modifier: Modifier = Modifier) {
    Box(modifier.fillMaxSize().padding(horizontal = 32.dp), contentAlignment = Alignment.Center) {
        Text(
            text = stringResource(StringIds.history_empty_text),
            textAlign = TextAlign.Center,
            style = EchoFonts.LocalEchoFontFamily.current.bodyRegular14,
            color = EchoColorSchemeDefaults.LocalDefaultColorScheme.current.onBackgroundAt(0.52),
        )
    }
}
