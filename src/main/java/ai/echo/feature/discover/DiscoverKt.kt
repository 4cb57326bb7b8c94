/*
 * Builds the Discover tab. A route composable collects sections, the selected chatbot and
 * subscription state from a Hilt view model and builds the click handlers. A stateless screen
 * places a section list and a new-chat button inside the main scaffold, and each section renders a
 * horizontal row of chatbot cards. Chatbot and shortcut clicks go through handler objects that
 * receive the subscription state, the signed-in state and a saveable pending-chatbot slot. When
 * the subscription flag later becomes true, an effect reads that slot, clears it and opens the
 * matching chat.
 */
package ai.echo.feature.discover

import ai.echo.core.ui.component.MainScaffold as AppScaffold
import ai.echo.core.ui.component.MainDestination
import ai.echo.core.ui.component.SeeAllButton
import tracking.ScreenTracker
import trackingui.LocalScreenTracker
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.chat.model.Chatbot
import app.chat.model.DiscoverSection
import app.theme.EchoFonts
import ai.echo.app.navigation.PaywallNavigator
import app.chat.model.Chatbot.Companion as ChatbotIds
import extensions.isAncestryAnalyzerChatbot
import extensions.isImageGeneratorChatbot

@Composable
fun DiscoverRoute(
  startNewChat: () -> Unit,
  startNewChatWithChatbot: (String) -> Unit,
  startNewImageGeneratorChat: () -> Unit,
  startNewAncestryAnalyzerChat: () -> Unit,
  navigateToSection: (String) -> Unit,
  navigateToSettings: () -> Unit,
  navigateToPaywall: PaywallNavigator,
  navigateToHome: () -> Unit,
  navigateToHistory: () -> Unit,
  modifier: Modifier = Modifier,
  viewModel: DiscoverViewModel = hiltViewModel(),
) {
  // Both flows are collected with lifecycle awareness, so updates stop arriving while the screen's
  // lifecycle is below STARTED.
  val sections by viewModel.sections.collectAsStateWithLifecycle()
  val selectedChatbot by viewModel.chatbots.collectAsStateWithLifecycle()

  // The State object is kept as well as its value so the click handlers built below can read the
  // subscription flag when a click happens, not only at this composition.
  val isSubscribedState = viewModel.isSubscribed.collectAsStateWithLifecycle()
  val isSubscribed by isSubscribedState
  val isSignedIn = viewModel.isSignedIn.collectAsStateWithLifecycle()

  // Used to keep track of the most recently selected chatbot when the user is not subscribed
  // so that we can start a new chat with that chatbot after they subscribe
  val startNewChatWithChatbotState = rememberSaveable(stateSaver = StartNewChatWithChatbot.Saver) {
    // The slot starts as null, which means nothing is pending, and it is saved and restored
    // through StartNewChatWithChatbot.Saver together with the rest of the saved instance state.
    mutableStateOf<StartNewChatWithChatbot?>(null)
  }

  // The app has no sign-in: isSignedIn is the app check's reviewer flag (UserFlowHolder.flow),
  // which the click handlers read as the free entry together with the remote "freeEntry" flag.
  val freeEntry: () -> Boolean = remember(viewModel) { { DiscoverActions(2, viewModel)() as Boolean } }
  // The image generator and the ancestry analyzer open their own screens, also from a section.
  val startChat: (String) -> Unit = { id ->
    when {
      // Checks run in order, so an id matched by the image generator check opens that screen even
      // if the ancestry check would also match it. Only ids matched by neither check reach
      // startNewChatWithChatbot.
      ChatbotIds.isImageGeneratorChatbot(id) -> startNewImageGeneratorChat()
      ChatbotIds.isAncestryAnalyzerChatbot(id) -> startNewAncestryAnalyzerChat()
      else -> startNewChatWithChatbot(id)
    }
  }
  val pendingState = startNewChatWithChatbotState.asAnyState()
  // The handler receives startChat rather than startNewChatWithChatbot, so a card for a special
  // chatbot inside a section still opens its own screen.
  val onChatbotClick = ChatbotClickHandler(freeEntry, navigateToPaywall, startChat, isSubscribedState, isSignedIn, pendingState, 0)
  // Both launchers share the pending slot and the freeEntry check with the card handler, and
  // differ only in the callback and the last argument.
  val onImageGeneratorClick = NewChatLauncher(
    freeEntry, navigateToPaywall, startNewImageGeneratorChat, isSubscribedState, isSignedIn, startNewChatWithChatbotState, 0,
  )
  val onAncestryAnalyzerClick = NewChatLauncher(
    freeEntry, navigateToPaywall, startNewAncestryAnalyzerChat, isSubscribedState, isSignedIn, startNewChatWithChatbotState, 1,
  )

  // rememberUpdatedState lets the effect below, which is keyed only on isSubscribed, call the
  // newest callbacks without restarting when the caller passes new lambdas.
  val currentStartNewImageGeneratorChat by rememberUpdatedState(startNewImageGeneratorChat)
  val currentStartNewAncestryAnalyzerChat by rememberUpdatedState(startNewAncestryAnalyzerChat)
  val currentStartNewChatWithChatbot by rememberUpdatedState(startNewChatWithChatbot)

  // resume the chat the user picked before subscribing
  LaunchedEffect(isSubscribed) {
    // The effect restarts each time isSubscribed changes, so the slot is read after the flag has
    // settled to its new value.
    val pending = startNewChatWithChatbotState.value
    if (isSubscribed && pending != null) {
      // The slot is cleared before navigating, so a later restart of this effect, for example when
      // the flag flips off and on again, does not reopen the same chat.
      setChatbotId(startNewChatWithChatbotState, null)
      // The two special ids are compared with constants on StartNewChatWithChatbot. Any other
      // saved id, such as a regular chatbot's id, goes to the generic chat launcher.
      when (pending.chatbotId) {
        StartNewChatWithChatbot.IMAGE_GENERATOR_ID -> currentStartNewImageGeneratorChat()
        StartNewChatWithChatbot.ANCESTRY_ANALYZER_ID -> currentStartNewAncestryAnalyzerChat()
        else -> currentStartNewChatWithChatbot(pending.chatbotId)
      }
    }
  }

  // Keyed on Unit, the sync runs once each time the route enters composition, not on every
  // recomposition.
  LaunchedEffect(Unit) {
    viewModel.syncDiscoverSections()
  }

  // The trial and pro banner callbacks each build a DiscoverActions around navigateToPaywall, and
  // the two differ only in their first argument.
  DiscoverScreen(
    sections = sections,
    selectedChatbot = selectedChatbot,
    isSubscribed = isSubscribed,
    onNewChatClick = startNewChat,
    onImageGeneratorClick = onImageGeneratorClick,
    onChatbotClick = onChatbotClick,
    onAncestryAnalyzerClick = onAncestryAnalyzerClick,
    onFavoriteChatbotClick = { chatbot -> viewModel.favoriteChatbot(chatbot) },
    onUnfavoriteChatbotClick = { chatbot -> viewModel.unfavoriteChatbot(chatbot) },
    onSeeAllClick = { section -> navigateToSection(section.id) },
    onSettingsClick = navigateToSettings,
    onTrialClick = { DiscoverActions(1, navigateToPaywall)() },
    onHomeClick = navigateToHome,
    onHistoryClick = navigateToHistory,
    onProBannerClick = { DiscoverActions(0, navigateToPaywall)() },
    modifier = modifier,
  )
}

