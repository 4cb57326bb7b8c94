/*
 * Builds the home screen with Jetpack Compose. HomeRoute collects the view model's flows and
 * decides whether to send the user to onboarding, to the paywall, or to draw HomeScreen. It also
 * wires the click handlers: each one either opens or starts a chat, or parks the request in
 * saveable state and opens the paywall. A parked request is replayed once hasSubscription turns
 * true. HomeScreen stacks the sections inside MainScaffold, and most section layouts treat a null
 * list (fixed spacer), an empty list (placeholder) and a non-empty list (pager or rows) as three
 * separate states.
 */
package ai.echo.feature.home

import ai.echo.app.navigation.NavActionHandler
import ai.echo.app.navigation.NavActions
import ai.echo.app.navigation.NavigationAction
import ai.echo.app.navigation.PaywallNavigator
import ai.echo.app.navigation.PaywallSource
import ai.echo.core.ui.component.MainDestination
import ai.echo.core.ui.component.MainScaffold
import ai.echo.core.ui.component.SeeAllButton

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PageSize
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import effects.BlurState
import effects.LocalBlurState
import androidx.compose.ui.res.stringResource
import model.FavoriteItem
import app.resources.StringIds
import theme.EchoColors
import app.theme.EchoFonts
import tracking.ScreenTracker
import trackingui.LocalScreenTracker

/**
 * Full-width rounded surface that runs onClick when tapped. blurState defaults to the
 * composition-local value and is passed straight to NewChatButtonContent, so callers can override
 * it for previews or nested scopes.
 */
@Composable
fun NewChatButton(
    onClick: NavigationAction,
    modifier: Modifier = Modifier,
    blurState: BlurState = LocalBlurState.current,
) {
    Surface(
        onClick = onClick,
        modifier = modifier.fillMaxWidth(),
        shape = RoundedCornerShape(16.dp),
        color = EchoColors.current.surfaceAt(0.64),
        contentColor = EchoColors.current.onSurfaceAt(0.52),
    ) {
        NewChatButtonContent(blurState)
    }
}

/**
 * Empty-state card for the conversations section. It uses the same shape and colors as
 * NewChatButton so the two blocks match. Unlike the other composables here, modifier has no
 * default, so callers must size it themselves.
 */
@Composable
fun SectionPlaceholder(
    modifier: Modifier,
) {
    Surface(
        modifier = modifier,
        shape = RoundedCornerShape(16.dp),
        color = EchoColors.current.surfaceAt(0.64),
        contentColor = EchoColors.current.onSurfaceAt(0.52),
    ) {
        EmptyConversationsContent()
    }
}

/**
 * Conversations section: a title row plus a body whose form depends on whether conversations is
 * null, empty or filled.
 */
@Composable
fun ConversationsLayout(
    conversations: List<Any>?,
    hasSubscription: Boolean,
    onConversationClick: (Any) -> Unit,
    onSeeAllClick: NavigationAction,
    onNewChatClick: NavigationAction,
    modifier: Modifier = Modifier,
) {
    Column(modifier) {
        Row(
            Modifier.padding(horizontal = 16.dp, vertical = 4.dp).fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                stringResource(StringIds.home_conversations_title),
                Modifier.padding(vertical = 7.5.dp).weight(1f),
                style = EchoFonts.current.titleBold18
            )

            // isNullOrEmpty hides the See all button in both the null and the empty state, so it
            // appears only when there is at least one conversation to list.
            if (!conversations.isNullOrEmpty()) {
                SeeAllButton(onClick = onSeeAllClick)
            }
        }

        when {
            // A null list is kept apart from an empty one. Instead of the empty-state card, a
            // fixed 128 dp spacer holds the section's height.
            conversations == null -> {
                Spacer(Modifier.height(128.dp))
            }
            // The null branch above lets the compiler smart-cast conversations to non-null here.
            conversations.isEmpty() -> {
                SectionPlaceholder(Modifier.padding(horizontal = 16.dp, vertical = 12.dp).fillMaxWidth())
            }
            else -> {
                // Only a non-empty list reaches the pager, so its page count is always at least 1.
                ConversationsPager(
                    conversations = conversations,
                    hasSubscription = hasSubscription,
                    onConversationClick = onConversationClick,
                    onNewChatClick = onNewChatClick,
                )
            }
        }
    }
}