/**
 * A non-null id is wrapped in a new StartNewChatWithChatbot, while null clears the pending slot.
 */
private fun setChatbotId(state: MutableState<StartNewChatWithChatbot?>, chatbotId: String?) {
  state.value = if (chatbotId != null) {
    StartNewChatWithChatbot(chatbotId)
  } else null
}

/**
 * Holds no state of its own: every event is passed up through the callbacks, and the tracker
 * defaults to the composition local.
 */
@Composable
fun DiscoverScreen(
  sections: List<DiscoverSection>,
  selectedChatbot: Chatbot?,
  isSubscribed: Boolean,
  onNewChatClick: () -> Unit,
  onImageGeneratorClick: () -> Unit,
  onChatbotClick: (Chatbot) -> Unit,
  onAncestryAnalyzerClick: () -> Unit,
  onFavoriteChatbotClick: (Chatbot) -> Unit,
  onUnfavoriteChatbotClick: (Chatbot) -> Unit,
  onSeeAllClick: (DiscoverSection) -> Unit,
  onSettingsClick: () -> Unit,
  onTrialClick: () -> Unit,
  onHomeClick: () -> Unit,
  onHistoryClick: () -> Unit,
  onProBannerClick: () -> Unit,
  modifier: Modifier = Modifier,
  screenTracker: ScreenTracker = LocalScreenTracker.current,
) {
  // The Discover screen view is tracked once per entry into composition.
  LaunchedEffect(Unit) {
    screenTracker.trackDiscoverScreen()
  }

  // The trial button is hidden for subscribers. For destination clicks, only Home and History
  // trigger navigation, and any other destination, including Discover itself, does nothing.
  AppScaffold(
    showTrialButton = !isSubscribed, // don't show top bar to pro users
    onSettingsClick = onSettingsClick,
    onTrialClick = onTrialClick,
    selectedDestination = MainDestination.Discover,
    onDestinationClick = { destination ->
      when (destination) {
        MainDestination.Home -> onHomeClick()
        MainDestination.History -> onHistoryClick()
        else -> {}
      }
    },
  ) { padding ->
    Box(modifier = modifier) {
      // isSubscribed is passed down as isSinglePro, and the scaffold padding becomes the list's
      // content padding so the first and last items clear the bars.
      DiscoverSectionList(
        sections = sections,
        selectedChatbot = selectedChatbot,
        isSinglePro = isSubscribed,
        onImageGeneratorClick = onImageGeneratorClick,
        onChatbotClick = onChatbotClick,
        onAncestryAnalyzerClick = onAncestryAnalyzerClick,
        onFavoriteChatbotClick = onFavoriteChatbotClick,
        onUnfavoriteChatbotClick = onUnfavoriteChatbotClick,
        onSeeAllClick = onSeeAllClick,
        onProBannerClick = onProBannerClick,
        padding = padding,
      )
      // The button is drawn after the list inside the Box, so it floats over the bottom-end corner
      // of the scrolling content.
      NewChatButton(
        onClick = onNewChatClick,
        modifier = Modifier.align(Alignment.BottomEnd),
      )
    }
  }
}