/**
 * Favorites section: splits the favorites into chatbot entries and tool entries and shows them as
 * two horizontal rows, capped at 6 and 4 items.
 */
@Composable
fun FavoritesLayout(
    chatbots: List<FavoriteItem>?,
    hasSubscription: Boolean,
    onChatbotClick: (Any) -> Unit,
    onFavoriteChatbotClick: (Any) -> Unit,
    onUnfavoriteChatbotClick: (Any) -> Unit,
    onSeeAllClick: NavigationAction,
    onDiscoverClick: NavigationAction,
    modifier: Modifier = Modifier,
) {
    // Recomputed only when the chatbots argument changes. An item with both chatbot and tool set
    // lands in both lists, and an item with neither lands in none. If every item has neither, the
    // else branch below draws no rows even though the list is non-empty.
    val (chatbotFavorites, toolFavorites) = remember(chatbots) {
        Pair(
            chatbots?.filter { it.chatbot != null } ?: emptyList(),
            chatbots?.filter { it.tool != null } ?: emptyList(),
        )
    }

    Column(
        modifier = modifier
    ) {
        Row(
            Modifier.padding(horizontal = 16.dp, vertical = 4.dp).fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = stringResource(StringIds.home_favorites_title),
                modifier = Modifier.padding(vertical = 7.5.dp),
                style = EchoFonts.current.titleBold18,
            )

            // The button shows only when items are cut off by the take limits below. Example: 7
            // chatbots show 6 and the button appears, while 6 chatbots and 4 tools show everything
            // and no button appears. These thresholds must stay in step with take(6) and take(4).
            if (chatbotFavorites.size > 6 || toolFavorites.size > 4) {
                SeeAllButton(onClick = onSeeAllClick)
            }
        }

        when {
            // Same null-versus-empty split as the conversations section. A null list reserves 128
            // dp, and an empty list offers a route to Discover through NoFavoritesContent.
            chatbots == null -> Spacer(Modifier.height(128.dp))
            chatbots.isEmpty() -> NoFavoritesContent(
                onDiscoverClick,
                Modifier.padding(start = 16.dp, end = 16.dp, bottom = 12.dp).fillMaxWidth()
            )
            else -> {
                // Each row is composed only when its group has items, so its Spacer and list state
                // exist only while that group is non-empty.
                if (chatbotFavorites.isNotEmpty()) {
                    val visibleFavorites = chatbotFavorites.take(6)
                    val listState = rememberLazyListState()
                    // rememberLazyListState is saveable, so it can bring back an old scroll
                    // offset. This effect runs once each time the row enters composition and
                    // resets it to the first card. It does not run again when the list contents
                    // change.
                    LaunchedEffect(Unit) {
                        listState.scrollToItem(0)
                    }
                    Spacer(Modifier.height(16.dp))
                    LazyRow(
                        state = listState,
                        contentPadding = PaddingValues(horizontal = 16.dp),
                        horizontalArrangement = Arrangement.spacedBy(8.dp),
                    ) {
                        // No item key is given, so cards are identified by position. Reordering
                        // favorites rebinds each slot rather than moving its state.
                        items(visibleFavorites) { favorite ->
                            FavoriteChatbotCard(
                                favorite = favorite,
                                hasSubscription = hasSubscription,
                                onClick = onChatbotClick,
                                onFavoriteClick = onFavoriteChatbotClick,
                                onUnfavoriteClick = onUnfavoriteChatbotClick,
                            )
                        }
                    }
                }
                // The tool row mirrors the chatbot row but takes at most 4 items.
                if (toolFavorites.isNotEmpty()) {
                    val visibleFavorites = toolFavorites.take(4)
                    val listState = rememberLazyListState()
                    LaunchedEffect(Unit) {
                        listState.scrollToItem(0)
                    }
                    Spacer(Modifier.height(16.dp))
                    // Only the tool row carries the 12 dp bottom padding. When there are chatbot
                    // favorites but no tools, the section ends without that bottom gap.
                    LazyRow(
                        state = listState,
                        contentPadding = PaddingValues(start = 16.dp, end = 16.dp, bottom = 12.dp),
                        horizontalArrangement = Arrangement.spacedBy(8.dp),
                    ) {
                        // Tool cards reuse the chatbot click, favorite and unfavorite callbacks,
                        // so the handlers receive both kinds of item.
                        items(visibleFavorites) { favorite ->
                            FavoriteToolCard(
                                favorite = favorite,
                                hasSubscription = hasSubscription,
                                onClick = onChatbotClick,
                                onFavoriteClick = onFavoriteChatbotClick,
                                onUnfavoriteClick = onUnfavoriteChatbotClick,
                            )
                        }
                    }
                }
            }
        }
    }
}

/**
 * Horizontal pager of conversation cards. Each page is slightly narrower than the viewport so the
 * next card peeks in. The caller must pass a non-empty list.
 */
@Composable
fun ConversationsPager(
    conversations: List<Any>,
    hasSubscription: Boolean,
    onConversationClick: (Any) -> Unit,
    onNewChatClick: NavigationAction,
    modifier: Modifier = Modifier
) {
    // The page count is read from the list size through the lambda. ConversationsLayout guarantees
    // it is at least 1 here.
    val pagerState = rememberPagerState { conversations.size }
    // Runs once per entry into composition and resets a restored pager position to the first
    // conversation.
    LaunchedEffect(Unit) {
        pagerState.scrollToPage(0)
    }
    // beyondViewportPageCount equals the list size, so every conversation card is composed up
    // front rather than only the visible ones and their neighbours.
    HorizontalPager(
        state = pagerState,
        modifier = modifier,
        contentPadding = PaddingValues(horizontal = 16.dp, vertical = 12.dp),
        // Leaves room for a peek of the next conversation
        pageSize = object : PageSize {
            // Multiplying before dividing keeps integer precision. Example: 1000 px available and
            // 18 px spacing give (982 * 9) / 10 = 8838 / 10 = 883 px, leaving about 99 px for the
            // peek. Computing 9 / 10 first would truncate to 0.
            override fun Density.calculateMainAxisPageSize(availableSpace: Int, pageSpacing: Int): Int =
                (availableSpace - pageSpacing) * 9 / 10
        },
        beyondViewportPageCount = conversations.size,
        pageSpacing = 6.dp,
    ) { page ->
        ConversationCard(
            conversation = conversations[page],
            hasSubscription = hasSubscription,
            onClick = onConversationClick,
            onNewChatClick = onNewChatClick,
        )
    }
}

/**
 * Editor picks carousel with a title. HomeScreen calls it only with a non-empty list.
 */
@Composable
fun EditorPicksLayout(
    editorPicks: List<Any>,
    hasSubscription: Boolean,
    onEditorPickClick: (Any) -> Unit,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier
    ) {
        Box(Modifier.padding(horizontal = 16.dp, vertical = 4.dp)) {
            Text(
                text = stringResource(StringIds.home_editor_picks_title),
                modifier = Modifier.padding(vertical = 7.5.dp),
                style = EchoFonts.current.titleBold18,
            )
        }
        // The page count comes from editorPicks.size. An empty list would produce a pager with no
        // pages.
        val pagerState = rememberPagerState { editorPicks.size }
        // Same one-time reset to the first page as in ConversationsPager.
        LaunchedEffect(Unit) {
            pagerState.scrollToPage(0)
        }
        // Pages are a fixed 300 dp wide, whatever the screen width. The number of visible pages
        // and the size of the peek therefore vary by device.
        HorizontalPager(
            state = pagerState,
            contentPadding = PaddingValues(start = 16.dp, end = 16.dp, bottom = 12.dp),
            pageSize = PageSize.Fixed(300.dp),
            pageSpacing = 8.dp,
        ) { page ->
            EditorPickCard(
                editorPick = editorPicks[page],
                hasSubscription = hasSubscription,
                onClick = onEditorPickClick,
            )
        }
    }
}