/**
 * Lays out a single header item followed by one item per section, with 8 dp between items. The See
 * all callback is bound to each section here, so SectionLayout receives a parameterless lambda.
 */
@Composable
private fun DiscoverSectionList(
  sections: List<DiscoverSection>,
  selectedChatbot: Chatbot?,
  isSinglePro: Boolean,
  onImageGeneratorClick: () -> Unit,
  onChatbotClick: (Chatbot) -> Unit,
  onAncestryAnalyzerClick: () -> Unit,
  onFavoriteChatbotClick: (Chatbot) -> Unit,
  onUnfavoriteChatbotClick: (Chatbot) -> Unit,
  onSeeAllClick: (DiscoverSection) -> Unit,
  onProBannerClick: () -> Unit,
  modifier: Modifier = Modifier,
  padding: PaddingValues,
) {
  LazyColumn(
    modifier = modifier,
    contentPadding = padding,
    verticalArrangement = Arrangement.spacedBy(8.dp),
  ) {
    // shortcuts and pro banner above the sections
    item {
      DiscoverHeader(
        selectedChatbot = selectedChatbot,
        isSinglePro = isSinglePro,
        onImageGeneratorClick = onImageGeneratorClick,
        onAncestryAnalyzerClick = onAncestryAnalyzerClick,
        onProBannerClick = onProBannerClick,
      )
    }

    // list of sections, each containing a list of chatbots
    items(sections) { section ->
      SectionLayout(
        section = section,
        isSinglePro = isSinglePro,
        onChatbotClick = onChatbotClick,
        onFavoriteChatbotClick = onFavoriteChatbotClick,
        onUnfavoriteChatbotClick = onUnfavoriteChatbotClick,
        onSeeAllClick = { onSeeAllClick(section) },
      )
    }
  }
}

/**
 * An assistant section with 5 chatbots shows 4 cards and a See all button. A celebrity section
 * with exactly 6 shows all 6 cards and no button. Any other type shows every chatbot and never a
 * button.
 */
@Composable
fun SectionLayout(
  section: DiscoverSection,
  isSinglePro: Boolean,
  onChatbotClick: (Chatbot) -> Unit,
  onFavoriteChatbotClick: (Chatbot) -> Unit,
  onUnfavoriteChatbotClick: (Chatbot) -> Unit,
  onSeeAllClick: () -> Unit,
  modifier: Modifier = Modifier,
) {
  Column(modifier = modifier) {
    // section name and see all button
    Row(
      modifier = Modifier.padding(horizontal = 16.dp, vertical = 4.dp).fillMaxWidth(),
      horizontalArrangement = Arrangement.SpaceBetween,
      verticalAlignment = Alignment.CenterVertically,
    ) {
      Text(
        text = section.name,
        modifier = Modifier.padding(vertical = 7.5.dp),
        style = EchoFonts.current.ElementSubHeader,
      )

      // The thresholds match the take counts below, so the button appears exactly when some cards
      // are left out of the row.
      val showSeeAllButton = when (section.type) {
        "assistant" -> section.chatbots.size > 4
        "celebrity" -> section.chatbots.size > 6
        else -> false
      }

      if (showSeeAllButton) {
        SeeAllButton(onClick = onSeeAllClick)
      }
    }

    // leave limited to four assistant and six celebrity on Discover; full lists on SeeAll
    val chatbots = remember(section) {
      // Because this is remembered with the section as the key, the trimmed list is rebuilt only
      // when a different section value arrives.
      when (section.type) {
        "assistant" -> section.chatbots.take(4)
        "celebrity" -> section.chatbots.take(6)
        else -> section.chatbots
      }
    }

    val lazyListState = rememberLazyListState()

    // Runs once when the section enters composition, so the row opens at its first card.
    LaunchedEffect(Unit) {
      lazyListState.scrollToItem(0)
    }

    LazyRow(
      state = lazyListState,
      contentPadding = PaddingValues(start = 16.dp, end = 16.dp, bottom = 16.dp),
      horizontalArrangement = Arrangement.spacedBy(8.dp),
    ) {
      // Every card in the row gets the same layout, which is derived from the section type, and
      // the same isSinglePro flag.
      items(chatbots) { chatbot ->
        ChatbotCard(
          chatbot = chatbot,
          layout = section.type.toDiscoverSectionLayout(),
          isSinglePro = isSinglePro,
          onClick = { onChatbotClick(chatbot) },
          onFavoriteChatbotClick = {
            if (chatbot.isFavorite) {
              // The choice between favorite and unfavorite depends on the isFavorite value of this
              // chatbot as it was at the last composition.
              onUnfavoriteChatbotClick(chatbot)
            } else {
              onFavoriteChatbotClick(chatbot)
            }
          },
        )
      }
    }
  }
}