/**
 * Connects HomeViewModel to navigation. It gates the screen on onboarding and paywall state, and
 * routes every chat-opening click through a subscription check that can park the request until the
 * user subscribes.
 */
@Composable
fun HomeRoute(
    startNewChat: NavigationAction,
    startNewChatWithChatbot: (String, String) -> Unit,
    navigateToChat: NavActions,
    startNewImageGeneratorChat: NavigationAction,
    navigateToImageGeneratorChat: NavActions,
    startNewAncestryAnalyzerChat: NavigationAction,
    navigateToNewAncestryAnalyzerChat: NavActions,
    navigateToDiscover: NavigationAction,
    navigateToHistory: NavigationAction,
    navigateToOnboarding: NavigationAction,
    navigateToSettings: NavigationAction,
    navigateToPaywall: PaywallNavigator,
    navigateToFavorites: NavigationAction,
    modifier: Modifier = Modifier,
    viewModel: HomeViewModel = hiltViewModel()
) {
    // Conversations, editor picks, favorites, onboarding and paywall flags are read through
    // delegates, so a change recomposes this route.
    val conversations by viewModel.conversations.collectAsStateWithLifecycle()
    val editorPicks by viewModel.editorPicks.collectAsStateWithLifecycle()
    val favorites by viewModel.favorites.collectAsStateWithLifecycle()
    // hasSubscription, isFree and paywallSource are kept as State objects, not delegates. The
    // click lambdas and effects below read .value when they run, so they see the current value
    // rather than the one captured at composition.
    val hasSubscription = viewModel.hasSubscription.collectAsStateWithLifecycle()
    val isFree = viewModel.isFree.collectAsStateWithLifecycle()
    val isOnboardingCompleted by viewModel.isOnboardingCompleted.collectAsStateWithLifecycle()
    // Called just before any chat is opened or started directly. It is not called when a request
    // is parked for the paywall.
    val onChatStarted: () -> Unit = { viewModel.onChatStarted() }
    val shouldShowPaywall by viewModel.shouldShowPaywall.collectAsStateWithLifecycle()
    val paywallSource = viewModel.paywallSource.collectAsStateWithLifecycle()

    // Chats that were held back by the paywall
    val pendingNewChat = rememberSaveable(saver = PendingNewChatSaver) { mutableStateOf(null) }
    // Both slots use custom savers, so a parked request outlives configuration changes while the
    // user visits the paywall. Each slot holds at most one request, and a later blocked tap
    // replaces the earlier one.
    val pendingConversation = rememberSaveable(saver = PendingConversationSaver) { mutableStateOf(null) }

    // These wrappers let the effect below call the newest navigation lambdas without restarting
    // each time the caller passes new instances.
    val currentStartNewImageGeneratorChat by rememberUpdatedState(startNewImageGeneratorChat)
    val currentStartNewAncestryAnalyzerChat by rememberUpdatedState(startNewAncestryAnalyzerChat)
    val currentStartNewChatWithChatbot by rememberUpdatedState(startNewChatWithChatbot)
    val currentNavigateToImageGeneratorChat by rememberUpdatedState(navigateToImageGeneratorChat)
    val currentNavigateToNewAncestryAnalyzerChat by rememberUpdatedState(navigateToNewAncestryAnalyzerChat)
    val currentNavigateToChat by rememberUpdatedState(navigateToChat)
    // Keyed only on the subscription flag: it runs at first composition and on every change, but
    // acts only when the flag is true. It sits outside the when block, so it fires even while the
    // paywall branch is active.
    LaunchedEffect(hasSubscription.value) {
        if (hasSubscription.value) {
            // The slot is cleared before dispatching. A restart of this effect, or a navigation
            // that recomposes the route, cannot replay the same request.
            pendingNewChat.value?.let { request ->
                pendingNewChat.value = null
                request.start(
                    currentStartNewImageGeneratorChat,
                    currentStartNewAncestryAnalyzerChat,
                    currentStartNewChatWithChatbot
                )
            }
            // If both slots are filled, the new chat is started first and then the conversation is
            // opened in the same pass.
            pendingConversation.value?.let { request ->
                pendingConversation.value = null
                request.open(
                    currentNavigateToImageGeneratorChat,
                    currentNavigateToNewAncestryAnalyzerChat,
                    currentNavigateToChat
                )
            }
        }
    }

    when {
        // The flag is nullable, so the explicit comparison with false keeps an unknown (null)
        // state from navigating. Onboarding is checked before the paywall.
        isOnboardingCompleted == false -> {
            val currentNavigateToOnboarding by rememberUpdatedState(navigateToOnboarding)
            // The Unit key fires this navigation once per entry into this branch, not on every
            // recomposition.
            LaunchedEffect(Unit) {
                currentNavigateToOnboarding()
            }
        }
        // Reached only when onboarding is not explicitly incomplete.
        shouldShowPaywall == true -> {
            val currentNavigateToPaywall by rememberUpdatedState(navigateToPaywall)
            LaunchedEffect(Unit) {
                // The paywall source is read when the effect launches, not when the branch was
                // first composed.
                currentNavigateToPaywall(paywallSource.value)
            }
        }
        // When either flag is still null, or onboarding is done but the paywall flag is null,
        // control falls to the empty else branch and nothing is drawn.
        isOnboardingCompleted == true && shouldShowPaywall == false -> {
            // Refreshes the view model each time the full home screen enters composition,
            // including on return from the paywall or onboarding.
            LaunchedEffect(Unit) {
                viewModel.refresh()
            }
            HomeScreen(
                conversations = conversations,
                editorPicks = editorPicks,
                favorites = favorites,
                showTrialButton = !hasSubscription.value,
                hasSubscription = hasSubscription.value,
                onNewChatClick = startNewChat,
                onOpenConversationClick = { conversation ->
                    val request = PendingConversation(conversation)
                    if (hasSubscription.value || isFree.value || !isPro(conversation)) {
                        // Taken when the user is subscribed, isFree is set, or isPro reports the
                        // conversation as not pro. In any other case the request is parked
                        // instead.
                        onChatStarted()
                        request.open(navigateToImageGeneratorChat, navigateToNewAncestryAnalyzerChat, navigateToChat)
                    } else {
                        // Parked in the conversation slot. The hasSubscription effect opens it if
                        // a purchase turns the flag true.
                        pendingConversation.value = request
                        // The paywall source is derived from the tapped item through chatPaywall.
                        navigateToPaywall(chatPaywall(conversation))
                    }
                },
                onSeeAllConversationsClick = navigateToHistory,
                onEditorPickClick = { editorPick ->
                    val request = PendingNewChat(editorPick)
                    if (hasSubscription.value || isFree.value || !isPro(editorPick)) {
                        // Editor picks go through the same gate as conversations but start a new
                        // chat instead of opening one.
                        onChatStarted()
                        request.start(startNewImageGeneratorChat, startNewAncestryAnalyzerChat, startNewChatWithChatbot)
                    } else {
                        // Editor picks and chatbots share the new-chat slot, so a blocked tap on
                        // either replaces any request already parked there.
                        pendingNewChat.value = request
                        navigateToPaywall(chatPaywall(editorPick))
                    }
                },
                onChatbotClick = { chatbot ->
                    if (hasSubscription.value || isFree.value || !isPro(chatbot)) {
                        onChatStarted()
                        // Here the request is built only inside each branch, unlike the two
                        // handlers above.
                        PendingNewChat(chatbot).start(startNewImageGeneratorChat, startNewAncestryAnalyzerChat, startNewChatWithChatbot)
                    } else {
                        pendingNewChat.value = PendingNewChat(chatbot)
                        navigateToPaywall(chatPaywall(chatbot))
                    }
                },
                onSeeAllFavoritesClick = navigateToFavorites,
                onFavoriteChatbotClick = { viewModel.favoriteChatbot(it) },
                onUnfavoriteChatbotClick = { viewModel.unfavoriteChatbot(it) },
                onSettingsClick = navigateToSettings,
                onTrialClick = { navigateToPaywall(PaywallSource.Trial) },
                onDiscoverClick = navigateToDiscover,
                onHistoryClick = navigateToHistory,
                onProBannerClick = { navigateToPaywall(PaywallSource.ProBanner) },
                modifier = modifier,
            )
        }
        else -> {}
    }
}

/**
 * Stateless layout of the home sections. It takes data and callbacks only and keeps no state of
 * its own beyond the screen tracker and blur defaults.
 */
@Composable
fun HomeScreen(
    conversations: List<Any>?,
    editorPicks: List<Any>?,
    favorites: List<FavoriteItem>?,
    showTrialButton: Boolean,
    hasSubscription: Boolean,
    onNewChatClick: NavigationAction,
    onOpenConversationClick: (Any) -> Unit,
    onSeeAllConversationsClick: NavigationAction,
    onEditorPickClick: (Any) -> Unit,
    onChatbotClick: (Any) -> Unit,
    onSeeAllFavoritesClick: NavigationAction,
    onFavoriteChatbotClick: (Any) -> Unit,
    onUnfavoriteChatbotClick: (Any) -> Unit,
    onSettingsClick: NavigationAction,
    onTrialClick: () -> Unit,
    onDiscoverClick: NavigationAction,
    onHistoryClick: NavigationAction,
    onProBannerClick: () -> Unit,
    modifier: Modifier,
    screenTracker: ScreenTracker = LocalScreenTracker.current,
    blurState: BlurState = LocalBlurState.current,
) {
    // Records the screen view once per entry into composition. Recompositions do not record it
    // again.
    LaunchedEffect(Unit) {
        screenTracker.trackHomeScreen()
    }
    // Passed positionally: the trial-button flag, the settings and trial callbacks, then Home as
    // the selected destination.
    MainScaffold(
        showTrialButton,
        onSettingsClick,
        onTrialClick,
        MainDestination.Home,
        onDestinationClick = { destination ->
            when (destination) {
                // Only Discover and History trigger navigation. Tapping Home, or any other
                // destination, does nothing.
                MainDestination.Discover -> onDiscoverClick()
                MainDestination.History -> onHistoryClick()
                else -> {}
            }
        },
    ) { contentPadding ->
        Column(modifier.padding(contentPadding)) {
            // The new-chat button is always shown first, whatever the loading state of the other
            // sections.
            NewChatButton(
                onClick = onNewChatClick,
                modifier = Modifier.padding(horizontal = 16.dp),
                blurState = blurState,
            )
            // Shown in every state; the section itself handles null and empty conversation lists.
            ConversationsLayout(
                conversations = conversations,
                hasSubscription = hasSubscription,
                onConversationClick = onOpenConversationClick,
                onSeeAllClick = onSeeAllConversationsClick,
                onNewChatClick = onNewChatClick,
            )
            // Unlike the other sections, editor picks have no loading spacer or empty placeholder.
            // The whole block is left out when the list is null or empty.
            if (!editorPicks.isNullOrEmpty()) {
                EditorPicksLayout(
                    editorPicks = editorPicks,
                    hasSubscription = hasSubscription,
                    onEditorPickClick = onEditorPickClick,
                )
            }
            // Favorites always render; FavoritesLayout chooses between spacer, empty-state content
            // and rows.
            FavoritesLayout(
                chatbots = favorites,
                hasSubscription = hasSubscription,
                onChatbotClick = onChatbotClick,
                onFavoriteChatbotClick = onFavoriteChatbotClick,
                onUnfavoriteChatbotClick = onUnfavoriteChatbotClick,
                onSeeAllClick = onSeeAllFavoritesClick,
                onDiscoverClick = onDiscoverClick,
            )
            // The Pro banner uses the same condition as showTrialButton in HomeRoute, so both
            // disappear together once the user subscribes.
            if (!hasSubscription) {
                ProBanner(onClick = onProBannerClick)
            }
        }
    }
}
